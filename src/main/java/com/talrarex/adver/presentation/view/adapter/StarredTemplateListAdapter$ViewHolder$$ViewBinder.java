/*
 * Fills the view fields of a StarredTemplateListAdapter.ViewHolder from its row and clears them
 * again. bind looks up each id in source through the Finder, which fails when a required view is
 * absent, and then casts the view to the field's type. The star button also gets the $1 listener,
 * so its clicks reach the holder's onStarButtonClick rather than the holder's own onClick. unbind
 * sets the same six fields to null, and after that the holder's views can no longer be used.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.adver.presentation.view.widget.StarButton;
import com.talrarex.showmaker.R;

public class StarredTemplateListAdapter$ViewHolder$$ViewBinder<T extends StarredTemplateListAdapter.ViewHolder> implements ViewBinder<T> {
  public StarredTemplateListAdapter$ViewHolder$$ViewBinder() {
  }

  @Override
  public void bind(Finder finder, T target, Object source) {
    target.templateView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_starred_template_img, "field 'templateView'"), R.id.iv_starred_template_img, "field 'templateView'");
    target.nameTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_starred_template_name, "field 'nameTextView'"), R.id.tv_starred_template_name, "field 'nameTextView'");
    target.btnPreviewTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_starred_template_preview_btn, "field 'btnPreviewTextView'"), R.id.tv_starred_template_preview_btn, "field 'btnPreviewTextView'");
    target.ratioTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_starred_template_ratio, "field 'ratioTextView'"), R.id.tv_starred_template_ratio, "field 'ratioTextView'");
    target.ivTip = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'"), R.id.iv_tip, "field 'ivTip'");
    // The star view is looked up once and kept in a local, so the same instance gets both the
    // field cast and the click listener.
    View view = (View)finder.findRequiredView(source, R.id.btn_star, "field 'starButton' and method 'starModel'");
    target.starButton = (StarButton)finder.castView(view, R.id.btn_star, "field 'starButton'");
    view.setOnClickListener(new StarredTemplateListAdapter$ViewHolder$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target) {
    target.templateView = null;
    target.nameTextView = null;
    target.btnPreviewTextView = null;
    target.ratioTextView = null;
    target.ivTip = null;
    target.starButton = null;
  }
}
