/*
 * Lists the device's external videos from MediaStore and writes a mini thumbnail for each one into
 * a file created by FileUtils. The resulting MyVideo records are grouped by parent folder, and an
 * extra ALL_KEY entry holds every accepted video. getPassPathVedio does the same thumbnail step
 * for one recorded file and packs the thumbnail path, the video path and the constant 20000000
 * into one "=:="-delimited string. A bitmap scaling helper and two free-space checks complete the
 * class.
 */
package com.talrarex.adver.presentation.view.component.vedio;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;

import com.talrarex.adver.presentation.util.BitmapUtils;
import com.talrarex.adver.presentation.view.component.selector.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VedioLoad {

    /** 默认所有视频file */
    public static final String ALL_KEY = "All";

    private static final String TAG = "VedioLoad";


    /**
     * 加载所有视频序列
     */
    public static HashMap<String, List<MyVideo>> getList(Context context) {
        // A null context returns null, not an empty map, so callers must handle null; a null
        // cursor also ends in a null return.
        if (context == null) return null;

        HashMap<String, List<MyVideo>> myVideoHashMap = null;
        // Null projection, selection and sort order ask for every column of every video row.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null);

        if (cursor != null) {
            int id;
            String title;
            String album;
            String artist;
            String display_name;
            String mime_type;
            String path;
            long duration;
            long size;
            File vFile = null;
            // Collects every accepted video across all folders; it is stored under ALL_KEY only
            // after the loop ends.
            List<MyVideo> myVideos = new ArrayList<>();
            myVideoHashMap = new HashMap<String, List<MyVideo>>();
            while (cursor.moveToNext()) {
                //视频的id
                id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
                artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
                display_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore
                        .Video.Media.DISPLAY_NAME));
                mime_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media
                        .MIME_TYPE));
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media
                        .DATA));
                // Duration is read as an int and widened to long.
                duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media
                        .DURATION));
                size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                Log.i(TAG, "====path==" + path);
                Log.i(TAG, "======video size==" + size / 1024 / 1024 + "====" +
                        "duration==" + duration);

                // Size is integer-divided from bytes to MiB, so 524,287,999 bytes gives 499 and is
                // kept, while 524,288,000 gives 500 and the row is skipped entirely.
                if (size / 1024 / 1024 < 500) {
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore
                            .Video.Thumbnails.MINI_KIND);
                    // One thumbnail file per MediaStore id, so a later scan finds the same file
                    // again.
                    vFile = FileUtils.createVedioFile(context, id);

                    boolean wSuccee = false;
                    BufferedOutputStream bos = null;
                    if (vFile != null) {
                        try {
                            if (vFile.exists()) {
                                // An existing file of 5 bytes or less is treated as an incomplete
                                // earlier write and rewritten; a larger one is reused without
                                // writing, though the bitmap was still decoded above.
                                if (vFile.length() <= 5) {
                                    bos = new BufferedOutputStream(new FileOutputStream(vFile));
                                    wSuccee = BitmapUtils.saveBitmapFile100(bos, bitmap);
                                } else {
                                    wSuccee = true;
                                }
                            } else {
                                bos = new BufferedOutputStream(new FileOutputStream(vFile));
                                wSuccee = BitmapUtils.saveBitmapFile100(bos, bitmap);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Closing in finally releases the file handle even when the save
                            // throws.
                            if (bos != null) {
                                try {
                                    bos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Rows are dropped when the bitmap is null, even if a usable thumbnail file
                    // already exists, or when the write failed. A null vFile leaves wSuccee false,
                    // so vFile is non-null below.
                    if (null == bitmap || !wSuccee) {
                        continue;
                    }

                    MyVideo myVideo = new MyVideo(id, title, album, artist, display_name,
                            mime_type, path,
                            size, duration, vFile.getAbsolutePath());
                    myVideos.add(myVideo);

                    // The group key is the path up to its last slash, e.g.
                    // "/sdcard/DCIM/Camera/a.mp4" becomes "/sdcard/DCIM/Camera".
                    String substring = path.substring(0, path.lastIndexOf("/"));
                    Log.i(TAG, "====substring==" + substring);
                    if (myVideoHashMap.containsKey(substring)) {
                        List<MyVideo> vedios = myVideoHashMap.get(substring);
                        vedios.add(myVideo);
                        myVideoHashMap.put(substring, vedios);
                    } else {
                        List<MyVideo> myVideos1 = new ArrayList<MyVideo>();
                        myVideos1.add(myVideo);
                        myVideoHashMap.put(substring, myVideos1);
                    }
                }
            }

            // Added after all folder keys, so the map is non-empty whenever the cursor was
            // non-null, even with zero videos.
            myVideoHashMap.put(ALL_KEY, myVideos);
            cursor.close();
        }

        return myVideoHashMap;
    }


    /**
     * 获取外部路径的视频数据
     * @param context
     * @return
     */
    public static String getPassPathVedio(Context context, String path, String fileName) {
        // A null path, as when no recording target was set, yields null.
        if (path == null) return null;

        File file = new File(path);
        Log.i("getPassPathVedio", "=======path==" + path);
        // A missing file or one of at most 1 byte means there is no recording to use.
        if (!file.exists() || file.length() <= 1) {
            Log.i("getPassPathVedio", "=======file.exists()==" + file.exists());
            return null;
        }

        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore
                .Video.Thumbnails.MINI_KIND);
        // Here the thumbnail file is named by the caller's fileName rather than a MediaStore id.
        File vFile = FileUtils.createVedioFile(context, fileName);

        Log.i("getPassPathVedio", "=======vedioFile==");

        boolean wSuccee = false;
        BufferedOutputStream bos = null;
        if (vFile != null) {
            try {
                // Same reuse rule as getList: a file longer than 5 bytes counts as an already
                // written thumbnail.
                if (vFile.exists() && vFile.length() > 5) {
                    wSuccee = true;
                } else {
                    bos = new BufferedOutputStream(new FileOutputStream(vFile));
                    wSuccee = BitmapUtils.saveBitmapFile100(bos, bitmap);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Success depends only on wSuccee. Example result:
        // "/cache/v1=:=/sdcard/v1.mp4=:=20000000", the same three-part layout that
        // VedioSelectorActivity builds from a MyVideo.
        if (wSuccee)
            return vFile.getAbsolutePath() + "=:=" + path + "=:=" +
                    "20000000";
        else
            return null;
    }

    /**
     * Scale image.
     *
     * @param bgimage
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        // Widths and heights are floats so the division below keeps fractions.
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // Independent factors stretch the image if aspect ratios differ: 320x240 to 160x160 gives
        // 0.5 and about 0.667.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Takes the whole source rectangle through the matrix; the true flag enables filtering, so
        // the downscaled output is smoothed.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * 获取可用空间sdcard
     * @return
     */
    public static boolean hasAvailCountOfSDCard() {
        //得到当前外部存储设备的目录
        // /SDCARD
        File sdcardDir = null;
        // Only mounted external storage is measured; any other state falls through to false.
        final String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            // getBlockSize returns int, but storing it in a long makes the products below use long
            // arithmetic and avoids overflow on large volumes.
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            Log.d("", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + blockSize * blockCount / 1024 + "KB");
            Log.d("", "可用的block数目：:" + availCount + ",剩余空间:" + availCount * blockSize / 1024 + "KB");

            // Needs strictly more than 100 MiB after truncation, i.e. at least 105,906,176 bytes;
            // with 4096-byte blocks that is 25,856 available blocks.
            if (availCount * blockSize / 1024 / 1024 > 100) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取系统可用空间
     * @return
     */
    public static boolean hasAvailCountOfSystem() {
        //得到系统目录
        // /system
        File root = Environment.getRootDirectory();

        // Measures the partition holding the system root directory, not external storage.
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        long availCount = sf.getAvailableBlocks();
        Log.d("", "block大小:"+ blockSize +",block数目:"+ blockCount +",总大小:"+blockSize*blockCount/1024+"KB");
        Log.d("", "可用的block数目：:"+ availCount +",可用大小:"+ availCount*blockSize/1024 +"KB");

       // True only above 10 MiB after truncating to whole MiB.
       return availCount * blockSize / 1024 / 1024 > 10;

    }
}
