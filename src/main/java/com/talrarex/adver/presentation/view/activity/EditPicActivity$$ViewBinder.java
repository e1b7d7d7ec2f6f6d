/*
 * Connects an EditPicActivity to its inflated layout. bind looks up each view id in source through
 * the finder, casts the view to the field's type and stores it on the target. It then attaches one
 * of the six listener classes to each clickable view, so a click reaches the matching handler
 * method on the activity. unbind reverses only the field part: it nulls the seven stored views and
 * does not remove the listeners from the views.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.adver.presentation.view.component.crop.EditPicView;
import com.talrarex.showmaker.R;

public class EditPicActivity$$ViewBinder<T extends EditPicActivity> implements ViewBinder<T> {

  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and its description string
    // names the field or method in the error; castView does the same when the view has the wrong
    // type. A layout mismatch therefore shows up at bind time rather than as a later null.
    view = (View) finder.findRequiredView(source, R.id.edit_pic_view, "field 'editPicView'");
    target.editPicView = (EditPicView) finder.castView(view, R.id.edit_pic_view, "field 'editPicView'");
    view = (View) finder.findRequiredView(source, R.id.ll_type_crop, "field 'llTypeCrop' and method 'selectCropType'");
    target.llTypeCrop = (LinearLayout) finder.castView(view, R.id.ll_type_crop, "field 'llTypeCrop'");
    view.setOnClickListener(
                    new EditPicActivity$$ViewBinder$1(EditPicActivity$$ViewBinder.this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_type_crop, "field 'tvTypeCrop'");
    target.tvTypeCrop = (TextView) finder.castView(view, R.id.tv_type_crop, "field 'tvTypeCrop'");
    view = (View) finder.findRequiredView(source, R.id.ll_type_original, "field 'llTypeOriginal' and method 'selectOriginalType'");
    target.llTypeOriginal = (LinearLayout) finder.castView(view, R.id.ll_type_original, "field 'llTypeOriginal'");
    view.setOnClickListener(
            new EditPicActivity$$ViewBinder$2(EditPicActivity$$ViewBinder.this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_type_original, "field 'tvTypeOriginal'");
    target.tvTypeOriginal = (TextView) finder.castView(view, R.id.tv_type_original, "field 'tvTypeOriginal'");
    view = (View) finder.findRequiredView(source, R.id.rotation_iv, "field 'rotation_iv' and method 'rotateImage'");
    target.rotation_iv = (ImageView) finder.castView(view, R.id.rotation_iv, "field 'rotation_iv'");
    view.setOnClickListener(
            new EditPicActivity$$ViewBinder$3(EditPicActivity$$ViewBinder.this, target));
    view = (View) finder.findRequiredView(source, R.id.mirror_iv, "field 'mirror_iv' and method 'mirrorImage'");
    target.mirror_iv = (ImageView) finder.castView(view, R.id.mirror_iv, "field 'mirror_iv'");
    view.setOnClickListener(
            new EditPicActivity$$ViewBinder$4(EditPicActivity$$ViewBinder.this, target));
    // The OK and cancel texts get click listeners only; the activity keeps no field for them, so
    // unbind has nothing to clear for these two.
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
    view.setOnClickListener(
            new EditPicActivity$$ViewBinder$5(EditPicActivity$$ViewBinder.this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view.setOnClickListener(
            new EditPicActivity$$ViewBinder$6(EditPicActivity$$ViewBinder.this, target));
  }

  /**
   * ButterKnife.unbind in the activity's onDestroy calls this. After it returns, the view fields
   * are null, which is why most of the activity's accessors check editPicView before use.
   */
  @Override public void unbind(T target) {
    target.editPicView = null;;
    target.llTypeCrop = null;;
    target.tvTypeCrop = null;;
    target.llTypeOriginal = null;;
    target.tvTypeOriginal = null;;
    target.rotation_iv = null;;
    target.mirror_iv = null;;
  }
}
