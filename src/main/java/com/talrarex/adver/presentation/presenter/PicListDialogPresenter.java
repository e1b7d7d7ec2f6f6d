package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.presentation.model.model.JsImageFromJsModel2;
import com.talrarex.adver.presentation.model.model.JsImgToJsModel;
import com.talrarex.adver.presentation.model.model.JsImgToJsModelBean;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;
import com.talrarex.adver.presentation.util.BitmapUtils;
import com.talrarex.adver.presentation.view.PicListDialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PicListDialogPresenter {
    private final String tag = "PicListDialogPresenter";
    /**
     * Set by user edits; cleared when the dialog closes or a processing run completes.
     * processEditPics does no file work while it is false.
     */
    boolean modified = false;
    /**
     * Reused across runs: its bean list is created once and cleared at the start of each run, so
     * the view is given the same object every time.
     */
    JsImgToJsModel jsImgModel = new JsImgToJsModel();

    PicListDialogView view;

    final Context getContext() {
        return view.context();
    }

    public void markModified() {
        modified = true;
    }

    public void addItem(int imgCount) {
        view.addItem(imgCount);
    }

    public void selectItem(int index, String ed_id, String img_index, String url, float duration) {
        view.selItem(index, ed_id, img_index, url, duration);
    }

    public void processEditPics(final JsImageFromJsModel2 model) {
        // A shared static counter on EditPicPresenter is reset to 500 on every call, whether or
        // not any work follows.
        EditPicPresenter.fileCounter = 500;
        if (modified) {
            final List<String> imageList = view.getImageList();
            if (!imageList.isEmpty()) {
                view.showLoading();
                 final String ed_id = model.getEd_id();

                if (jsImgModel.jsImgToJsModelBeanList == null) {
                    jsImgModel.jsImgToJsModelBeanList = new ArrayList<>();
                }

                jsImgModel.jsImgToJsModelBeanList.clear();

                // The click count arrives as a decimal string and is sent back one higher, so "4"
                // becomes "5". A non-numeric value throws NumberFormatException here, after
                // showLoading and after the bean list was cleared.
                final String inxIncrement = "" + (Integer.parseInt(model.getClickCount()) + 1);

                // The list is processed once inside map. The Void result is null, so onNext only
                // signals that jsImgModel is now filled.
                Observable.just(imageList)
                        .map(new Func1<List<String>, Void>() {
                            @Override
                            public Void call(List<String> list) {
                                int imgIndex = 0;
                                List<String> listTemp = new ArrayList<>();
                                listTemp.addAll(list);

                                // first pass: files whose name does not match their new index get a temporary "_copy" name
                                for (int i = 0;i < list.size(); i++){
                                    String filePath = list.get(i);

                                    if(filePath == null || filePath.isEmpty()) {
                                        continue;
                                    }

                                    File fileOld = new File(filePath);
                                     // 如果是在同一文件夹
                                     if (fileOld.exists() && ProgramDirDataModel.getDir(getContext()).equals(fileOld.getParent())) {

                                         // name1 ends with a dot so that index 1 does not match a
                                         // file named for index 10: with ed_id "7", "_7_1." is not
                                         // in "_7_10.png".
                                         String name1 = "_" + ed_id + "_" + i + ".";
                                         String nameCopy = "_" + ed_id + "_" + i + "_copy";

                                         String fileName = fileOld.getName();
                                         Log.i(tag, "同一目录  ");
                                         // Files already named for their index keep their name.
                                         // The replacement expects an _id_index part in the name
                                         // (the id need not be numeric) and replaces it.
                                         if (!fileName.contains(name1)) {
                                             // The regex rewrites every _id_digits run, so at i =
                                             // 0 "_7_1.png" becomes "_7_0_copy.png". The temporary
                                             // suffix keeps it from taking a name still held by
                                             // another entry, as when two images swap places.
                                             Log.i(tag, fileName.replaceAll("_[^_]+_\\d+", nameCopy));
                                             filePath = ProgramDirDataModel.rename(getContext(), fileName, fileName.replaceAll("_[^_]+_\\d+", nameCopy));

                                         }

                                         // listTemp holds the path after renaming, or the original
                                         // when unchanged, so the second pass sees the current
                                         // file names.
                                         listTemp.set(i, filePath);
                                     }
                                }

                                List<String> listRenamed = new ArrayList<>();
                                listRenamed.addAll(listTemp);

                                // second pass: drop the temporary "_copy" suffix
                                for (int i = 0;i < listTemp.size(); i++) {
                                    String filePath = listTemp.get(i);
                                    if(filePath == null || filePath.isEmpty()) {
                                        continue;
                                    }

                                    File fileOld = new File(filePath);
                                    // 如果是在同一文件夹
                                    if (fileOld.exists() && ProgramDirDataModel.getDir(getContext()).equals(fileOld.getParent())) {

                                        String fileName = fileOld.getName();
                                        Log.i(tag, "同一目录  " + fileName);
                                        // This runs only after the whole first pass, so files that
                                        // swapped positions have both moved to _copy names before
                                        // either takes its final name. replaceAll removes every
                                        // "_copy" in the name, not only the one added above.
                                        if (fileName.contains("_copy")) {
                                            filePath = ProgramDirDataModel.rename(getContext(), fileName, fileName.replaceAll("_copy", ""));
                                        }
                                        listRenamed.set(i, filePath);
                                    }
                                }

                                for (int i = 0;i < listRenamed.size(); i++) {
                                    String filePath = listRenamed.get(i);
                                    if(filePath == null || filePath.isEmpty()) {
                                        continue;
                                    }

                                    File fileOld = new File(filePath);
                                    // 如果不在同一文件夹
                                    if (!ProgramDirDataModel.getDir(getContext()).equals(fileOld.getParent())) {
                                        Log.i(tag, "不同目录");

                                        if (model.getImg_cover().isEmpty()) {
                                            filePath = ProgramDirDataModel.copyTo(fileOld, ed_id, "" + i, getContext());
                                        } else {
                                            Log.i(tag, "mask chuli");
                                            filePath = composeCoverImage(fileOld, ed_id, String.valueOf(i));
                                        }

                                        Log.i(tag, "mask chuli111");
                                    }

                                    // A failed copy or composition yields a null or empty path and
                                    // the entry is dropped. imgIndex counts only added entries, so
                                    // img_index runs 0, 1, 2 with no gaps even where i skips.
                                    if (filePath != null && !filePath.isEmpty()) {
                                        JsImgToJsModelBean jsImgToJsModelBean = new JsImgToJsModelBean();
                                        jsImgToJsModelBean.ed_id = model.getEd_id();
                                        jsImgToJsModelBean.clickCount = inxIncrement;
                                        jsImgToJsModelBean.img_index = imgIndex;
                                        jsImgToJsModelBean.url = "file://" + filePath;

                                        jsImgModel.jsImgToJsModelBeanList.add(jsImgToJsModelBean);
                                        imgIndex++;
                                    }
                                }

                                return null;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new editProcessSubscriber(this));

            } else {
                modified = false;
                view.dismissFragmentNoContent();
                Log.i(tag, "no pic");
            }
        } else {
            modified = false;
            view.dismissFragment();
            Log.i(tag, "no Edit");
        }
    }

    public void setView(PicListDialogView view) {
        this.view = view;
    }

    public void addSelectedItem(String imgSrc, int i) {
        if(imgSrc == null || !new File(imgSrc).exists()) {
            return;
        }

        // Only a thumbnail is decoded, with 67 by 67 as the requested size. A file that cannot be
        // decoded adds nothing and leaves the flag unchanged.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imgSrc, 67, 67);

        if (bitmap != null) {
            view.selItem(imgSrc, bitmap, i);
            modified = true;
        }
    }

    public void addItems(List<String> imgSrc) {
       for (String src: imgSrc) {
            Log.i("PriListDialogPre", String.valueOf(src));

            // A missing file is skipped, but a file that fails to decode ends the loop, so no
            // later source is added.
            if (src == null || !new File(src).exists()) {
                continue;
            }

            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(src, 67, 67);

            if (bitmap == null) {
                break;
            }

            view.addItem(src, bitmap);
            modified = true;
        }
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void deleteItem(int position) {
        view.delItem(position);
        modified = true;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Scales the image to the cover image's size and keeps only the parts under the cover's opaque
     * pixels. It writes a PNG to the cover source path for ed_id and img_index and returns that
     * path. If writing fails it returns an empty string, and the third pass then drops the entry.
     */
    final String composeCoverImage(File file, String ed_id, String img_index) {
        String dstSrc = "";

        Paint psBmp = new Paint();
        Paint ttMask = new Paint();

        // DST_IN keeps the pixels already drawn and multiplies their alpha by the cover's alpha,
        // so the cover acts as a mask instead of being painted over the image.
        ttMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        BitmapFactory.Options srcOpts = new BitmapFactory.Options();

        Bitmap coverBitmap = BitmapFactory.decodeFile(ProgramDirDataModel.getCoverImgPath(getContext(), ed_id), srcOpts);

        // The canvas takes the cover's decoded size, so the output matches the cover's dimensions
        // whatever the source size is.
        int width1 = srcOpts.outWidth;
        int height1 = srcOpts.outHeight;
        Bitmap coverImage = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_4444);
        Canvas compCanvas = new Canvas(coverImage);

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap tmpBitmap = BitmapFactory.decodeFile(file.getPath(), options);

        Matrix matrix = new Matrix();
        // Separate x and y factors stretch the source to fit exactly, without keeping its aspect
        // ratio. An 800×600 image on a 400×400 cover is scaled by 0.5 and about 0.667.
        matrix.setScale((float) width1/options.outWidth,(float) height1/options.outHeight);

        Bitmap destImgBmp = Bitmap.createBitmap(tmpBitmap, 0,0 , tmpBitmap.getWidth(),tmpBitmap.getHeight(), matrix, true);

        // compose bitmap
        compCanvas.drawBitmap(destImgBmp, 0, 0, psBmp);

        // add mask
        compCanvas.drawBitmap(coverBitmap, 0, 0, ttMask);

        try {
            dstSrc = ProgramDirDataModel.getCoverSrcPath(getContext(), ed_id, img_index);
            FileOutputStream fos = new FileOutputStream(dstSrc);
            // PNG keeps the alpha that the mask produced.
            coverImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            dstSrc = "";
        }

        coverBitmap.recycle();
        coverImage.recycle();
        destImgBmp.recycle();
        System.gc();

        return dstSrc;
    }

    /**
     * As an inner class it reads and writes the outer presenter's modified flag and jsImgModel
     * directly. The presenter reference is used only to reach the view.
     */
    private final class editProcessSubscriber extends DefaultSubscriber<Void>{
        final  PicListDialogPresenter presenter;

        editProcessSubscriber(PicListDialogPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            // Completion follows onNext, so the flag is cleared only after the view received the
            // new list. After an error the flag stays set, and the next processEditPics call
            // redoes the work.
            modified = false;
            Log.i(tag, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.e(tag, "onError:" + e.getMessage());
            presenter.view.hideLoading();
        }

        @Override
        public void onNext(Void aVoid) {
            // jsImgModel was filled on the IO thread inside map and is read here on the main
            // thread after that work ended.
            presenter.view.setImage(jsImgModel);
            presenter.view.hideLoading();
        }
    }
}
