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

/**
 * Holds one row's views and the model bound to it. ButterKnife fills the annotated fields in the
 * constructor.
 */
class BoughtTemplateListAdapter$ViewHolder extends RecyclerView.ViewHolder
  implements View.OnClickListener {

    @Bind(R.id.iv_bought_template_img)
  ImageView templateView;

    @Bind(R.id.tv_bought_template_name)
  TextView nameTextView;

    @Bind(R.id.tv_bought_template_preview_btn)
  TextView btnPreviewTextView;

    @Bind(R.id.tv_bought_template_ratio)
  TextView ratioTextView;

    @Bind(R.id.btn_star)
  StarButton starButton;
  StoreTemplateModel model;

  final BoughtTemplateListAdapter adapter;
  View rootView;
  long mLastClickTime = 0L;
  public BoughtTemplateListAdapter$ViewHolder(BoughtTemplateListAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    rootView = view;
    ButterKnife.bind(this, view);
    // The preview text and the whole row both report through onClick as child clicks.
    btnPreviewTextView.setOnClickListener(this);
    rootView.setOnClickListener(this);
  }

    @OnClick(2131689841)
  void starModel()
  {
    // The star animates to the opposite of the current mark before the listener check, so it
    // animates even when no listener is set.
    starButton.animateButtonBefore(!this.model.isIsMark());
      long now;
      if (adapter.itemClickListener != null) {
          // Uptime does not move with wall-clock changes, so the 300 ms window holds.
          // mLastClickTime changes only after a delivered click: last 1000, a click at 1250 is
          // dropped, one at 1301 passes.
          now = SystemClock.uptimeMillis();
          // ignore repeated clicks within 300 ms
          if (now - this.mLastClickTime <= 300L)
              return;
      } else {
          return;
      }

          adapter.itemClickListener.onTemplateClick(getAdapterPosition(), this.model);
          this.mLastClickTime = now;

  }

  @Override
  public void onClick(View view)
  {
    if (adapter.itemClickListener != null)
      adapter.itemClickListener.onTemplateChildClick(view, this.templateView, this.rootView, this.model);
  }
}
