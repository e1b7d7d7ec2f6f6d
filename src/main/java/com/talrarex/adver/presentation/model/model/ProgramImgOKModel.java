/*
 * Tracks image download state for one program: the resource ids that arrived, the failures with
 * their index and path, and matching flags and a failure list for its cover. copy produces a
 * snapshot whose lists can be changed independently of the original.
 */
package com.talrarex.adver.presentation.model.model;

import java.util.ArrayList;
import java.util.List;

public class ProgramImgOKModel {
    /**
     * 节目的id
     */
    public String id;

    /**
     * 图片是否全部下载完
     */
    public boolean isDownloadOK=false;

    /**
     * 下载成功的资源id
     */
    public List<String> downloadImgOk = new ArrayList<>();

    /**
     * 下载失败的信息
     */
    public List<ItemBean> downloadImgFail = new ArrayList<>();
    public boolean haveCover = false;
    /**
     * 封面是否下载完成
     */
    public boolean isCoverDownloadOK=false;
    public List<String> coverImgFailList = new ArrayList<>();
    public boolean editing = false;

    /**
     * New lists are built and failure entries are copied field by field, so adding or removing
     * items on either model leaves the other unchanged; a null list in the source becomes an empty
     * one in the copy.
     */
    public ProgramImgOKModel copy() {
        ProgramImgOKModel model = new ProgramImgOKModel();
        model.id = this.id;
        model.isDownloadOK = this.isDownloadOK;
        model.haveCover = this.haveCover;
        model.isCoverDownloadOK = this.isCoverDownloadOK;
        model.editing =this.editing;
        model.downloadImgOk=new ArrayList<>();
        if (downloadImgOk!=null){
            model.downloadImgOk.addAll(downloadImgOk);
        }

        model.coverImgFailList = new ArrayList<>();
        if (coverImgFailList!=null){
            model.coverImgFailList.addAll(coverImgFailList);
        }

        model.downloadImgFail=new ArrayList<>();
        if (downloadImgFail!=null && !downloadImgFail.isEmpty()){
            for (ItemBean bean : downloadImgFail){
                ItemBean itemBean = new ItemBean();
                itemBean.index = bean.index;
                itemBean.path = bean.path;
                model.downloadImgFail.add(itemBean);
            }
        }
        return model;
    }

    /**
     * Index and path of one failed download.
     */
    public static class ItemBean {
        public String index;
        public String path;
    }
}
