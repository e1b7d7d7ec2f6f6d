/*
 * Binds the seven view fields of a news row holder to the views with matching ids in the row, and
 * sets them to null on unbind. Each lookup uses findRequiredView, so an absent id fails with a
 * message built from the quoted name. castView then converts the found view to the field's
 * declared type, such as RelativeLayout, CheckBox or ImageView.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class NewsListAdapter$ItemViewHolder$$ViewBinder<T extends com.talrarex.adver.presentation.view.adapter.NewsListAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.root = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_list_item_root, "field 'root'"), R.id.activity_screen_list_item_root, "field 'root'");
    target.img = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_list_item_img, "field 'img'"), R.id.activity_screen_list_item_img, "field 'img'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_list_item_title, "field 'title'"), R.id.activity_screen_list_item_title, "field 'title'");
    target.percentage = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_list_item_percentage, "field 'percentage'"), R.id.activity_screen_list_item_percentage, "field 'percentage'");
    target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_list_item_check, "field 'checkBox'"), R.id.activity_screen_list_item_check, "field 'checkBox'");
    // The quoted names for this field and the next are the strings shown in lookup failure
    // messages for screenLayout and playingImage.
    target.screenLayout = finder.castView((View) finder.findRequiredView(source, R.id.screen_linearlayout, "field 'screen_linearlayout'"), R.id.screen_linearlayout, "field 'screen_linearlayout'");
    target.playingImage = finder.castView((View) finder.findRequiredView(source, R.id.activity_screen_list_item_img_playing, "field 'item_imag_playing'"), R.id.activity_screen_list_item_img_playing, "field 'item_imag_playing'");
  }

  /**
   * Clears every field that bind assigned, so the holder drops its references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.root = null;
    target.img = null;
    target.title = null;
    target.percentage = null;
    target.checkBox = null;
    target.screenLayout = null;
    target.playingImage = null;
  }
}
