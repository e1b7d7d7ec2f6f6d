/*
 * Connects the edit-picture screen's views to an EditPicActivityV instance. bind looks up each
 * required view by id inside source and casts it into the matching target field. For the clickable
 * views, it also attaches a listener that calls the matching handler on the target. unbind clears
 * the view fields again. The description strings name the field and/or method involved, and they
 * appear in the error message when a required view is missing from the layout.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.view.component.crop.EditPicView;

public class EditPicActivityV$$ViewBinder<T extends EditPicActivityV> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. For a view that has both a field and a handler, the
   * listener goes on the same View object that was just cast into the field. Views must already be
   * inflated when this runs, or the required lookups fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pic_view, "field 'editPicView'");
    target.editPicView = finder.castView(view, R.id.edit_pic_view, "field 'editPicView'");
    view = finder.findRequiredView(source, R.id.ll_type_crop, "field 'llTypeCrop' and method 'selectCropType'");
    target.llTypeCrop = finder.castView(view, R.id.ll_type_crop, "field 'llTypeCrop'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // selectCropType once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCropType();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_crop, "field 'tvTypeCrop'");
    target.tvTypeCrop = finder.castView(view, R.id.tv_type_crop, "field 'tvTypeCrop'");
    view = finder.findRequiredView(source, R.id.ll_type_original, "field 'llTypeOriginal' and method 'selectOriginalType'");
    target.llTypeOriginal = finder.castView(view, R.id.ll_type_original, "field 'llTypeOriginal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectOriginalType();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_original, "field 'tvTypeOriginal'");
    target.tvTypeOriginal = finder.castView(view, R.id.tv_type_original, "field 'tvTypeOriginal'");
    view = finder.findRequiredView(source, R.id.rotation_iv, "field 'rotation_iv' and method 'rotateImage'");
    target.rotation_iv = finder.castView(view, R.id.rotation_iv, "field 'rotation_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rotateImage();
      }
    });
    view = finder.findRequiredView(source, R.id.mirror_iv, "field 'mirror_iv' and method 'mirrorImage'");
    target.mirror_iv = finder.castView(view, R.id.mirror_iv, "field 'mirror_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mirrorImage();
      }
    });
    // tv_ok and tv_cancel are looked up only to attach their listeners. No target field holds
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.okClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  /**
   * Nulls only the seven fields assigned in bind. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.editPicView = null;
    target.llTypeCrop = null;
    target.tvTypeCrop = null;
    target.llTypeOriginal = null;
    target.tvTypeOriginal = null;
    target.rotation_iv = null;
    target.mirror_iv = null;
  }
}
