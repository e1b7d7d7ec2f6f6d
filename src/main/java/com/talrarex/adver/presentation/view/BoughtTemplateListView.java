package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

import java.util.Collection;

/**
 * Extends LoadDataView, so implementers also handle loading, errors, retry and context.
 */
public interface BoughtTemplateListView extends LoadDataView {
    /**
     * 更新页面
     */
    void notifyDataChanged();

    /**
     * 显示无数据
     */
    void showEmptyView();

    /**
     * 隐藏无数据
     */
    void hideEmptyView();

    /**
     * 清空list数据
     */
    void clearTemplates();

    /**
     * 设置刷新
     */
    void finishRefresh();

    /**
     * 插入所有的数据
     * @param templateModelCollection
     */
    void renderTemplates(Collection<StoreTemplateModel> templateModelCollection);

    /**
     * 插入数据在尾部
     * @param templateModelCollection
     */
    void appendTemplates(Collection<StoreTemplateModel> templateModelCollection);

    /**
     * 显示错误信息
     */
    void showTemplateError(String err);

    /**
     * 打开模板
     */
    void showTemplateDetail();

    /**
     * 加星或取消星
     * @param model
     * @param tag
     * @param success
     */
    void updateTemplate(StoreTemplateModel model, int tag, boolean success);

    /** Draws the star of the template with this id as given, without telling the other lists. */
    void setItemChecked(String templateId, boolean checked);

    /**
     * Takes a single model, unlike the Collection-based renderTemplates and appendTemplates.
     */
    void addTemplate(StoreTemplateModel storeTemplateModel);
}
