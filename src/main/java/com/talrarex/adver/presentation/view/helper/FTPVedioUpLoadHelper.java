/*
 * Checks a local video file's MD5 through a server use case and reports the outcome through a
 * callback. For the list entry at a given index, it hashes the file, builds a GUID-based name that
 * keeps the file extension, and configures the use case with the user, click count, group and ids.
 * It then executes the use case with an MD5Subscriber that carries the same values. That
 * subscriber is also appended to a list the caller supplies and shares with this helper. The
 * subscriber calls commitDataSuccess when errorCode is 0, and commitDataFail on an error, a null
 * result or missing FTP credentials.
 */
package com.talrarex.adver.presentation.view.helper;

import android.util.Log;

import com.talrarex.adver.domain.DataMD5;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetUploadCheckMd5;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.model.model.JsVedioFromJsModel2;
import com.talrarex.adver.presentation.util.GUID;
import com.talrarex.adver.presentation.util.ftp.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FTPVedioUpLoadHelper {
    /**
     * Held as UseCase but cast to GetUploadCheckMd5 before use, so any other type fails with
     * ClassCastException.
     */
    private UseCase getUploadCheckMd5;
    private String userId;
    /**
     * Sent as a string both to the use case and to each subscriber.
     */
    private int clickCount;
    private static final String TAG="FTPVedioUpLoadHelper";
    /**
     * Owned by the caller; each check appends its subscriber here and the helper never removes
     * entries.
     */
    private ArrayList<MD5Subscriber> md5SubscriberArrayList;
    private CallBeak callBeak;
    interface CallBeak{
    void commitDataSuccess();
    void commitDataFail();


  }
    public FTPVedioUpLoadHelper(CallBeak callBeak,UseCase getUploadCheckMd5, String userId,int clickCount, ArrayList<MD5Subscriber> md5SubscriberArrayList) {
        this.callBeak=callBeak;
        this.getUploadCheckMd5 = getUploadCheckMd5;
        this.userId = userId;
        this.clickCount=clickCount;
        this.md5SubscriberArrayList=md5SubscriberArrayList;
    }
    /**
     * index must be within urls, or List.get throws before any file work happens.
     */
    private void upLoadOneVideoAndThumbMD5(List<JsVedioFromJsModel2.UrlsBean> urls, String groupId,String ed_id, final int index) {
        final JsVedioFromJsModel2.UrlsBean urlsBean=urls.get(index);
        final File file1 = new File(urlsBean.getVideo_url());
        if (file1.exists()) {
            String md5ByFile = MD5Utils.getFileMD5(file1);
            // A null or empty ed_id becomes 0; non-numeric text throws NumberFormatException.
            int parseEd_id = Integer.parseInt(ed_id == null || "".equals(ed_id)?"0":ed_id);
            int parseIndex=urlsBean.getIndex();
            String absolutePath=file1.getAbsolutePath();
            // keep the file extension (if any) for the generated name
            int dotIndex = absolutePath.lastIndexOf(".");
            // For example, "/sdcard/a.mp4" gives ".mp4", and a path with no dot gives "".
            String substring = dotIndex >= 0 ? absolutePath.substring(dotIndex) : "";
            String newName=GUID.getGUID()+substring;
            ((GetUploadCheckMd5) getUploadCheckMd5).setData(userId,clickCount+"",groupId,"视频类型",md5ByFile,parseIndex,parseEd_id);
            MD5Subscriber vedio = new MD5Subscriber(clickCount+"",groupId,"视频类型",md5ByFile,parseIndex,parseEd_id,newName,file1.getAbsolutePath(), file1.length());
            md5SubscriberArrayList.add(vedio);
             getUploadCheckMd5.execute(vedio);


        } else {
          // A missing file is reported as a failure without calling the use case.
          callBeak.commitDataFail();
        }

    }
    private class MD5Subscriber extends DefaultSubscriber<DataMD5> {
        private final String clickCount;
        private final String groupId;
        private final String resourceType;
        private final String md5ByFile;
        private final int parseIndex;
        private final int parseEd_id;
        private final String newName;
        private final String absolutePath;
        private final long length;

        public MD5Subscriber(String clickCount, String groupId, String resourceType, String md5ByFile, int parseIndex, int parseEd_id, String newName, String absolutePath, long length) {
            this.clickCount = clickCount;
            this.groupId = groupId;
            this.resourceType = resourceType;
            this.md5ByFile = md5ByFile;
            this.parseIndex = parseIndex;
            this.parseEd_id = parseEd_id;
            this.newName = newName;
            this.absolutePath = absolutePath;
            this.length = length;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(TAG,"===验证文件 失败=="+"onError="+e.getMessage());
            // Any error from the use case is reported as a failure.
            callBeak.commitDataFail();
        }

        @Override
        public void onNext(final  DataMD5 dataMD5) {
            super.onNext(dataMD5);
            Log.i(TAG,"===验证文件=="+"onNext="+"isnull="+(dataMD5==null)+(dataMD5!=null?dataMD5.errorCode:""));
            if (dataMD5 != null) {
                if (dataMD5.errorCode == 0) {
                    callBeak.commitDataSuccess();
                } else {
                    String ftcusername = dataMD5.ftpUsername;
                    String ftpurl = dataMD5.ftpUrl;
                    String ftppassword = dataMD5.ftpPassword;
                    String ed_id2Str = dataMD5.ftpPort;
                    // An empty or null port becomes 0, as with ed_id above.
                    int ed_id2 = Integer.parseInt( ed_id2Str==null||"".equals(ed_id2Str)?"0":ed_id2Str );
                    // Any null or empty credential ends the check as a failure.
                    if (ftppassword == null || ftpurl == null || ftcusername == null || "".equals(ftppassword) || "".equals(ftpurl)
                            || "".equals(ftcusername)) {

                        callBeak.commitDataFail();
                        return;

                    }

                }
            } else {
                callBeak.commitDataFail();

            }
            return;

        }
    }
}
