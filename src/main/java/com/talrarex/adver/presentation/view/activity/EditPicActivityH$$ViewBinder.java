/*
 * Connects EditPicActivityH to its layout. bind looks up each id with findRequiredView, casts it
 * into the matching activity field with castView, and puts a DebouncingOnClickListener on the
 * clickable views that calls the matching activity method. unbind clears the seven fields that
 * bind set.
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

public class EditPicActivityH$$ViewBinder<T extends EditPicActivityH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needs the view, so an error for a
    // missing id points at it.
    view = (View) finder.findRequiredView(source, R.id.edit_pic_view, "field 'editPicView'");
    target.editPicView = (EditPicView) finder.castView(view, R.id.edit_pic_view, "field 'editPicView'");
    view = (View) finder.findRequiredView(source, R.id.ll_type_crop, "field 'llTypeCrop' and method 'selectCropType'");
    target.llTypeCrop = (LinearLayout) finder.castView(view, R.id.ll_type_crop, "field 'llTypeCrop'");
    // The debouncing listener drops rapid repeat clicks before they reach selectCropType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCropType();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type_crop, "field 'tvTypeCrop'");
    target.tvTypeCrop = (TextView) finder.castView(view, R.id.tv_type_crop, "field 'tvTypeCrop'");
    view = (View) finder.findRequiredView(source, R.id.ll_type_original, "field 'llTypeOriginal' and method 'selectOriginalType'");
    target.llTypeOriginal = (LinearLayout) finder.castView(view, R.id.ll_type_original, "field 'llTypeOriginal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOriginalType();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type_original, "field 'tvTypeOriginal'");
    target.tvTypeOriginal = (TextView) finder.castView(view, R.id.tv_type_original, "field 'tvTypeOriginal'");
    view = (View) finder.findRequiredView(source, R.id.rotation_iv, "field 'rotation_iv' and method 'rotateImage'");
    target.rotation_iv = (ImageView) finder.castView(view, R.id.rotation_iv, "field 'rotation_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotateImage();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mirror_iv, "field 'mirror_iv' and method 'mirrorImage'");
    target.mirror_iv = (ImageView) finder.castView(view, R.id.mirror_iv, "field 'mirror_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mirrorImage();
      }
    });
    // tv_ok and tv_cancel are only looked up to attach click handlers and are never stored in
    // fields.
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners stay on the views, which keeps calls on the
   * activity null-checked after this.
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
