/*
 * Binds the text editor and the size seek bar of EditTextActivityFragment's layout to its fields,
 * failing if either id is missing or has the wrong type. unbind clears both fields, so the
 * fragment keeps no views after ButterKnife.unbind.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talrarex.showmaker.R;

public class EditTextActivityFragment$$ViewBinder<T extends EditTextActivityFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.textEditor = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_text, "field 'textEditor'"), R.id.et_text, "field 'textEditor'");
        // The quoted name differs from the field it fills; it is used only in failure messages.
        target.seekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.sb_text, "field 'seekBarChangeText'"), R.id.sb_text, "field 'seekBarChangeText'");
    }

    @Override
    public void unbind(T target) {
        target.textEditor = null;
        target.seekBar = null;
    }
}
