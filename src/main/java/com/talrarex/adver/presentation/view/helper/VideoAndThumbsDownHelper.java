/*
 * Downloads a program's thumbnail images in parallel and its videos one at a time, tracks which
 * items succeeded or failed so failures can be retried, and rewrites URL lists arriving from the
 * JS side to point at local files. downVideoAndThumbs must run first because it stores the bean
 * list that every later step reads. Each thumbnail subscriber records its result, and loadOneEnd
 * reports to the listener once every item is accounted for. beginDownLoadVideo copies the beans
 * and walks them through chained downLoadVideoNext calls, each starting only after the previous
 * video finishes or is found on disk. All progress lives in shared fields, and destroy() cancels
 * the in-flight subscribers at the start of every run.
 */
package com.talrarex.adver.presentation.view.helper;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.DownLoadImg;
import com.talrarex.adver.domain.interactor.GetDownLoadVideo;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.model.model.JsVedioFromJsModel2;
import com.talrarex.adver.presentation.model.model.JsVedioThumbsModel;
import com.talrarex.adver.presentation.model.model.JsVedioThumbsModelBean;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 下载节目的视频截图和视频
 */
public class VideoAndThumbsDownHelper {

    private static final String TAG = "ThumbsDownHelper";
    /**
     * Thumbnail state codes returned by getDownThumbsState; the video codes below reuse the same
     * numbers.
     */
    public static final int DOWN_SUCCEED = 0;
    public static final int DOWN_FAIL = 1;
    public static final int DOWN_ING = 10;

    public static final int DOWN_VIDEO_SUCCEED = 0;
    public static final int DOWN_VIDEO_FAIL = 1;
    public static final int DOWN_VIDEO_ING = 10;

    private Context context;
    private JsVedioThumbsModel jsVedioThumbsModel;
    /**
     * Copies of thumbsBeanList made by beginDownLoadVideo; the chain itself works on the list
     * passed to downLoadVideoNext, which shadows this field.
     */
    private List<JsVedioThumbsModelBean> videoBeanList;
    /**
     * The same list object as jsVedioThumbsModel.getData(); the image subscribers overwrite
     * thumbs_url on these beans in place, and subscriber indexes are positions in this list.
     */
    private List<JsVedioThumbsModelBean> thumbsBeanList;

    /**
     * Size of the thumbnail batch; a retry leaves it unchanged, so successes plus errors again
     * reach it once the retried items finish.
     */
    private int loadTotal;
    /**
     * Every subscriber started since the last destroy(), thumbnail and video alike.
     */
    private ArrayList<DefaultSubscriber> subscribers = new ArrayList<>();
    /**
     * Keyed by the local file path returned by the download.
     */
    private HashMap<String,JsVedioThumbsModelBean> downLoadOKMap = new HashMap<>();//下载成功的视频截图
    /**
     * contains/remove in reDownVideoAndThumbs depend on JsVedioThumbsModelBean equality.
     */
    private ArrayList<JsVedioThumbsModelBean> errorThumbList = new ArrayList<>();//错误和截图地址
    private boolean downThumbsEnd = false;
    private boolean downThumbsOK = false;


    /**
     * Keyed by the original network video URL; each value is a bean copy whose video_url now holds
     * the local path.
     */
    private HashMap<String,JsVedioThumbsModelBean> downLoadVideoOKMap = new HashMap<>();//下载成功的视频
    /**
     * Holds the failed video and every item queued after it in that run.
     */
    private ArrayList<JsVedioThumbsModelBean> errorVideoList = new ArrayList<>();//错误的视频地址
    private boolean downVideoEnd = false;
    private boolean downVideoOK = false;

    /**
     * Reconfigured with setData before each video; when it is null, the chain ends as a failure.
     */
    private UseCase downLoadVideoUseCase;
    private ImgDownloadListener imgDownloadListener;

    // 为了能通过构造函数进行注入，需要添加此注入注解
    @Inject
    public VideoAndThumbsDownHelper() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * May stay null; every callback site checks for null first.
     */
    public void setListener(ImgDownloadListener imgDownloadListener) {
        this.imgDownloadListener = imgDownloadListener;
    }

    //下载节目相关图片
    public void downVideoAndThumbs(UseCase downloadImgUseCase, JsVedioThumbsModel jsVedioThumbsModel) {
        this.jsVedioThumbsModel = jsVedioThumbsModel;
        // Cancels every tracked subscriber, including video downloads still running, before the
        // new batch starts.
        destroy();
        downLoadOKMap.clear();
        errorThumbList.clear();
        downThumbsEnd = false;
        downThumbsOK = false;
        List<JsVedioThumbsModelBean> data = jsVedioThumbsModel.getData();
        if (data != null) {
            loadTotal = data.size();
            thumbsBeanList = jsVedioThumbsModel.getData();
            // The one use case instance is reconfigured on each pass, so its setParams must come
            // right before its own execute.
            for (int i = 0; i < thumbsBeanList.size(); i++) {
                JsVedioThumbsModelBean jsVedioThumbsModelBean = jsVedioThumbsModel.getData().get(i);
                String id = jsVedioThumbsModelBean.getId();
                int index = jsVedioThumbsModelBean.getIndex();
                String thumbs_url = jsVedioThumbsModelBean.getThumbs_url();

                // The target file is derived from the bean's id and index.
                File file = ProgramDirDataModel.getImageFile(context, id, "" + index);
                Log.i(TAG, "==thumbs_url==" + thumbs_url);
                ((DownLoadImg) downloadImgUseCase).setParams(thumbs_url, file);
                // i is the bean's position in thumbsBeanList, which the subscriber uses to find
                // the bean again. With an empty list, no subscriber starts and loadOneEnd is never
                // reached, so the state stays DOWN_ING.
                UpLoadVideoImageSubscriber upUpLoadSubscriber = new UpLoadVideoImageSubscriber(i);
                subscribers.add(upUpLoadSubscriber);
                downloadImgUseCase.execute(upUpLoadSubscriber);
            }
        } else {
            // No data means the batch ends as a failure at once; the listener is not called.
            downThumbsEnd = true;
            downThumbsOK = false;
        }
    }

    //重新下载上一次下载失败的图片
    public void reDownVideoAndThumbs(UseCase downloadImgUseCase) {
        downThumbsEnd = false;
        downThumbsOK = false;
        destroy();
        if (errorThumbList != null) {
            // Walks thumbsBeanList rather than errorThumbList so that i is the bean's real
            // position. This needs thumbsBeanList set by an earlier downVideoAndThumbs.
            for (int i = 0; i < thumbsBeanList.size(); i++) {
                JsVedioThumbsModelBean jsVedioThumbsModelBean = thumbsBeanList.get(i);
                if(errorThumbList.contains(jsVedioThumbsModelBean)){
                    // Removing the bean before restarting it keeps it from being counted twice
                    // against loadTotal when the retry reports.
                    errorThumbList.remove(jsVedioThumbsModelBean);
                    String id = jsVedioThumbsModelBean.getId();
                    int index = jsVedioThumbsModelBean.getIndex();
                    String thumbs_url = jsVedioThumbsModelBean.getThumbs_url();
                    File file = ProgramDirDataModel.getImageFile(context, id, "" + index);
                    ((DownLoadImg) downloadImgUseCase).setParams(thumbs_url, file);
                    UpLoadVideoImageSubscriber upUpLoadSubscriber = new UpLoadVideoImageSubscriber(i);
                    subscribers.add(upUpLoadSubscriber);
                    downloadImgUseCase.execute(upUpLoadSubscriber);
                }
            }
        } else {
            downThumbsEnd = true;
            downThumbsOK = false;
        }
    }

    //下载完成截图一个
    private void loadOneEnd() {
        // Example: with 5 thumbnails, 3 succeeded and 2 failed gives 5 == 3 + 2, so the batch ends
        // and DOWN_FAIL is reported. If all 5 succeed, onNext has already set downThumbsOK, so
        // DOWN_SUCCEED is reported.
        if(loadTotal == (downLoadOKMap.size()+errorThumbList.size())){
            downThumbsEnd = true;
            if(imgDownloadListener!=null){
                imgDownloadListener.setDownLoadEnd(getDownThumbsState());
            }
        }
    }
    //是否下载完成
    public boolean getDownThumbsOK() {
        return downThumbsOK;
    }

    //获取下载情况
    public int getDownThumbsState() {
        // Success takes priority; ended without success means failure; neither flag set means
        // still running.
        if(downThumbsOK){
            return DOWN_SUCCEED;
        }else {
            if(downThumbsEnd){
                return DOWN_FAIL;
            }else {
                return DOWN_ING;
            }
        }
    }
    public int getDownVideoState() {
        if(downVideoOK){
            return DOWN_VIDEO_SUCCEED;
        }else {
            if(downVideoEnd){
                return DOWN_VIDEO_FAIL;
            }else {
                return DOWN_VIDEO_ING;
            }
        }
    }
    /**
     * 开始下载视频 ，视频下载单个到本地再保存，依次连续下载，不并发下载
     */
    public void beginDownLoadVideo(UseCase downLoadVideoUseCase) {
        // Also cancels any unfinished thumbnail downloads.
        destroy();
        downVideoEnd = false;
        downVideoOK = false;
        errorVideoList.clear();
        // Without a prior thumbnail batch nothing starts, and the state stays DOWN_VIDEO_ING.
        if (thumbsBeanList != null) {
            this.downLoadVideoUseCase = downLoadVideoUseCase;
            videoBeanList = new ArrayList<>();
            //深拷贝 避免引用修改问题
            for (JsVedioThumbsModelBean jsVedioThumbsModelBean : thumbsBeanList) {
                JsVedioThumbsModelBean jsVedioThumbsModelBean1 = new JsVedioThumbsModelBean();
                jsVedioThumbsModelBean1.setThumbs_url(jsVedioThumbsModelBean.getThumbs_url());
                jsVedioThumbsModelBean1.setVideo_url(jsVedioThumbsModelBean.getVideo_url());
                jsVedioThumbsModelBean1.setIndex(jsVedioThumbsModelBean.getIndex());
                jsVedioThumbsModelBean1.setId(jsVedioThumbsModelBean.getId());
                videoBeanList.add(jsVedioThumbsModelBean1);
            }

            // An empty list starts nothing and fires no listener callback.
            if (videoBeanList.size() > 0) {
                Log.i(TAG, "====准备下载视频===");
                JsVedioThumbsModelBean jsVedioThumbsModelBean0 = videoBeanList.get(0);
                // The chain starts at position 0, and count is the full list size.
                downLoadVideoNext(videoBeanList, jsVedioThumbsModelBean0.getVideo_url(), jsVedioThumbsModelBean0.getId(), 0,videoBeanList.size());
            }
        }
    }

    //重新下载下载失败的视频
    public void reDownLoadVideo(UseCase downLoadVideoUseCase) {
        // Stored even when there is nothing to retry.
        this.downLoadVideoUseCase = downLoadVideoUseCase;
        if(errorVideoList!=null && errorVideoList.size()>0){
            Log.i(TAG,"=====重新下载失败视频===");
            downVideoEnd = false;
            downVideoOK = false;
            destroy();
            // The failed beans are copied before errorVideoList is cleared, so a failure in this
            // retry refills the list with fresh entries.
            ArrayList<JsVedioThumbsModelBean> vedioThumbsModelBeen = new ArrayList<>();
            for (JsVedioThumbsModelBean jsVedioThumbsModelBean : errorVideoList) {
                JsVedioThumbsModelBean jsVedioThumbsModelBean1 = new JsVedioThumbsModelBean();
                jsVedioThumbsModelBean1.setThumbs_url(jsVedioThumbsModelBean.getThumbs_url());
                jsVedioThumbsModelBean1.setVideo_url(jsVedioThumbsModelBean.getVideo_url());
                jsVedioThumbsModelBean1.setId(jsVedioThumbsModelBean.getId());
                jsVedioThumbsModelBean1.setIndex(jsVedioThumbsModelBean.getIndex());
                vedioThumbsModelBeen.add(jsVedioThumbsModelBean1);
            }
            errorVideoList.clear();
            JsVedioThumbsModelBean jsVedioThumbsModelBean0 = vedioThumbsModelBeen.get(0);
            downLoadVideoNext(vedioThumbsModelBeen, jsVedioThumbsModelBean0.getVideo_url(), jsVedioThumbsModelBean0.getId(), 0,vedioThumbsModelBeen.size());
        }
    }

    // index 为当前视频在 videoBeanList 中的位置
    private void downLoadVideoNext(List<JsVedioThumbsModelBean> videoBeanList,String video_url, String id, int index,int count) {
        // Each step handles the item at index and then moves to index + 1, either from here (file
        // already present) or from DownLoadVideoSubscriber.onNext.
        if (downLoadVideoUseCase != null) {
            // Takes the text between the last '/' and the last '.', so ".../a/clip.mp4" gives
            // "clip". A URL with no '.' after its last '/' makes substring throw.
            String name = video_url.substring(video_url.lastIndexOf("/") + 1, video_url.lastIndexOf("."));
            Log.i(TAG,"==name="+name);
            File file = ProgramDirDataModel.getVideoFile(context, id, "" + videoBeanList.get(index).getIndex(), name);
            Log.i(TAG, "====video_url===" + video_url + "=====exists=" + file.exists());
            // An existing file counts as already downloaded. The step records it and advances by
            // direct recursion, so a run of cached files nests one call per file.
            if (!file.exists()) {
                ((GetDownLoadVideo) downLoadVideoUseCase).setData(video_url, file);
                DownLoadVideoSubscriber subscriber = new DownLoadVideoSubscriber(videoBeanList,video_url, index,count);
                subscribers.add(subscriber);
                downLoadVideoUseCase.execute(subscriber);
            }else{
                JsVedioThumbsModelBean modelBean = videoBeanList.get(index);
                modelBean.setVideo_url(file.getPath());
                downLoadVideoOKMap.put(video_url, modelBean);
                // Example: with count 3, index 2 gives 2 + 1 == 3, so the whole run ends as a
                // success.
                if (index + 1 == count) {
                    downVideoEnd = true;
                    downVideoOK = true;
                    setDownLoadVideoEnd();
                } else if((videoBeanList.size())==count) {
                    JsVedioThumbsModelBean modelBean1 = videoBeanList.get(index + 1);
                    downLoadVideoNext(videoBeanList,modelBean1.getVideo_url(), modelBean1.getId(), index + 1,count);
                }else {
                    downVideoEnd = true;
                    downVideoOK = false;
                    setDownLoadVideoEnd();
                }
            }
        }else{
            // With no use case, the run ends as a failure at once and the listener is told.
            downVideoEnd = true;
            downVideoOK = false;
            setDownLoadVideoEnd();
        }
    }

    private void setDownLoadVideoEnd() {
        if(imgDownloadListener != null){
            imgDownloadListener.setDownLoadVideoEnd(getDownVideoState());
        }
    }

    /**
     * 获取视频
     * @param jsVedioFromJsModel2
     * @return
     */
    public JsVedioFromJsModel2 getJsVedioFromJsModel2(JsVedioFromJsModel2 jsVedioFromJsModel2) {
        // Only acts once at least one video is recorded as downloaded.
        if(jsVedioFromJsModel2!=null && downLoadVideoOKMap!=null && downLoadVideoOKMap.size()>0) {
            String ed_id = jsVedioFromJsModel2.getEd_id();//从Js传过来的节目id
            List<JsVedioFromJsModel2.UrlsBean> urls = jsVedioFromJsModel2.getUrls();//从Js传过来的节目视频列表
            Set<String> strings = downLoadVideoOKMap.keySet();
            String[] array = strings.toArray(new String[0]);

            // One arbitrary entry's id stands for the downloaded program; HashMap order is
            // unspecified, so which entry is used is not fixed.
            String string = array[0];
            JsVedioThumbsModelBean bean = downLoadVideoOKMap.get(string);
            String id = bean.getId();
            //判断是否是同个节目（准备本地视频时）
            if(id.equals(ed_id)){
                for (JsVedioFromJsModel2.UrlsBean urlsBean : urls) {
                    Log.i(TAG,"url:"+urlsBean.getUrl());
                    String replace = urlsBean.getUrl().replace("file://", "");
                    urlsBean.setUrl(replace);
                    //判断视频是否下载过
                    String video_url = urlsBean.getVideo_url();
                    Log.i(TAG,"网络视频路径："+video_url);
                    // Looks up the entry by network URL and swaps in the local path recorded for
                    // it.
                    if(strings.contains(video_url)){
                        JsVedioThumbsModelBean modelBean = downLoadVideoOKMap.get(video_url);
                        Log.i(TAG,"本地视频路径："+modelBean.getVideo_url());
                        urlsBean.setVideo_url(modelBean.getVideo_url());
                    }
                }
            }
        }
        // Returns the same object changed in place, or unchanged when any check fails.
        return jsVedioFromJsModel2;
    }
    /**
     * 获取网络视频
     * @param jsVedioFromJsModel2
     * @return
     */
    public JsVedioFromJsModel2 getJsNetVedioFromJsModel2(JsVedioFromJsModel2 jsVedioFromJsModel2) {
        if(jsVedioFromJsModel2!=null && thumbsBeanList!=null && thumbsBeanList.size()>0) {
            String ed_id = jsVedioFromJsModel2.getEd_id();//从Js传过来的节目id
            List<JsVedioFromJsModel2.UrlsBean> urls = jsVedioFromJsModel2.getUrls();//从Js传过来的节目视频列表
            // The first thumbnail bean's id identifies the program. Only the prefixes are
            // stripped; video URLs stay network addresses.
            JsVedioThumbsModelBean bean = thumbsBeanList.get(0);
            String id = bean.getId();
            //判断是否是同个节目（准备本地视频时）
            if(id.equals(ed_id)){
                for (JsVedioFromJsModel2.UrlsBean urlsBean : urls) {
                    Log.i(TAG,"url:"+urlsBean.getUrl());
                    String replace = urlsBean.getUrl().replace("file://", "");
                    urlsBean.setUrl(replace);
                }
            }
        }
        return jsVedioFromJsModel2;
    }
    /**
     * 过滤本地已经下载的视频
     * @param upload_jsVedioFromJsModel2
     * @return
     */
    public JsVedioFromJsModel2 filtRateUpVideo(JsVedioFromJsModel2 upload_jsVedioFromJsModel2) {
        Set<String> strings = downLoadVideoOKMap.keySet();
        if(upload_jsVedioFromJsModel2!=null && upload_jsVedioFromJsModel2.getUrls()!=null){
            List<JsVedioFromJsModel2.UrlsBean> urlsBeen = new ArrayList<>();
            // Matches are collected and removed after the loop, because removing from the list
            // while iterating it would throw ConcurrentModificationException. The prefix is
            // stripped from every entry, removed ones included.
            for (JsVedioFromJsModel2.UrlsBean urlsBean : upload_jsVedioFromJsModel2.getUrls()) {
                if(strings.contains(urlsBean.getVideo_url())){
                    urlsBeen.add(urlsBean);
                }
                String url = urlsBean.getUrl();
                Log.i(TAG,"==筛选=url="+url);
                if(url!=null){
                    urlsBean.setUrl(url.replace("file://",""));
                }
            }
            upload_jsVedioFromJsModel2.getUrls().removeAll(urlsBeen);
        }
        return  upload_jsVedioFromJsModel2;
    }
    /**
     *  过滤网络视频（http开头的视频地址）
     * @param upload_jsVedioFromJsModel2
     * @return
     */
    public JsVedioFromJsModel2 filtRateUpVideo2(JsVedioFromJsModel2 upload_jsVedioFromJsModel2) {
        if(upload_jsVedioFromJsModel2!=null && upload_jsVedioFromJsModel2.getUrls()!=null){
            List<JsVedioFromJsModel2.UrlsBean> urlsBeen = new ArrayList<>();
            for (JsVedioFromJsModel2.UrlsBean urlsBean : upload_jsVedioFromJsModel2.getUrls()) {
                // Drops entries whose video URL starts with "http", which also covers "https".
                if(urlsBean.getVideo_url().startsWith("http")){
                    urlsBeen.add(urlsBean);
                }
                String url = urlsBean.getUrl();
                Log.i(TAG,"==筛选=url="+url);
                if(url!=null){
                    urlsBean.setUrl(url.replace("file://",""));
                }
            }
            upload_jsVedioFromJsModel2.getUrls().removeAll(urlsBeen);
        }
        return  upload_jsVedioFromJsModel2;
    }
    public List<JsVedioThumbsModelBean> getJsVedioToJsModel() {

        return thumbsBeanList;
    }

    public void destroy() {
        // Cancels only subscribers still subscribed, then forgets all of them.
        for (DefaultSubscriber subscriber : subscribers) {
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.unsubscribe();
            }
        }
        subscribers.clear();
    }

    /**
     * Handles one video in a sequential chain; it keeps the chain's list, its position and the
     * total so that onNext can start the next item.
     */
    class DownLoadVideoSubscriber extends DefaultSubscriber<String> {

        private String video_url;//起始视频地址
        private int index;
        private int count;
        private List<JsVedioThumbsModelBean> videoBeanList;

        public DownLoadVideoSubscriber(List<JsVedioThumbsModelBean> videoBeanList,String video_url,  int index,int count) {
            this.videoBeanList =videoBeanList;
            this.video_url = video_url;
            this.index = index;
            this.count = count;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A download error ends the whole chain.
            loadVideoError();
            Log.i(TAG, "===下载失败==" + video_url);
        }

        /**
         * One failure ends the whole run. Items after this one are not downloaded and are added
         * to the retry list together with this one.
         */
        private void loadVideoError() {
            if(videoBeanList!=null){
                for (int i = index; i < videoBeanList.size(); i++) {
                    errorVideoList.add(videoBeanList.get(i));
                }
            }
            downVideoEnd = true;
            downVideoOK = false;
            setDownLoadVideoEnd();
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            // A null or empty result is treated the same as an error.
            if (s != null && !"".equals(s)) {
                Log.i(TAG, "===下载成功==" + s);
                if(videoBeanList!=null){
                    JsVedioThumbsModelBean modelBean = videoBeanList.get(index);
                    Log.i(TAG, "====JsVedioThumbsModelBean===" + modelBean.toString());
                    // The bean's video_url becomes the local path s, while the map key stays the
                    // original network URL.
                    modelBean.setVideo_url(s);
                    downLoadVideoOKMap.put(video_url, modelBean);
                    // The next step follows the same end, continue or fail rule as
                    // downLoadVideoNext's cached-file branch.
                    if (index + 1 == count) {
                        downVideoEnd = true;
                        downVideoOK = true;
                        setDownLoadVideoEnd();
                    } else if(videoBeanList.size()==count) {
                        JsVedioThumbsModelBean modelBean1 = videoBeanList.get(index + 1);
                        downLoadVideoNext(videoBeanList,modelBean1.getVideo_url(), modelBean1.getId(), index + 1,count);
                    }else {
                        downVideoEnd = true;
                        downVideoOK = false;
                        setDownLoadVideoEnd();
                    }
                }else{
                    // Without a list to continue from, the run ends as a failure.
                    downVideoEnd = true;
                    downVideoOK = false;
                    setDownLoadVideoEnd();
                }
            } else {
                Log.i(TAG, "===视频下载失败==");
                loadVideoError();
            }
        }
    }

    /**
     * Receives the result of one thumbnail download; index locates its bean in thumbsBeanList.
     */
    class UpLoadVideoImageSubscriber extends DefaultSubscriber<String> {

        private int index;

        public UpLoadVideoImageSubscriber(int index) {
            this.index = index;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(TAG, "==视频截图=" + index + "==下载失败==");
            addToErrorList(index);
            // Any single failure clears the success flag for the batch.
            downThumbsOK = false;
            loadOneEnd();
        }

        private void addToErrorList(int index) {
            if(thumbsBeanList!=null){
                errorThumbList.add(thumbsBeanList.get(index));
            }
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            if (s != null && !"".equals(s)) {
                Log.i(TAG, "==视频截图=" + index + "==下载成功==path: " + s);
                JsVedioThumbsModelBean bean = thumbsBeanList.get(index);
                bean.setThumbs_url("file://"+s);

                downLoadOKMap.put(s ,bean);
                if(imgDownloadListener!=null){
                    // Sends the updated bean as JSON each time a thumbnail succeeds.
                    imgDownloadListener.toLocalThumbs(new Gson().toJson(bean));
                }
                // Once every thumbnail has succeeded, the video flags are set to success too, and
                // the listener's video-end callback receives DOWN_VIDEO_SUCCEED.
                if(loadTotal == downLoadOKMap.size()){
                    downThumbsOK = true;
                    downThumbsEnd = true;
                    if(imgDownloadListener!=null){
                        downVideoEnd = true;
                        downVideoOK = true;
                        setDownLoadVideoEnd();
                    }
                }
            } else {
                addToErrorList(index);
                downThumbsOK = false;
            }
            // Runs on success and on empty results alike; onError makes its own call.
            loadOneEnd();
        }
    }

    /**
     * toLocalThumbs receives each finished bean as JSON; setDownLoadEnd and setDownLoadVideoEnd
     * receive the state codes defined above.
     */
    public interface ImgDownloadListener{
        Context context();
        void toLocalThumbs(String s);
        void setDownLoadEnd(int state);
        void beginDownLoadVideo();
        void setDownLoadVideoEnd(int state);
    }
}
