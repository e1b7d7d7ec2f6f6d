/*
 * Connects AccountAddrActivity's annotated fields and click methods to views in its layout. bind
 * looks up each required view by id, casts it into the target's field and attaches the two click
 * handlers. unbind clears the same four fields so the activity no longer holds the views.
 */
package com.talrarex.adver.presentation.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.adver.presentation.view.widget.ClearEditText;
import com.talrarex.showmaker.R;

public class AccountAddrActivity$$ViewBinder<T extends AccountAddrActivity> implements ViewBinder<T>
{
	public AccountAddrActivity$$ViewBinder()
	{
	}

	@Override
	public void bind(Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView fails with this description, naming the field and method, if the id is
		// absent. The found view stays in view so that one lookup serves both the field and its
		// listener.
		view = (View) finder.findRequiredView(source, R.id.toolbar_done, "field 'done' and method 'okClick'");
		target.done = (TextView) finder.castView(view, R.id.toolbar_done, "field 'done'");
		view.setOnClickListener(new AccountAddrActivity$$ViewBinder$1(this, target));
		target.editTextShopAddr = (ClearEditText)finder.castView((View) finder.findRequiredView(source, R.id.edit_shop_addr, "field 'editTextShopAddr'"), R.id.edit_shop_addr, "field 'editTextShopAddr'");
		view = (View) finder.findRequiredView(source, R.id.item_get_location, "field 'location' and method 'location'");
		target.location = (LinearLayout) finder.castView(view, R.id.item_get_location, "field 'location'");
		view.setOnClickListener(new AccountAddrActivity$$ViewBinder$2(this, target));
		target.root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'root'"), R.id.ll_root, "field 'root'");
	}

	@Override
	public void unbind(T target)
	{
		target.done = null;
		target.editTextShopAddr = null;
		target.location = null;
		target.root = null;
	}
}
