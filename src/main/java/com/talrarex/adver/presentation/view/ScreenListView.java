package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.CurrentProgramModel;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.model.model.ScreenStateModel;

import java.util.Collection;

/**
 * 屏幕列表视图所需方法的接口
 */
public interface ScreenListView extends LoadDataView {
    /**
     * 传输当前hardIDs
     * @param hardIDs
     */
    void renderScreenList(Collection<ScreenListModel> hardIDs);

    /**
     * 加载屏幕列表结束
     * @param isCreat 是否需要重新创建屏幕列表
     * @param erry 错误码
     */
    void loadScreenListEnd(boolean isCreat, int erry);

    /**
     * 加载现在播放节目
     * @param hardID 屏幕序列号
     * @param type 结果类型
     * @param currentModel 正常返回时的数据
     */
    void loadCurrnetProgramEnd(String hardID, int type, CurrentProgramModel currentModel);

    /**
     * 加载屏幕状态
     * @param hardID 屏幕序列号
     * @param type 结果类型
     * @param stateModel 正常返回时的数据
     * @param currentModel
     */
    void loadScreenStateEnd(String hardID, int type, ScreenStateModel stateModel, CurrentProgramModel currentModel);

    /**
     * 获取屏幕状态错误
     * @param message 错误消息
     */
    void errerScreenData(String message);

    /**
     * Takes a ScreenListBeanModel collection, separate from the ScreenListModel collection given
     * to renderScreenList. The two callbacks carry different model types, so an implementer must
     * handle each one.
     */
    void renderScreenListBean(Collection<ScreenListBeanModel> subList);

    /**
     * Takes no arguments, so any page or filter state must be held by the implementer.
     */
    void reFreshScreenList();
}
