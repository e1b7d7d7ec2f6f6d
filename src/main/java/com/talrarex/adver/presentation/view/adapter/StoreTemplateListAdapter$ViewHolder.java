package com.talrarex.adver.presentation.view.adapter;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.widget.StarButton;
import com.talrarex.showmaker.R;

class StoreTemplateListAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.iv_template_img)
    ImageView templateView;
    @Bind(R.id.tv_template_name)
    TextView nameTextView;
    @Bind(R.id.tv_template_preview_btn)
    TextView btnPreviewTextView;
    @Bind(R.id.tv_template_ratio)
    TextView ratioTextView;

    @Bind(R.id.iv_tip)
    ImageView ivTip;//免费，已购


    @Bind(R.id.btn_star)
    StarButton starButton;
    StoreTemplateModel model;
    final StoreTemplateListAdapter adapter;
    long lastClickTime = 0;
    View rootView;

    public StoreTemplateListAdapter$ViewHolder(StoreTemplateListAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.rootView = rootView;
        // Binding must come before the listeners below, since those fields are null until it runs.
        ButterKnife.bind(this, rootView);

        btnPreviewTextView.setOnClickListener(this);
        // The preview text and the row both go to onClick, which passes the clicked view first so
        // the listener can tell them apart.
        this.rootView.setOnClickListener(this);
    }

    @OnClick({R.id.btn_star})
    void onStarButtonClick() {
        // The animation runs on every click, even when the 300 ms check drops the call.
        starButton.animateButtonBefore(!(this.model.isIsMark()));

        if (adapter.listener != null) {
            long now = SystemClock.uptimeMillis();
            // lastClickTime moves only when a call goes through, so clicks within 300 ms of the
            // last delivered one are dropped.
            if (now - lastClickTime > 300) {
                adapter.listener.onTemplateStarClicked(this.getAdapterPosition(), this.model);
                lastClickTime = now;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTemplateItemClicked(v, templateView, rootView, model);
        }
    }
}
