/*
 * Binds the five view fields of a video row holder to the views with matching ids in the row, and
 * clears them again on unbind. Each lookup uses findRequiredView, so a missing id fails with a
 * message that names the quoted field. castView then converts the found View to the field's
 * declared type.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class EditVideoListAdapter$VideoViewHolder$$ViewBinder<T extends com.talrarex.adver.presentation.view.adapter.EditVideoListAdapter.VideoViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.imageViewPreview = finder.castView((View) finder.findRequiredView(source, R.id.iv_preview, "field 'imageViewPreview'"), R.id.iv_preview, "field 'imageViewPreview'");
    target.mask = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.imageViewCheck = finder.castView((View) finder.findRequiredView(source, R.id.iv_check_mark, "field 'imageViewCheck'"), R.id.iv_check_mark, "field 'imageViewCheck'");
    target.squaredImageView = finder.castView((View) finder.findRequiredView(source, R.id.video_list_image, "field 'squaredImageView'"), R.id.video_list_image, "field 'squaredImageView'");
    target.videoTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_video_title, "field 'videoTitle'"), R.id.tv_video_title, "field 'videoTitle'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer keeps references to
   * the row's views.
   */
  @Override
  public void unbind(T target) {
    target.imageViewPreview = null;
    target.mask = null;
    target.imageViewCheck = null;
    target.squaredImageView = null;
    target.videoTitle = null;
  }
}
