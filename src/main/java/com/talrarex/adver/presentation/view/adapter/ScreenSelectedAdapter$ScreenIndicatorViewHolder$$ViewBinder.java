/*
 * Fills the indicator view holder's nine view fields from an item view. bind finds each id in the
 * source, casts the view to its field's type and assigns it, and unbind sets all nine back to
 * null. Compared with the ScreenViewHolder binder it adds only indicatorTitle, so its item layout
 * must hold that id as well as the eight shared ones.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

/**
 * Binds and releases the ScreenIndicatorViewHolder's annotated view fields by resource id
 * (layout activity_screen_selected_item_with_indicator).
 */
public class ScreenSelectedAdapter$ScreenIndicatorViewHolder$$ViewBinder<T extends com.talrarex.adver.presentation.view.adapter.ScreenSelectedAdapter.ScreenIndicatorViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the quoted field, if the id is absent. A layout without the
    // include title fails here, before any other field is set.
    target.indicatorTitle = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_selected_include_title, "field 'indicatorTitle'"), R.id.activity_screen_selected_include_title, "field 'indicatorTitle'");
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_selected_title, "field 'titleText'"), R.id.activity_screen_selected_title, "field 'titleText'");
    target.currentText = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_selected_current, "field 'currentText'"), R.id.activity_screen_selected_current, "field 'currentText'");
    // castView throws if the found view does not fit the field's type, and the message names the
    // field.
    target.lineingText = finder.castView((View) finder.findRequiredView(source, R.id.is_lineing_tv, "field 'lineingText'"), R.id.is_lineing_tv, "field 'lineingText'");
    target.orientationText = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_selected_orientation, "field 'orientationText'"), R.id.activity_screen_selected_orientation, "field 'orientationText'");
    target.horizontalText = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_selected_horizontal, "field 'horizontalText'"), R.id.activity_screen_selected_horizontal, "field 'horizontalText'");
    // This binder sets only fields. No click listener is attached to the check box or the root
    // layout here.
    target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_screen_check, "field 'checkBox'"), R.id.activity_screen_screen_check, "field 'checkBox'");
    target.rootLayout = finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'");
    target.nolineText = finder.castView((View) finder.findRequiredView(source, R.id.is_noline_text, "field 'nolineText'"), R.id.is_noline_text, "field 'nolineText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field means a holder that has been unbound keeps no references to views from
    // the old item layout.
    target.indicatorTitle = null;
    target.titleText = null;
    target.currentText = null;
    target.lineingText = null;
    target.orientationText = null;
    target.horizontalText = null;
    target.checkBox = null;
    target.rootLayout = null;
    target.nolineText = null;
  }
}
