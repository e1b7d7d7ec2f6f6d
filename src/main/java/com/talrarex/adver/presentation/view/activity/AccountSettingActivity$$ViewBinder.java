/*
 * Binds the account settings activity's views and click handlers. `bind` looks up each required
 * view by id in `source`, then casts and stores five of them in the target's text and avatar
 * fields. It wires five row items to target methods through debouncing click listeners. `bind`
 * must run before any of these target fields are read. `unbind` clears only the stored view
 * fields.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.showmaker.R;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `findRequiredView` throws if the id is absent from `source`; the quoted description
        // names the field or method in that error message.
        view = finder.findRequiredView(source, R.id.text_industry_category, "field 'industryCategoryText'");
        // The cast goes to the declared type of the target field, so a layout view of another
        // class fails here at bind time rather than later.
        target.industryCategoryText = finder.castView(view, R.id.text_industry_category, "field 'industryCategoryText'");
        view = finder.findRequiredView(source, R.id.text_shop_name, "field 'shopName'");
        target.shopName = finder.castView(view, R.id.text_shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.text_tel, "field 'shopNumber'");
        target.shopNumber = finder.castView(view, R.id.text_tel, "field 'shopNumber'");
        view = finder.findRequiredView(source, R.id.text_shop_addr, "field 'shopAddress'");
        target.shopAddress = finder.castView(view, R.id.text_shop_addr, "field 'shopAddress'");
        view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.img_user_avatar, "field 'userIcon'");
        // The clickable rows are separate views from the text views filled above, so tapping
        // anywhere on a row triggers its handler.
        view = finder.findRequiredView(source, R.id.item_modify_avatar, "method 'setUserIconClicked'");
        // The debouncing listener suppresses rapid repeat taps, so one tap opens at most one
        // editor or dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.setUserIconClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.item_modify_shop_name, "method 'shopNameClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.shopNameClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.item_modify_industry_category, "method 'industryCategoryClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.industryCategoryClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.item_modify_tel, "method 'telClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.telClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.item_modify_shop_addr, "method 'shopAddrClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.shopAddrClicked();
            }
        });
    }

    /**
     * Only the view fields are nulled; the click listeners set in `bind` stay on the views.
     */
    @Override public void unbind(T target) {
        target.industryCategoryText = null;
        target.shopName = null;
        target.shopNumber = null;
        target.shopAddress = null;
        target.userIcon = null;
    }
}
