package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;

/**
 * Star clicks arrive at onTemplateClick; preview and whole-row clicks arrive at
 * onTemplateChildClick.
 */
public interface BoughtTemplateListAdapter$OnTemplateItemClickListener{
        void onTemplateClick(int position, StoreTemplateModel model);
        void onTemplateChildClick(View v, View img, View rootView, StoreTemplateModel model);
    }
