package com.talrarex.adver.presentation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.OutputStream;

/**
 * Bitmap decoding (sampled to a target size), mirroring, rotation and saving.
 */
public class BitmapUtils {

    /**
     * The largest power of two that keeps the decoded image at least reqWidth x reqHeight.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int halfWidth = options.outWidth / 2;
        int halfHeight = options.outHeight / 2;
        while (halfWidth / sampleSize >= reqWidth && halfHeight / sampleSize >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Decodes the file at no less than reqWidth x reqHeight; null if it cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A width x height thumbnail, cropped from the centre of the image; null if it cannot be
     * decoded.
     */
    public static Bitmap decodeThumbnail(String path, int width, int height) {
        Bitmap bitmap = decodeSampledBitmap(path, width, height);
        return bitmap == null ? null
                : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static Bitmap loadBitmapFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap flipHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return transform(bitmap, matrix);
    }

    public static Bitmap flipVertical(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1, -1);
        return transform(bitmap, matrix);
    }

    /**
     * Rotates by degrees (clockwise for positive values).
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return transform(bitmap, matrix);
    }

    private static Bitmap transform(Bitmap bitmap, Matrix matrix) {
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100; false if there is no bitmap or it cannot be
     * written.
     */
    public static boolean saveBitmapFile100(OutputStream out, Bitmap bitmap) {
        return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    }
}
