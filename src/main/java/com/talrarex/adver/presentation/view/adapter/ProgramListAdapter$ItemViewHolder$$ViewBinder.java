/*
 * Binds the eight view fields of a ProgramListAdapter.ItemViewHolder to child views of a source by
 * resource id, and releases them again. bind fetches each view with a required lookup and then
 * casts it to the field's declared type. unbind sets the same eight fields back to null.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class ProgramListAdapter$ItemViewHolder$$ViewBinder<T extends ProgramListAdapter.ItemViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines does the same two steps. The lookup fails if the id is absent from
        // the source. The cast then fits the view to the field's type. The quoted text names the
        // field in any failure message.
        view = finder.findRequiredView(source, R.id.activity_screen_list_item_root, "field 'root'");
        target.root = finder.castView(view, R.id.activity_screen_list_item_root, "field 'root'");
        view = finder.findRequiredView(source, R.id.activity_screen_list_item_img, "field 'img'");
        target.img = finder.castView(view, R.id.activity_screen_list_item_img, "field 'img'");
        view = finder.findRequiredView(source, R.id.activity_screen_list_item_title, "field 'title'");
        target.title = finder.castView(view, R.id.activity_screen_list_item_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.activity_screen_list_item_percentage, "field 'percentage'");
        target.percentage = finder.castView(view, R.id.activity_screen_list_item_percentage, "field 'percentage'");
        view = finder.findRequiredView(source, R.id.activity_screen_list_item_duration, "field 'duration'");
        target.duration = finder.castView(view, R.id.activity_screen_list_item_duration, "field 'duration'");
        view = finder.findRequiredView(source, R.id.activity_screen_list_item_check, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.activity_screen_list_item_check, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.screen_linearlayout, "field 'screen_linearlayout'");
        target.screenLayout = finder.castView(view, R.id.screen_linearlayout, "field 'screen_linearlayout'");
        view = finder.findRequiredView(source, R.id.activity_screen_list_item_img_playing, "field 'item_imag_playing'");
        target.playingImg = finder.castView(view, R.id.activity_screen_list_item_img_playing, "field 'item_imag_playing'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the fields that bind set, so the holder no longer refers to the
        // inflated row's views once it is unbound.
        target.root = null;
        target.img = null;
        target.title = null;
        target.percentage = null;
        target.duration = null;
        target.checkBox = null;
        target.screenLayout = null;
        target.playingImg = null;
    }
}
