/*
 * Starts downloads for the template editing screen. Each method takes a local target file from
 * ProgramDirDataModel, hands the URL and file to the given use case, and executes it with the
 * caller's subscriber, so results arrive through that subscriber.
 */
package com.talrarex.adver.presentation.view.helper;

import android.content.Context;
import android.util.Log;

import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.DownLoadHtml;
import com.talrarex.adver.domain.interactor.DownLoadImg;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;

import java.io.File;

/**
 * 编辑模板页面的帮助类
 */
public class EditTemplateHelper {
    /**
     * 下载pg对应的html文件
     */
    public void downloadHtml(Context context, UseCase uc, DefaultSubscriber subscriber, String pgUrl) {
        Log.i("EditTemplateHelper", "downLoadHtml:" + pgUrl);
        // uc must be a DownLoadHtml or the cast fails. The parameters are set before execute so
        // the run uses them.
        File htmlFile = ProgramDirDataModel.getHtmlFile(context);
        ((DownLoadHtml) uc).setParams(pgUrl, htmlFile);
        uc.execute(subscriber);
    }

    /**
     * 下载封面
     */
    public void downloadCoverImg(Context ctx, UseCase uc, DefaultSubscriber subscriber, String url, String prgMd5) {
        Log.i("EditTemplateHelper", "downloadImgCover");
        // The cover file is keyed by prgMd5. uc must be a DownLoadImg.
        File img = ProgramDirDataModel.getCoverImageFile(ctx, prgMd5);
        ((DownLoadImg) uc).setParams(url, img);
        uc.execute(subscriber);
    }

    /**
     * 下载模板对应的图片，如果不是web图片则不下载
     */
    public void downloadImg(Context ctx, UseCase uc, DefaultSubscriber subscriber, String url, String prgMd5, String vid) {
        Log.i("EditTemplateHelper", "downloadImg");
        //不是web图片直接返回
        if (url.startsWith("http")) {
            // The prefix check also admits "https" URLs. For any other URL nothing executes and
            // the subscriber gets no callback.
            File img = ProgramDirDataModel.getImageFile(ctx, prgMd5, vid);
            ((DownLoadImg) uc).setParams(url, img);
            uc.execute(subscriber);
        }
    }
}
