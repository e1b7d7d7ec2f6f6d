/*
 * Keeps the state for a video-selection dialog: vedioUrls holds entries of the form
 * "localPath=:=videoUrl", and the optional JsVedioFromJsModel2 holds UrlsBean records that are
 * kept in step with it. setJsVideoModel seeds the entries from existing beans. processImg appends
 * picked entries and adds items to the view and beans to the model, and delItem removes the
 * matching entry and bean. selItem looks up an entry's video URL by its local path. setVedio
 * renumbers the beans to the view's final order, hands the model to the view and dismisses the
 * dialog; onDismiss clears the list and the edited flag.
 */
package com.talrarex.adver.presentation.presenter;

import android.graphics.Bitmap;
import android.util.Log;

import com.talrarex.adver.presentation.model.model.JsVedioFromJsModel2;
import com.talrarex.adver.presentation.util.BitmapUtils;
import com.talrarex.adver.presentation.view.VedioListDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VedioListDialogPresenter implements Presenter {

    private VedioListDialogView vedioListDialogView;

    /**
     * Set true by itemMove and reset by onDismiss.
     */
    private boolean edited = false;

    /**
     * Each entry's first "=:=" segment is the local file path and its second is the video URL; the
     * path is the key used for lookups.
     */
    private List<String> vedioUrls = new ArrayList<>();

    private JsVedioFromJsModel2 jsVedioFromJsModel;

    private static final String TAG = "VedioListPresenter";

    /**
     *处理选中的视频文件
     * @param paths 参数：文件路径=:=对应的视频地址
     */
    public void processImg(List<String> paths){
        // Every path is appended, even one whose file is missing, so vedioUrls can hold entries
        // with no matching view item.
        vedioUrls.addAll(paths);
        Log.i(TAG, "===选中的视频个数（不能超过4个）==" + vedioUrls.size());
        if (vedioListDialogView!= null && paths!= null){
           //---------追加选中的视频----------
            for (String path : paths){
                // For "/x/a.mp4=:=v1", split[0] is the file path and split[1] the video URL; a
                // path with no separator has no split[1].
                String[] split = path.split("=:=");
                File file = new File(split[0]);
                // Missing files get neither a view item nor a bean.
                if (file.exists()){
                    Bitmap bitmap = BitmapUtils.loadBitmapFile(file);
                    vedioListDialogView.addItem(file.getAbsolutePath(),bitmap);
                    if (jsVedioFromJsModel != null){
                        List<JsVedioFromJsModel2.UrlsBean> urls = jsVedioFromJsModel.getUrls();
                        if (urls != null){
                            JsVedioFromJsModel2.UrlsBean urlsBean = new JsVedioFromJsModel2.UrlsBean();
                            urlsBean.setVideo_url(split[1]);
                            // The new bean's index is the list size before adding; with two beans
                            // present, the next one gets index 2.
                            urlsBean.setIndex(urls.size());
                            urlsBean.setUrl(split[0]);
                            urls.add(urlsBean);
                        }
                    }
                }
            }
        }
    }

    public void setView(VedioListDialogView vedioListDialogView) {
        Log.i(TAG, "====setView===");
        this.vedioListDialogView = vedioListDialogView;
    }

    public void initVedioUrls(JsVedioFromJsModel2 jsVedioModel) {
    }

    /**
     * Clears only the entries and the flag; the model and the view reference are kept.
     */
    public void onDismiss() {
        vedioUrls.clear();
        edited = false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        this.vedioListDialogView = null;
    }

    /**
     * imgList is the view's final list of local paths in display order; an empty list closes the
     * dialog without changing the model.
     */
    public void setVedio(List<String> imgList) {
        //---处理选择的视频地址，转换相关格式，显示播放界面-----
        if (vedioListDialogView == null){
            return;
        }

        if (imgList.size() == 0){
            vedioListDialogView.dismissFragmentNoContent();
            return;
        }

        if (jsVedioFromJsModel != null){
            List<JsVedioFromJsModel2.UrlsBean> urls = jsVedioFromJsModel.getUrls();
            if (urls != null){
                for (int i = 0;i< imgList.size();i++){
                    String path = imgList.get(i);
                    int urlSize = urls.size();
                    Log.i("VedioListPresenter", "===imgList size==" + imgList.size() + "=====path=" + path);
                    for(int j = 0;j< urlSize ;j++){
                        JsVedioFromJsModel2.UrlsBean urlsBean = urls.get(j);
                        if (path.equals(urlsBean.getUrl())){
                            Log.i(TAG, "==点击完成==UrlsBean==" + urlsBean.toString());
                            Log.i(TAG, "==i==" + i);
                            urlsBean.setUrl("file://" + urlsBean.getUrl());
                            urlsBean.setIndex(i);
                            urls.set(j,urlsBean);
                            break;
                        }
                    }
                }
                jsVedioFromJsModel.setUrls(urls);
            }
        }
        // The view receives the model even when it is null.
        vedioListDialogView.setVideo(jsVedioFromJsModel);
        vedioListDialogView.dismissFragment();
    }

    public void itemMove() {
        edited = true;
    }

    /**
     * Finds the first entry whose path segment equals pathS and passes that entry's video-URL
     * segment to the view; with no match the view is not called.
     */
    public void selItem(int pos, String ed_id, String pathS, String pathC, float ed_seconds) {
        if (vedioListDialogView == null || vedioUrls == null){
            return;
        }
        Iterator<String> iterator = vedioUrls.iterator();
        while (iterator.hasNext()){
            String path = iterator.next();
            String[] split = path.split("=:=");
            Log.i(TAG, "====pathS==" + pathS + "====split[0]==" + split[0]);
            if (pathS.equals(split[0])){
                Log.i(TAG, "====selItem==" + split[1]);
                vedioListDialogView.selItem(pos,ed_id,pathS,split[1]);
                break;
            }
        }
    }

    public void delVedioUrl(String pic_Path) {

    }

    /**
     * pos indexes the view's image list; the matching entry and the bean whose url equals that
     * path are both removed. The view's delItem runs even when pos is out of range.
     */
    public void delItem(int pos) {
        if (vedioListDialogView != null){
            List<String> imageList = vedioListDialogView.getImageList();
            String pic_path = "";
            String delStr = "";
            if (imageList.size() > pos){
                String imagePath = imageList.get(pos);
                for (String path : vedioUrls){
                    String[] split = path.split("=:=");
                    if (imagePath.equals(split[0])){
                        delStr = path;
                        pic_path = split[0];
                        break;
                    }
                }
                vedioUrls.remove(delStr);
                if (jsVedioFromJsModel != null){
                    List<JsVedioFromJsModel2.UrlsBean> urls = jsVedioFromJsModel.getUrls();
                    if (urls != null){
                        JsVedioFromJsModel2.UrlsBean removeUrlModel = null;
                        for (JsVedioFromJsModel2.UrlsBean urlsBean : urls){
                            if (pic_path.equals(urlsBean.getUrl())){
                                removeUrlModel  = urlsBean;
                                break;
                            }
                        }
                        urls.remove(removeUrlModel);
                    }
                }
            }
            vedioListDialogView.delItem(pos);
        }
    }

    public void addItem(int imageSelectorCountDefault) {
        Log.i(TAG, "===vedioListDialogView isnull==" + (vedioListDialogView == null));
        if (vedioListDialogView != null){
            vedioListDialogView.addItem(imageSelectorCountDefault);
        }
    }

    /**
     * Appends one entry per bean in the form "url=:=video_url=:=20"; the lookups here read only
     * the first two segments. Entries are added without clearing, so earlier entries stay unless
     * onDismiss ran first.
     */
    public void setJsVideoModel(JsVedioFromJsModel2 jsVideoModel) {
        this.jsVedioFromJsModel = jsVideoModel;
        if (jsVedioFromJsModel != null){
            List<JsVedioFromJsModel2.UrlsBean> urls = jsVedioFromJsModel.getUrls();
            if (urls != null){
                for (JsVedioFromJsModel2.UrlsBean urlsBean : urls){
                    vedioUrls.add(urlsBean.getUrl() + "=:=" + urlsBean.getVideo_url() + "=:=20");
                }
            }
        }
    }
}
