/*
 * Wires a PayDialogFragment to the views of the source it is given. bind looks up six views by id,
 * casts each to its field's type and stores it, then attaches the four numbered listener classes
 * to the back, confirm and two payment-option views. unbind clears only the six view fields, and
 * the click listeners stay on their views. bind must run before any field or handler is used,
 * because every lookup is required.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class PayDialogFragment$$ViewBinder<T extends PayDialogFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout lacking any of these ids fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.iamgev, "field 'imagev'");
    // castView converts to the declared field type (ImageView or TextView) and throws if the found
    // view is of another class.
    target.imageView = finder.castView(view, R.id.iamgev, "field 'imagev'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.nameText = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_mob, "field 'tv_ret'");
    target.mobileText = finder.castView(view, R.id.tv_mob, "field 'tv_ret'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.moneyText = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.iv_select_alipay, "field 'iv_select_alipay'");
    target.alipaySelectIcon = finder.castView(view, R.id.iv_select_alipay, "field 'iv_select_alipay'");
    view = finder.findRequiredView(source, R.id.iv_select_weix, "field 'iv_select_weix'");
    target.weixinSelectIcon = finder.castView(view, R.id.iv_select_weix, "field 'iv_select_weix'");
    // Click-only views are not kept in fields; each gets its own listener holding the binder and
    // the target.
    view = finder.findRequiredView(source, R.id.beak_imagev, "method 'clearImageClicke'");
    view.setOnClickListener(new PayDialogFragment$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.confimation, "method 'confimationClick'");
    view.setOnClickListener(new PayDialogFragment$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.relative_alipay, "method 'alipayLayoutClick'");
    view.setOnClickListener(new PayDialogFragment$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.relative_weixi, "method 'weixLayoutClick'");
    view.setOnClickListener(new PayDialogFragment$$ViewBinder$4(this, target));
  }

  /**
   * After this the six fields stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.nameText = null;
    target.mobileText = null;
    target.moneyText = null;
    target.alipaySelectIcon = null;
    target.weixinSelectIcon = null;
  }
}
