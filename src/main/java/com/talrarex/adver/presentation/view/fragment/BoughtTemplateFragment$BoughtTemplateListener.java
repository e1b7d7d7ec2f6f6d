package com.talrarex.adver.presentation.view.fragment;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

/**
 * Interface for listening template list events.
 */
public interface BoughtTemplateFragment$BoughtTemplateListener {
    /**
     * needAdd receives the collected flag from updateTemplate. It is true when the item became
     * marked.
     */
    void onTemplateSelected(StoreTemplateModel selectedModel, boolean needAdd);
}
