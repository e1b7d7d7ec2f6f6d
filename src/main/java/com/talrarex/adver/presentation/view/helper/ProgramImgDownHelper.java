/*
 * Downloads the images of several programs, grouped by program id, and tracks their progress; a
 * program that has a cover gets each of its images masked by that cover on an IO thread and saved
 * as PNG files. downloadImg resets all state, groups the entries by id through filterImg, then
 * requests the first image and the cover of each id; a successful first image in
 * DownFirstImgSubscriber starts the remaining images of that id. The download and mask subscribers
 * call back into this helper to update the per-id ProgramImgOKModel. processMask collects the
 * image paths and starts beginMask once every image and the cover are in. The listener supplies
 * the context, the use case and the EditTemplateHelper for each request, and receives progress,
 * editing and release notifications.
 */
package com.talrarex.adver.presentation.view.helper;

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
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.model.model.JsLocalImagesModel;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;
import com.talrarex.adver.presentation.model.model.ProgramImgCoverOKModel;
import com.talrarex.adver.presentation.model.model.ProgramImgOKModel;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProgramImgDownHelper {
    /**
     * Per-program states returned by getIdImgProcessOK.
     */
    public final static int ID_IMG_OK = 0;
    public final static int ID_IMG_FAIL = 1;
    public final static int ID_IMG_LOADING = 2;

    /**
     * Overall states returned by getAllImgProcessOK; an image failure takes priority over a cover
     * failure, which takes priority over loading.
     */
    public final static int ALL_IMG_OK = 0;
    public final static int ALL_IMG_FAIL = 1;//有下载失败的
    public final static int ALL_IMG_COVER_FAIL = 2;//只有封面下载失败
    public final static int ALL_IMG_LOADING = 3;//正在下载

    private final String TAG = "DownImgHelper";
    /**
     * Starts true and goes false for each id whose first image is requested; isLocalImgProcessOK
     * sets it back to true only when every program's isDownloadOK is true.
     */
    private boolean isDownLocalImgOK = true;
    /**
     * Set false when a requested program has a cover URL and recomputed by isCoverImgDownloadOk
     * from the covered programs only.
     */
    private boolean isDownCoverImgOK = true;
    /**
     * Keyed by program id; every id in jsLocalImgHashMap has an entry here, and most callers get()
     * without a null check, so ids passed in must come from the current downloadImg input.
     * Package-private so BeginMaskSubscriber can read the editing flag.
     */
    Map<String, ProgramImgOKModel> programImgOKModelMap;//所有节目是否都下载完成

    /**
     * Entries per id in input order; the first element is downloaded first, and the list size is
     * the target count for each completion check.
     */
    private Map<String, List<JsLocalImagesModel.DataBean>> jsLocalImgHashMap;//下载图片的本地地址
    /**
     * Filled only for programs with a cover, one entry per downloaded image; masking starts when
     * its size reaches the jsLocalImgHashMap list size.
     */
    private Map<String, List<ProgramImgCoverOKModel>> jsLocalCoverImgMap;//有封面节目已下载图片的路径
    ImgDownloadListener listener;
    private Context mContext;

    /**
     * While true, the completion of all programs calls toContinueRelease and an image failure
     * calls releaseFail; either path sets it back to false.
     */
    private boolean isRelease = false;

    /**
     * Only beginMask adds to this list, so destroy cancels pending mask work and not the download
     * requests.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();


    public ProgramImgDownHelper() {
        jsLocalImgHashMap = new HashMap<>();
        programImgOKModelMap = new HashMap<>();
        jsLocalCoverImgMap = new HashMap<>();
    }

    /**
     * Counts one finished image of a program without a cover. Example: with 3 entries for the id,
     * the third call makes downloadImgOk reach size 3, marks the program done, rechecks all
     * programs and calls toEditPic if the program is being edited.
     */
    private void addOneDownloadOK(String path, String programId, String index) {
        if (programImgOKModelMap.get(programId).editing && listener != null) {
            listener.addImgItem(path, index);
        }
        programImgOKModelMap.get(programId).downloadImgOk.add(index);

        if (programImgOKModelMap.get(programId).downloadImgOk.size() == jsLocalImgHashMap.get(programId).size()) {//处理完毕
            programImgOKModelMap.get(programId).isDownloadOK = true;
            isLocalImgProcessOK();
            if (programImgOKModelMap.get(programId).editing && listener != null) {
                listener.toEditPic();//正在编辑
            }
        }
    }

    /**
     * Runs on Schedulers.io(). For each collected image of the program it draws the image
     * stretched to the cover's size, then draws the cover with DST_IN so only the pixels where the
     * cover is opaque stay, and writes one PNG per index. The list of written files goes to
     * BeginMaskSubscriber on the main thread. Without a collected list or a listener, it emits
     * null.
     */
    private void beginMask(final String programId, Map<String, List<ProgramImgCoverOKModel>> jsLocalCoverImgMap) {
        Subscription subscription = Observable
                .just(jsLocalCoverImgMap)
                .map(new Func1<Map<String, List<ProgramImgCoverOKModel>>, List<ProgramImgCoverOKModel>>() {
                    @Override
                    public List<ProgramImgCoverOKModel> call(Map<String, List<ProgramImgCoverOKModel>> listMap) {
                        List<ProgramImgCoverOKModel> list = null;
                        List<ProgramImgCoverOKModel> coverList = listMap.get(programId);
                        int i = 0;
                        Bitmap result = null;
                        if (coverList != null && listener != null) {
                            Paint paint = new Paint();
                            Paint srcInpaint = new Paint();
                            // DST_IN keeps the destination, the scaled image, weighted by the
                            // alpha of the source, the cover.
                            srcInpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                            // A null config lets the decoder choose the bitmap config.
                            boundsOptions.inPreferredConfig = null;
                            String coverSrcPath = ProgramDirDataModel.getCoverImgPath(listener.context(),
                                    programId);

                            Bitmap coverBitmap = BitmapFactory.decodeFile(coverSrcPath, boundsOptions);
                            // The cover's size sets the canvas size, so every output PNG has the
                            // cover's dimensions.
                            int width = boundsOptions.outWidth;
                            int height = boundsOptions.outHeight;
                            Bitmap coverSrcBitmap = Bitmap
                                    .createBitmap(width, height, Bitmap.Config.ARGB_4444);
                            Canvas canvas = new Canvas(coverSrcBitmap);
                            list = new ArrayList<>();

                            for (i = 0; i < coverList.size(); i++) {
                                ProgramImgCoverOKModel cover = new ProgramImgCoverOKModel();
                                BitmapFactory.Options programOptions = new BitmapFactory.Options();
                                programOptions.inPreferredConfig = null;
                                String imgPath = coverList.get(i).path;
                                Bitmap sourceBimap = BitmapFactory.decodeFile(imgPath, programOptions);
                                Matrix m = new Matrix();
                                // The axes scale on their own, so the aspect ratio is not kept.
                                // Example: cover 400x300, image 800x300 gives sx 0.5 and sy 1.0,
                                // so the result is 400x300.
                                float sx = (float) width / programOptions.outWidth;
                                float sy = (float) height / programOptions.outHeight;
                                m.setScale(sx, sy);
                                // result is replaced on each pass; only the last one is recycled
                                // after the loop.
                                result = Bitmap.createBitmap(sourceBimap, 0, 0, sourceBimap.getWidth(), sourceBimap
                                        .getHeight(), m, true);
                                // The order matters: the image must already be on the canvas as
                                // the destination before the cover is drawn as the masking source.
                                canvas.drawBitmap(result, 0, 0, paint);
                                canvas.drawBitmap(coverBitmap, 0, 0, srcInpaint);

                                try {
                                    String path = ProgramDirDataModel.getCoverSrcPath(listener.context(),
                                            programId, coverList.get(i).index);
                                    // PNG is lossless, so the quality of 100 has no effect. If
                                    // opening or writing the file throws, no entry is added, and
                                    // that index is missing from the emitted list.
                                    FileOutputStream outputStream = new FileOutputStream(path);
                                    coverSrcBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                    cover.index = coverList.get(i).index;
                                    cover.path = path;
                                    list.add(cover);
                                    outputStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Clears the canvas to transparent so the next image is not
                                // blended over what is left of the previous one.
                                Paint p = new Paint();
                                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                                canvas.drawPaint(p);
                            }

                            // Native bitmap memory is freed only after every PNG has been written
                            // from coverSrcBitmap.
                            coverBitmap.recycle();
                            coverSrcBitmap.recycle();
                            if (result != null) {
                                result.recycle();
                            }
                            System.gc();
                        }

                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BeginMaskSubscriber(this, programId));
        // Kept so destroy can unsubscribe mask work that is still pending.
        subscriptionList.add(subscription);
    }

    /**
     * Marks the cover as done and drops its URL from the retry list. With isCover true,
     * processMask starts masking only if every image of the program has already been collected;
     * otherwise the last image to arrive starts it.
     */
    final void downLoadCoverSuccess(String id, String path, String url) {
        programImgOKModelMap.get(id).isCoverDownloadOK = true;
        if (programImgOKModelMap.get(id).coverImgFailList.contains(url)) {
            programImgOKModelMap.get(id).coverImgFailList.remove(url);
        }
        processMask(path, id, true, "");
        isCoverImgDownloadOk();
    }

    /**
     * Stores the URL so downloadFailCover can request it again; it stays in the list until
     * downLoadCoverSuccess removes it.
     */
    final void downloadCoverImgFail(String programId, String imgPath) {
        if (programImgOKModelMap != null) {
            programImgOKModelMap.get(programId).coverImgFailList.add(imgPath);
        }

        if (listener != null) {
            listener.coverFail();
        }
    }

    /**
     * Requests each failed cover URL again with a new DownCoverImgSubscriber, which records
     * success or failure again.
     */
    private void downloadFailCover(String programId, List<String> coverImgFailList) {
        if (coverImgFailList != null && listener != null && !coverImgFailList.isEmpty()) {
            for (String coverUrl : coverImgFailList) {
                listener.getEditTemplateHelper()
                        .downloadCoverImg(listener.context(),
                                listener.getDownloadImg(),
                                new DownCoverImgSubscriber(this, programId, coverUrl),
                                coverUrl,
                                programId);
            }
        }
    }

    /**
     * Retries use DownOtherImgSubscriber even for a first image, so a successful retry does not
     * call downloadOtherImg. The context comes from mContext, set by setContext, and not from
     * listener.context().
     */
    private void downloadFailImg(String programId, List<ProgramImgOKModel.ItemBean> downloadImgFailList) {
        if (downloadImgFailList != null && listener != null && !downloadImgFailList.isEmpty()) {

            for (ProgramImgOKModel.ItemBean itemBean : downloadImgFailList) {
                final String index = itemBean.index;
                final String url = itemBean.path;

                listener.getEditTemplateHelper()
                        .downloadImg(mContext,
                                listener.getDownloadImg(),
                                new DownOtherImgSubscriber(this, programId, index, url),
                                url, programId, index);
            }
        }
    }

    /**
     * Requests only the first image of each id; the remaining images are started by
     * DownFirstImgSubscriber once that first one succeeds. The cover URL is read from the first
     * entry only.
     */
    private void downloadIdFirstImg(EditTemplateHelper editTemplateHelper, UseCase download, Context context) {
        if (jsLocalImgHashMap != null) {
            for (String id : jsLocalImgHashMap.keySet()) {//根据id分类
                Log.i(TAG, "downloadFirstIdImg id :" + id);
                isDownLocalImgOK = false;
                List<JsLocalImagesModel.DataBean> imgPathList = jsLocalImgHashMap.get(id);
                // filterImg creates a list only when adding an entry, so index 0 exists.
                JsLocalImagesModel.DataBean itemBean = imgPathList.get(0);
                String index = itemBean.getIndex();
                String path = itemBean.getUrl();
                //每个id 下载第一张图片
                editTemplateHelper
                        .downloadImg(context,
                                download,
                                new DownFirstImgSubscriber(this, id, index, path),
                                path, id, index);

                String coverUrl = itemBean.getCoverUrl();
                if (coverUrl != null && !coverUrl.isEmpty()) {//是否存在封面
                    isDownCoverImgOK = false;
                    editTemplateHelper
                            .downloadCoverImg(context,
                                    download,
                                    new DownCoverImgSubscriber(this, id, coverUrl),
                                    coverUrl,
                                    id);
                }
            }
        }
    }

    /**
     * Records the failed image for retry. A failure ends any editing of that program, and a
     * pending release is reported as failed and disarmed.
     */
    final void downloadImgFail(String programId, String url, String index) {
        ProgramImgOKModel.ItemBean itemBean = new ProgramImgOKModel.ItemBean();
        itemBean.path = url;
        itemBean.index = index;
        programImgOKModelMap.get(programId).downloadImgFail.add(itemBean);

        if (programImgOKModelMap.get(programId).editing) {//正在编辑图片
            programImgOKModelMap.get(programId).editing = false;
            if (listener != null) {
                listener.editingFail();
            }
        }

        if (isRelease && listener != null) {//下载失败
            listener.releaseFail();
            setReleaseState(false);
        }
    }

    final void downloadImgSuccess(String id, String index, String path, String url) {
        // A retry that succeeds removes its fail record; an entry matches only when both URL and
        // index are equal.
        Iterator<ProgramImgOKModel.ItemBean> failIterator = programImgOKModelMap.get(id).downloadImgFail.iterator();
        while (failIterator.hasNext()) {
            ProgramImgOKModel.ItemBean failItem = failIterator.next();
            if (url != null && url.equals(failItem.path) && index != null && index.equals(failItem.index)) {
                failIterator.remove();
            }
        }
        // Images of a covered program are only collected here and reported after masking; other
        // images are reported and counted at once, and only when a listener is set.
        if (programImgOKModelMap.get(id).haveCover) {
            processMask(path, id, false, index);
        } else {
            if (listener != null) {
                listener.setLocalImgs(path);
                addOneDownloadOK(path, id, index);
            }
        }
    }

    /**
     * Requests entries 1 to size-1 of the program, because entry 0 was requested by
     * downloadIdFirstImg.
     */
    final void downloadOtherImg(String programId, EditTemplateHelper editTemplateHelper, UseCase download, Context context) {
        if (jsLocalImgHashMap == null || jsLocalImgHashMap.isEmpty() || !jsLocalImgHashMap.containsKey(programId)) {
            return;
        }
        List<JsLocalImagesModel.DataBean> imgPathList = jsLocalImgHashMap.get(programId);
        if (imgPathList != null && !imgPathList.isEmpty()) {
            List<ProgramImgCoverOKModel> listCover = new ArrayList<>();
            int size = imgPathList.size();
            for (int i = 1; i < size; i++) {
                String index = imgPathList.get(i).getIndex();
                String path = imgPathList.get(i).getUrl();
                //每个id 下载图片,除去第一张图片
                editTemplateHelper
                        .downloadImg(context,
                                download,
                                new DownOtherImgSubscriber(this, programId, index, path),
                                path, programId, index);
            }
        }
    }

    /**
     * Groups entries by id. The first entry seen for an id creates that program's status model and
     * decides haveCover from its cover URL, so getData() and each first entry's getCoverUrl() must
     * not be null.
     */
    private void filterImg(JsLocalImagesModel jsLocalImagesModel) {
        if (jsLocalImagesModel != null) {
            List<JsLocalImagesModel.DataBean> dataBeanList = jsLocalImagesModel.getData();
            for (JsLocalImagesModel.DataBean itemBean : dataBeanList) {
                String id = itemBean.getId();
                if (jsLocalImgHashMap.containsKey(id)) {
                    jsLocalImgHashMap.get(id).add(itemBean);
                } else {
                    List<JsLocalImagesModel.DataBean> imgs = new ArrayList<>();
                    imgs.add(itemBean);
                    jsLocalImgHashMap.put(id, imgs);

                    ProgramImgOKModel model = new ProgramImgOKModel();
                    model.id = id;
                    if (!itemBean.getCoverUrl().isEmpty()) {//判断是否存在封面
                        model.haveCover = true;
                    }

                    model.downloadImgOk.clear();
                    model.downloadImgFail.clear();
                    model.coverImgFailList.clear();
                    programImgOKModelMap.put(id, model);
                }
                Log.i(TAG, itemBean.getUrl() + ":" + itemBean.getId() + ":" + itemBean.getIndex());
            }
        }
    }

    /**
     * Stops at the first covered program whose cover is not done; if no program has a cover, the
     * flag keeps its previous value.
     */
    private void isCoverImgDownloadOk() {
        if (programImgOKModelMap != null) {
            for (String id : programImgOKModelMap.keySet()) {
                if (programImgOKModelMap.get(id).haveCover) {
                    isDownCoverImgOK = programImgOKModelMap.get(id).isCoverDownloadOK;
                    if (!isDownCoverImgOK) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Works as an AND over all programs with an early break; an empty map leaves the flag
     * unchanged. Once all are done while a release is armed, toContinueRelease is called once and
     * the release is disarmed.
     */
    private void isLocalImgProcessOK() {
        if (programImgOKModelMap != null) {
            for (String id : programImgOKModelMap.keySet()) {
                isDownLocalImgOK = programImgOKModelMap.get(id).isDownloadOK;
                if (!isDownLocalImgOK) {
                    break;
                }
            }
            if (isDownLocalImgOK && isRelease && listener != null) {
                listener.toContinueRelease();
                isRelease = false;
            }
        }
    }

    /**
     * For a covered program, the masked output counts as the whole program being done.
     */
    final void maskProcessOK(String id) {
        programImgOKModelMap.get(id).isDownloadOK = true;
        isLocalImgProcessOK();

        if (programImgOKModelMap.get(id).editing && listener != null) {
            listener.toEditPic();
        }
    }

    /**
     * The cover and the images can finish in either order. Example with 3 images: image 1 makes
     * the count 1; the cover arrives and 1 ≠ 3, so nothing starts; image 2 makes it 2; image 3
     * makes it 3 with the cover done, so masking starts. If the cover fails, masking waits for a
     * successful cover retry.
     */
    private void processMask(String path, String id, boolean isCover, String index) {
        if (isCover) {
            if (jsLocalCoverImgMap.containsKey(id)
                    && jsLocalCoverImgMap.get(id).size() == jsLocalImgHashMap.get(id).size()) {//全部下载完成
                beginMask(id, jsLocalCoverImgMap);
            }
        } else {
            if (jsLocalCoverImgMap.containsKey(id)) {
                ProgramImgCoverOKModel model = new ProgramImgCoverOKModel();
                model.path = path;
                model.index = index;
                jsLocalCoverImgMap.get(id).add(model);
            } else {
                List<ProgramImgCoverOKModel> list = new ArrayList<>();
                ProgramImgCoverOKModel model = new ProgramImgCoverOKModel();
                model.path = path;
                model.index = index;
                list.add(model);
                jsLocalCoverImgMap.put(id, list);
            }
            if (jsLocalCoverImgMap.get(id).size() == jsLocalImgHashMap.get(id).size()
                    && programImgOKModelMap.get(id).isCoverDownloadOK) {//全部下载完成
                beginMask(id, jsLocalCoverImgMap);
            }
        }
    }

    /**
     * After this, listener is null, so callbacks that check it skip their notifications.
     */
    public void destroy() {
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
        listener = null;
    }

    /**
     * Retries the covers of every program whose cover is not done and has recorded failures.
     */
    public void downloadFailCover() {
        if (programImgOKModelMap != null) {
            for (String id : programImgOKModelMap.keySet()) {
                if (!programImgOKModelMap.get(id).isCoverDownloadOK && !programImgOKModelMap.get(id).coverImgFailList.isEmpty()) {
                    downloadFailCover(id, programImgOKModelMap.get(id).coverImgFailList);
                }
            }
        }
    }

    /**
     * Blocks nested calls to downloadFailCoverAndImg, for example from callbacks that run at once,
     * while its loop is running.
     */
    private boolean isOK = true;

    /**
     * The decisions come from copies placed in a new map, so callbacks that change
     * programImgOKModelMap during the loop do not affect the iteration; the retries still get the
     * live fail lists.
     */
    public void downloadFailCoverAndImg() {
        if (programImgOKModelMap != null && isOK) {
            isOK = false;
            Iterator<Map.Entry<String, ProgramImgOKModel>> iterator = programImgOKModelMap.entrySet().iterator();
            Map<String, ProgramImgOKModel> mirror = new HashMap<>();
            while (iterator.hasNext()) {
                Map.Entry<String, ProgramImgOKModel> programImgOKModelEntry = iterator.next();
                ProgramImgOKModel copy = programImgOKModelEntry.getValue().copy();
                mirror.put(programImgOKModelEntry.getKey(), copy);
            }
            for (Map.Entry<String, ProgramImgOKModel> programImgOKModelEntry : mirror.entrySet()) {
                if (!programImgOKModelEntry.getValue().isDownloadOK &&
                        !programImgOKModelEntry.getValue().downloadImgFail.isEmpty()) {
                    downloadFailImg(programImgOKModelEntry.getKey(), programImgOKModelMap.get(programImgOKModelEntry.getKey()).downloadImgFail);
                }
                if (!programImgOKModelEntry.getValue().isCoverDownloadOK && !programImgOKModelEntry.getValue().coverImgFailList.isEmpty()) {
                    downloadFailCover(programImgOKModelEntry.getKey(), programImgOKModelMap.get(programImgOKModelEntry.getKey()).coverImgFailList);
                }
            }
            isOK = true;
        }
    }

    /**
     * programId must be a key of the current map.
     */
    public void downloadFailImg(String programId) {
        if (programImgOKModelMap != null && !programImgOKModelMap.get(programId).downloadImgFail.isEmpty()) {
            downloadFailImg(programId, programImgOKModelMap.get(programId).downloadImgFail);
        }
    }

    /**
     * Entry point. Empty input sets both flags to true so getAllImgProcessOK reports ALL_IMG_OK;
     * otherwise downloadIdFirstImg sets them to false.
     */
    public void downloadImg(JsLocalImagesModel jsLocalImagesModel,
                            EditTemplateHelper editTemplateHelper, UseCase download, Context context) {
        //清空缓存
        jsLocalImgHashMap.clear();
        programImgOKModelMap.clear();
        jsLocalCoverImgMap.clear();

        filterImg(jsLocalImagesModel);
        if (jsLocalImgHashMap.isEmpty()) {
            isDownLocalImgOK = true;
            isDownCoverImgOK = true;
        }
        downloadIdFirstImg(editTemplateHelper, download, context);
    }

    /**
     * When every program is done, the result is OK whatever the cover state is. Otherwise programs
     * are counted. Example: one program with a failed image and another with a failed cover gives
     * ALL_IMG_FAIL; only cover failures give ALL_IMG_COVER_FAIL; no failures give ALL_IMG_LOADING.
     */
    public int getAllImgProcessOK() {
        int result = ALL_IMG_OK;
        if (!isDownLocalImgOK) {
            int countImgFail = 0;
            int countCoverFail = 0;
            for (String id : programImgOKModelMap.keySet()) {
                if (!programImgOKModelMap.get(id).isDownloadOK && !programImgOKModelMap.get(id).downloadImgFail.isEmpty()) {
                    countImgFail++;
                }
                if (!programImgOKModelMap.get(id).isCoverDownloadOK && !programImgOKModelMap.get(id).coverImgFailList.isEmpty()) {
                    countCoverFail++;
                }
            }

            if (countImgFail != 0) {
                result = ALL_IMG_FAIL;
            } else if (countCoverFail != 0) {
                result = ALL_IMG_COVER_FAIL;
            } else {
                result = ALL_IMG_LOADING;
            }
        }
        return result;
    }

    /**
     * An empty map means there is nothing to load, so the result is OK; otherwise id must exist.
     * The checks run in order: done, then recorded failures, then loading.
     */
    public int getIdImgProcessOK(String id) {
        if (programImgOKModelMap != null) {
            if (programImgOKModelMap.isEmpty()) {
                return ID_IMG_OK;
            }
            return programImgOKModelMap.get(id).isDownloadOK ? ID_IMG_OK
                    : !programImgOKModelMap.get(id).downloadImgFail.isEmpty() ? ID_IMG_FAIL : ID_IMG_LOADING;
        } else {
            return ID_IMG_OK;
        }
    }

    public boolean getReleaseState() {
        return this.isRelease;
    }

    /**
     * Used only by downloadFailImg when it retries images.
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * id must exist. While it is true, each finished image calls addImgItem and the program's
     * completion calls toEditPic; an image failure clears it.
     */
    public void setEditing(String id, boolean status) {
        programImgOKModelMap.get(id).editing = status;
    }

    public void setListener(ImgDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Arms or disarms the release handled by isLocalImgProcessOK and downloadImgFail.
     */
    public void setReleaseState(boolean status) {
        this.isRelease = status;
    }

    public void stopEditImg() {
        if (programImgOKModelMap != null) {
            for (String id : programImgOKModelMap.keySet()) {
                programImgOKModelMap.get(id).editing = false;
            }
        }
    }

    /**
     * Reports each masked file, adds them as items if the program is being edited, then marks the
     * program done. A null or empty list, or onError, leaves the program not done with no failure
     * recorded, so getIdImgProcessOK keeps returning ID_IMG_LOADING for it.
     */
    static final class BeginMaskSubscriber extends DefaultSubscriber<List<ProgramImgCoverOKModel>> {
        private final String programId;
        final ProgramImgDownHelper helper;

        public BeginMaskSubscriber(ProgramImgDownHelper helper, String programId) {
            this.helper = helper;
            this.programId = programId;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i("DownImgHelper", "BeginMaskSubscriber onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("DownImgHelper", String.valueOf(e.getMessage()));
        }

        @Override
        public void onNext(List<ProgramImgCoverOKModel> list) {
            super.onNext(list);
            if (list != null && !list.isEmpty() && this.helper.listener != null) {
                for (ProgramImgCoverOKModel coverOKModel : list) {
                    this.helper.listener.setLocalImgs(coverOKModel.path);
                }
                if (this.helper.programImgOKModelMap.get(this.programId).editing) {
                    for (ProgramImgCoverOKModel coverOKModel2 : list) {
                        this.helper.listener.addImgItem(coverOKModel2.path, coverOKModel2.index);
                    }
                }

                this.helper.maskProcessOK(this.programId);
            }
        }
    }

    /**
     * A null or empty path counts as a failed cover. onError also reports the cover as failed, so an
     * error is handled like a failed cover.
     */
    static final class DownCoverImgSubscriber extends DefaultSubscriber<String> {
        private String coverUrl;
        private String programId;
        final ProgramImgDownHelper helper;

        public DownCoverImgSubscriber(ProgramImgDownHelper helper, String programId,
                                                           String coverUrl) {
            this.helper = helper;
            this.programId = programId;
            this.coverUrl = coverUrl;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i("DownImgHelper", " DownCoverImgSubscriber onCompleted()");
        }

        @Override
        public void onNext(String path) {
            super.onNext(path);
            Log.i("DownImgHelper", "DownCoverImgSubscriber onNext: " + path);
            if (path == null || path.isEmpty()) {
                this.helper.downloadCoverImgFail(this.programId, this.coverUrl);
            } else {
                this.helper.downLoadCoverSuccess(this.programId, path, this.coverUrl);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.i("DownImgHelper", "DownCoverImgSubscriber: " + e.getMessage());
            this.helper.downloadCoverImgFail(this.programId, this.coverUrl);
        }
    }

    /**
     * Handles the first image of a program. Only this subscriber chains downloadOtherImg, and it
     * does so only after a success; a failure records the first image alone, and the other entries
     * are never requested.
     */
    static final class DownFirstImgSubscriber extends DefaultSubscriber<String> {
        private String index;
        private String programId;
        private String url;
        final ProgramImgDownHelper helper;

        public DownFirstImgSubscriber(ProgramImgDownHelper helper, String id, String index, String path) {
            this.helper = helper;
            this.programId = id;
            this.index = index;
            this.url = path;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i("DownImgHelper", " DownFirstImgSubscriber onCompleted()");
        }

        @Override
        public void onNext(String path) {
            super.onNext(path);
            Log.i("DownImgHelper", "DownFirstImgSubscriber onNext: " + path);
            if (path == null || path.isEmpty()) {
                this.helper.downloadImgFail(this.programId, this.url, this.index);
                return;
            }
            // The success is recorded before the remaining images are requested.
            this.helper.downloadImgSuccess(this.programId, this.index, path, this.url);
            if (this.helper.listener != null) {
                this.helper.downloadOtherImg(this.programId, this.helper.listener.getEditTemplateHelper(), this.helper.listener.getDownloadImg(), this.helper.listener.context());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            this.helper.downloadImgFail(this.programId, this.url, this.index);
            Log.i("DownImgHelper", "DownFirstImgSubscriber: " + e.getMessage());
        }
    }

    /**
     * Handles the images after the first one and every retried image; a null or empty path counts
     * as a failure, the same as onError.
     */
    static final class DownOtherImgSubscriber extends DefaultSubscriber<String> {
        private String index;
        private String programId;
        private String url;
        final ProgramImgDownHelper helper;

        public DownOtherImgSubscriber(ProgramImgDownHelper helper, String programId, String index, String url) {
            this.helper = helper;
            this.programId = programId;
            this.index = index;
            this.url = url;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i("DownImgSubscriber", " onCompleted()");
        }

        @Override
        public void onNext(String path) {
            super.onNext(path);
            Log.i("DownImgSubscriber", "onNext: " + path);
            if (path == null || path.isEmpty()) {
                this.helper.downloadImgFail(this.programId, this.url, this.index);
            } else {
                this.helper.downloadImgSuccess(this.programId, this.index, path, this.url);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            this.helper.downloadImgFail(this.programId, this.url, this.index);
            Log.i("DownImgSubscriber", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Provides the context, the download use case and the EditTemplateHelper for each request, and
     * receives item, editing, cover, release and local-path notifications.
     */
    public interface ImgDownloadListener {
        void addImgItem(String path, String index);

        Context context();

        void coverFail();

        void editingFail();

        UseCase getDownloadImg();

        EditTemplateHelper getEditTemplateHelper();

        void releaseFail();

        void setLocalImgs(String path);

        void toContinueRelease();

        void toEditPic();
    }
}
