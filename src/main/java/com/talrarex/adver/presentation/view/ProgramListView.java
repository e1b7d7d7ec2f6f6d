package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.ScreenMsgModel;

/**
 * 节目列表视图所需方法的接口
 */
public interface ProgramListView extends LoadDataView{
    /**
     * 刷新屏幕返回数据处理
     * @param screenMsgModels
     */
    void showScreenMsg(ScreenMsgModel screenMsgModels);

}
