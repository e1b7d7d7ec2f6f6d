/*
 * Value holder for one video, filled either through the full constructor or from JSON; only path,
 * duration, thumbnail path and the select flag have getters. modleToString writes all eleven
 * fields under keys named after them, and stringToModle reads that form back, so the two methods
 * must keep the same keys.
 */
package com.talrarex.adver.presentation.view.component.vedio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video from MediaStore with its thumbnail file and selection flag. modleToString and
 * stringToModle carry it through Intents as a JSON string.
 */
public class MyVideo {
    private int id;
    private String title;
    private String album;
    private String artist;
    private String displayName;
    private String mimeType;
    private String path;
    private long size;
    /** In milliseconds. */
    private long duration;
    private String thumbnailPath;
    /**
     * Not set by either constructor, so it starts false.
     */
    private boolean select;

    public MyVideo() {
    }

    public MyVideo(int id, String title, String album, String artist, String displayName, String mimeType,
                   String path, long size, long duration, String thumbnailPath) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
        this.thumbnailPath = thumbnailPath;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public String getthumbnail_path() {
        return thumbnailPath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String modleToString() {
        try {
            // A null string field is not stored as a key, and it reads back as null through
            // optString with a null fallback.
            return new JSONObject().put("id", id).put("title", title).put("album", album)
                    .put("artist", artist).put("displayName", displayName).put("mimeType", mimeType)
                    .put("path", path).put("size", size).put("duration", duration)
                    .put("thumbnailPath", thumbnailPath).put("select", select).toString();
        } catch (JSONException e) {
            // Rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** Fills this video from a modleToString string; false (and nothing changed) if it is not one. */
    public boolean stringToModle(String s) {
        try {
            JSONObject o = new JSONObject(s);
            // path is read first and is the only required key. A missing path throws before any
            // field is assigned, which is what leaves the object unchanged.
            String p = o.getString("path");
            // The other keys are optional. Missing numbers become 0, select becomes false and
            // strings become null.
            id = o.optInt("id");
            title = o.optString("title", null);
            album = o.optString("album", null);
            artist = o.optString("artist", null);
            displayName = o.optString("displayName", null);
            mimeType = o.optString("mimeType", null);
            path = p;
            size = o.optLong("size");
            duration = o.optLong("duration");
            thumbnailPath = o.optString("thumbnailPath", null);
            select = o.optBoolean("select");
            return true;
        } catch (JSONException | NullPointerException e) {
            // Either exception gives false, and no field has changed at that point.
            return false;
        }
    }
}
