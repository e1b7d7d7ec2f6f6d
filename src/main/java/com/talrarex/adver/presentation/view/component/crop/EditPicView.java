/*
 * Shows one picture inside a crop view and cuts the chosen region out of the image file.
 * setCropPicture picks the original or the crop path, loads a downsampled bitmap through an LRU
 * cache keyed by path, applies the stored mirror flags and rotation, and hands the result to the
 * crop view wrapped in a RotateBitmap. getScaledCropBitmap maps the crop view's fractional
 * rectangle onto the file's real pixel size and decodes only that region. Cached bitmaps are
 * shared, so the recycle paths first check the cache; onDestroy empties it and setCropPicture
 * builds a new one on next use.
 */
package com.talrarex.adver.presentation.view.component.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES10;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.talrarex.adver.presentation.util.BitmapUtils;
import com.talrarex.adver.presentation.util.MyLruCache;
import com.talrarex.showmaker.R;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class EditPicView extends LinearLayout {

    private static final String TAG = "EditPicView";
    private CropImageView cropImageView;
    /**
     * Signed rotation in degrees, stepped by -90 in sumRotate; getBitmap rotates by it whenever it
     * is not zero.
     */
    private int rotateCount;
    /**
     * Mirror flags that getBitmap applies to the cached bitmap, the horizontal flip before the
     * vertical one.
     */
    private boolean mirrorH, mirrorV;
    /**
     * Placeholder view whose size and position bound the crop view on each layout pass.
     */
    private View view;
    private RotateBitmap rotateBitmap;
    /**
     * Display size from setImageWithAndHeigth; decoding aims at three times this size in each
     * dimension.
     */
    private int width;
    private int heigth;
    /**
     * File shown now; getScaledCropRect and decodeRegionCrop read it, so it must be set before
     * cropping.
     */
    String path;
    MyLruCache myLruCache;
    /**
     * Full pixel size of the file at path, refreshed on every getScaledCropRect call.
     */
    private int outWidth;
    private int outHeight;
    /**
     * Aspect ratio handed to the crop view in onLayout; stays 1 until setRatio is called.
     */
    private float mRatio = 1;

    public EditPicView(Context context) {
        this(context, null);
    }

    public EditPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_edit_picture2, this);
        rotateCount = 0;
        view = findViewById(R.id.view_null);
        cropImageView = (CropImageView) findViewById(R.id.crop_view);
        cropImageView.context = context;

        cropImageView.setRecycler(new ImageViewTouchBase.Recycler() {

            @Override
            public void recycle(Bitmap b) {
                // A bitmap still held by the cache, under any path, must not be recycled. Any
                // other bitmap handed back by the view is recycled here.
                if (!isCached(b)) {
                    b.recycle();
                    System.gc();
                }
            }

        });
        initLruCache();
    }

    private void initLruCache() {
        // Heap limit in kilobytes, of which the cache gets one eighth; for example, a 256 MB heap
        // gives 262144 / 8 = 32768.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        Log.e(TAG, "cacheSize : " + cacheSize);
        myLruCache = new MyLruCache(cacheSize);
    }

    public void checkOriginalImage() {
        cropImageView.setOriginalImage();
    }

    public void checkCropImage() {
        cropImageView.setCropImage(rotateBitmap);

    }

    public void setImageWithAndHeigth(int width, int heigth) {
        this.width = width;
        this.heigth = heigth;
    }

    public boolean isOriginal() {

        return cropImageView.isOriginal();
    }

    public void onDestroy() {
        if (myLruCache != null) {
            myLruCache.evictAll();
            // With the cache nulled, isCached is false for every bitmap and setCropPicture builds
            // a fresh cache.
            myLruCache = null;
        }


    }

    private Rect getScaledCropRect() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        outHeight = options.outHeight;
        outWidth = options.outWidth;

        RectF f = cropImageView.getCropRect();
        // The crop rect edges are fractions of the image, scaled to pixels and truncated; for
        // example, a 4000-pixel-wide file with left 0.25 gives a left edge of 1000.
        return new Rect((int) (outWidth * f.left), (int) (outHeight * f.top),
                (int) (outWidth * f.right), (int) (outHeight * f.bottom));

    }
    private static final int SIZE_LIMIT = 4096;
    private static final int SIZE_DEFAULT = 2048;

    /**
     * 获得OpenGL最大绘制Texture大小
     */
    private int getMaxTextureSize() {
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    private int getMaxImageSize() {
        int textureLimit = getMaxTextureSize();
        // The array starts at zero, so a query that writes nothing falls back to SIZE_DEFAULT; any
        // real GL limit is capped at SIZE_LIMIT.
        if (textureLimit == 0) {
            return SIZE_DEFAULT;
        }
        return Math.min(textureLimit, SIZE_LIMIT);
    }

    /**
     * Takes the smaller of the rounded height and width ratios, or 1 when the image already fits.
     * For example, 4000x3000 against 1500x1200 gives round(2.5)=3 and round(2.67)=3, so 3. The
     * result is not forced to a power of two.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public Bitmap decodeSampledBitmapFromFile(String imagePath) {
        BufferedInputStream inputStream = null;
        Bitmap b = null;
        try {
            // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel and has no alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // The sample size targets three times the display size, which leaves detail for
            // zooming.
            options.inSampleSize = calculateInSampleSize(options, width * 3, heigth * 3);
            options.inJustDecodeBounds = false;
            inputStream = new BufferedInputStream(new FileInputStream(imagePath));

            b = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            // Any failure is swallowed and the method returns null.
            e.getMessage();

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return b;

    }

    private Bitmap decodeRegionCrop(Rect rect) {
        Bitmap croppedImage = null;
        // The crop view is cleared and the shown bitmap released before the region decode, so both
        // bitmaps are not held in memory at once.
        clearImageView();
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path, false);
            int width = decoder.getWidth();
            int height = decoder.getHeight();

            try {
                Log.i("size", "rect:" + rect + "\u3000outWidth:" + outWidth + "   width:" + width + "    height:" + height);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // The region is downsampled against the same 3x display target, through
                // BitmapUtils rather than calculateInSampleSize.
                options.inSampleSize = BitmapUtils.calculateSampleSize(options, this.width * 3, heigth * 3);
                croppedImage = decoder.decodeRegion(rect, options);
            } catch (IllegalArgumentException e) {
                // Rethrow an error with more information
                throw new IllegalArgumentException("Rectangle " + rect + " is outside of the image ("
                        + width + "," + height + "," + ")", e);
            } finally {
                // The decoder is released whether the region decode succeeded or threw.
                decoder.recycle();
            }

        } catch (IOException e) {
            // I/O and out-of-memory failures are logged and give null; a rect outside the image
            // still throws from the inner catch.
            Log.e("Error cropping image: ", e.getMessage() + "");

        } catch (OutOfMemoryError e) {
            Log.e("OOM cropping image: ", e.getMessage() + "");
        }
        return croppedImage;
    }

    private void clearImageView() {
        cropImageView.clear();
        // A bitmap that is also a cache entry is left intact so the entry stays usable.
        if (rotateBitmap != null && !isCached(rotateBitmap.getBitmap()))
            rotateBitmap.recycle();
        System.gc();
    }

    /**
     * Identity check: true only when the cache holds this exact instance.
     */
    private boolean isCached(Bitmap b) {
        return myLruCache != null && myLruCache.snapshot().containsValue(b);
    }

    public Bitmap getBitmap(String path) {
        // Cache hits skip decoding entirely when the same path is opened again.
        Bitmap bitmap = myLruCache.getBitmapFromMemCache(path);
        if (bitmap == null) {

            Log.e(TAG, "==========setCropPicture=====");
            bitmap = decodeSampledBitmapFromFile(path);
            myLruCache.put(path, bitmap);
        }
        // Flips and rotation are applied on every call, starting from the bitmap that came from
        // the cache.
        if (mirrorH) {
            bitmap = BitmapUtils.flipHorizontal(bitmap);
        }
        if (mirrorV) {
            bitmap = BitmapUtils.flipVertical(bitmap);
        }
        if (rotateCount != 0) {
            System.gc();
            bitmap = BitmapUtils.rotate(bitmap, rotateCount);
        }
        return bitmap;
    }

    public Bitmap getScaledCropBitmap() {
        Bitmap bitmap = null;

        bitmap = decodeRegionCrop(getScaledCropRect());
        return bitmap;
    }

    public String getStringPath(String originalPath, String cropPath) {
        String path;
        // While the crop view is in original mode the original path is used, otherwise the crop
        // path.
        if (cropImageView.isOriginal()) {
            path = originalPath;
        } else {
            path = cropPath;
        }
        return path;
    }

    public Bitmap getrotateBitmap() {
        return rotateBitmap.getBitmap();
    }

    public void reFreshImageRect() {
        if (cropImageView != null) {
            cropImageView.reFreshImageRect();
        }
    }

    public void setCropPicture(String originalPath, String cropPath) {
        Log.e("initImageView","======editPicView==setCropPicture==");
        Bitmap bitmap = null;
        String stringPath = getStringPath(originalPath, cropPath);
        Log.i(TAG, stringPath);
        if (myLruCache == null) {
            // Rebuilds the cache after onDestroy has released it.
            initLruCache();
        }
        bitmap = getBitmap(stringPath);
        // On a failed decode the view and path keep their previous state.
        if (bitmap == null) return;
        path = stringPath;
        if (rotateBitmap == null) {
            // The RotateBitmap is reused after the first picture, with rotation reset to 0 because
            // getBitmap has already rotated the pixels.
            rotateBitmap = new RotateBitmap(bitmap, 0);
        } else {
            rotateBitmap.setBitmap(bitmap);
            rotateBitmap.setRotation(0);
        }
        cropImageView.setImageRotateBitmapResetBase(rotateBitmap, true);
        cropImageView.adjust();
    }


    public void setRotateCount(int rotateCount) {
        this.rotateCount = rotateCount;
    }

    public int getRotateCount() {
        return rotateCount;
    }

    public boolean isMirrorV() {
        return mirrorV;
    }

    public boolean isMirrorH() {
        return mirrorH;
    }

    public void setMirrorV(boolean mirrorV) {
        this.mirrorV = mirrorV;
    }

    public void setMirrorH(boolean mirrorH) {
        this.mirrorH = mirrorH;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 更新pick view 中图片的 旋转数
     */
    public void sumRotate() {
        // Successive calls walk 0, -90, -180, -270, -360, -450; at -450 the check adds 360 before
        // the subtraction, so the next value is -90.
        if (rotateCount < -360) {
            rotateCount = rotateCount + 360;
        }
        rotateCount = rotateCount - 90;
    }

    /**
     * 更新pick view 中图片的 镜像状态
     */
    public void sumMirror() {
        // Integer division by 90, then parity. At 0 or -180 the horizontal flag toggles. At -90 or
        // -270 (parity -1) the axes are swapped, so the vertical flag toggles instead.
        if ((rotateCount / 90) % 2 == 0) {
            mirrorH = !mirrorH;
        } else {
            mirrorV = !mirrorV;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After the children are laid out, the crop view is given the ratio, the placeholder's
        // size and its position; a setRatio call takes effect on the next layout.
        int w = view.getWidth();
        int h = view.getHeight();
        Log.i(TAG, " onLayout: " + mRatio);
        cropImageView.setmRatio(mRatio);
        cropImageView.setMaxSize(w, h);
        cropImageView.setPosition(view.getX(), view.getY());
        Log.e("initImageView","======editPicView==onLayout==");
        Log.i("zlf", view.getWidth() + " " + view.getHeight() + ";;;" + view.getX() + " " + view.getY());
    }

    public void setRatio(float ratio) {
        this.mRatio = ratio;
    }
}
