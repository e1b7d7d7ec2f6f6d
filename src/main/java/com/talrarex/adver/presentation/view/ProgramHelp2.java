package com.talrarex.adver.presentation.view;

/**
 * 处理播放逻辑的View
 */
public interface ProgramHelp2 {

    /**
     * 加载节目列表
     * @param channel
     * @param arraySring
     */
    void getLoadProgramList(String channel,String arraySring);

    /**
     * 获取当前节目列表
     * @param channel
     * @param arraySring
     */
    void getCurrentProgram(String channel,String arraySring);


    /**
     * 显示删除模式
     * @param id
     */
    void showDeleteModel(int id);

    /**
     * 显示删除UI
     */
    void showDeleteUI();

    /**
     * 隐藏删除UI
     */
    void hideDeleteUI();

    /**
     * 删除点击事件
     */
    void deleteButtonClick();

    /**
     * 网络删除节目
     */
    void getSelectedProgramToDel();

    /**
     * 删除界面完成
     * @param isSuccess
     */
    void done(boolean isSuccess);

    /**
     * 休眠
     */
    void breadDelPresenter();

    /**
     * 获取是否为删除模式
     * @return
     */
    boolean getIsShowDeleteModel();
}
