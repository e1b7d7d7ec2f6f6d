package com.talrarex.adver.presentation.presenter;

import android.graphics.Bitmap;

import com.talrarex.adver.presentation.view.EditPicView1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Presenter of the picture editor: switches between the cropped and the original picture and,
 * on OK, writes the rotated/mirrored picture (and in crop mode its framed part) to new files in
 * the cache folder, whose paths go back to the caller. The picture list copies them into the
 * program folder (and masks them with the cover) when it closes.
 */
public class EditPicPresenter {
    /**
     * Numbers the files written here; the picture list resets it each time it hands its pictures
     * to the page, so names only need to differ within one editing round.
     */
    public static int fileCounter = 500;

    private EditPicView1 view;
    private String source;
    private String crop;
    private String id;
    private int pos;

    public void setView(EditPicView1 view) {
        this.view = view;
    }

    public void setup(String source, String crop, String id, int pos, boolean mask) {
        this.source = source;
        this.crop = crop;
        this.id = id;
        this.pos = pos;
    }

    /**
     * The size of the page's picture area. The editor view is given the same size and ratio and
     * samples and frames the picture by them, so nothing is kept here.
     */
    public void setTargetSize(int width, int height) {
    }

    public void applyCrop() {
        view.setCrop(source, crop);
    }

    public void applyOriginal() {
        view.setOriginal(source, crop);
    }

    /**
     * Asks the view for the shown picture with rotation and mirroring applied; it answers with
     * save(Bitmap).
     */
    public void requestBitmap() {
        view.getBitmap(source, crop);
    }

    public void save(Bitmap bitmap) {
        view.showLoading();
        String edited = write(bitmap, "edit");
        if (edited.isEmpty()) {
            view.hideLoading();
            view.showToast();
            return;
        }
        String cropped = crop;
        if (!view.isOriginal()) {
            // The frame is read from the edited file, so it matches what the user saw.
            view.setPath(edited);
            cropped = write(view.getScaledCropBitmap(), "crop");
            if (cropped.isEmpty()) {
                view.hideLoading();
                view.showToast();
                return;
            }
        }
        view.hideLoading();
        view.setPathResult(edited, cropped);
    }

    /**
     * Writes the bitmap as a PNG named after the picture area and position; "" on failure.
     */
    private String write(Bitmap bitmap, String kind) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(view.context().getCacheDir(),
                kind + "_" + id + "_" + pos + "_" + (fileCounter++) + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getPath() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
