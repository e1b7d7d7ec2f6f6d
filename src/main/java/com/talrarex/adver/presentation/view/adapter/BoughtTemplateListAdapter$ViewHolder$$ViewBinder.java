/*
 * Binds the views of one bought-template row onto a BoughtTemplateListAdapter.ViewHolder and later
 * clears them. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on the target, then attaches the star-button click listener. unbind nulls the same
 * five view fields.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrarex.adver.presentation.view.widget.StarButton;
import com.talrarex.showmaker.R;

public class BoughtTemplateListAdapter$ViewHolder$$ViewBinder<T extends BoughtTemplateListAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.templateView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_bought_template_img, "field 'templateView'"), R.id.iv_bought_template_img, "field 'templateView'"));
    target.nameTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bought_template_name, "field 'nameTextView'"), R.id.tv_bought_template_name, "field 'nameTextView'"));
    target.btnPreviewTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bought_template_preview_btn, "field 'btnPreviewTextView'"), R.id.tv_bought_template_preview_btn, "field 'btnPreviewTextView'"));
    target.ratioTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bought_template_ratio, "field 'ratioTextView'"), R.id.tv_bought_template_ratio, "field 'ratioTextView'"));
    // The star view is looked up once and used twice: it is cast into starButton, then given the
    // listener that calls starModel.
    View view = (View)finder.findRequiredView(source, R.id.btn_star, "field 'starButton' and method 'starModel'");
    target.starButton = ((StarButton)finder.castView(view, R.id.btn_star, "field 'starButton'"));
    // The listener holds this target, so each row's star clicks reach that row's own holder.
    view.setOnClickListener(new BoughtTemplateListAdapter$ViewHolder$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target)
  {
    target.templateView = null;
    target.nameTextView = null;
    target.btnPreviewTextView = null;
    target.ratioTextView = null;
    target.starButton = null;
  }
}
