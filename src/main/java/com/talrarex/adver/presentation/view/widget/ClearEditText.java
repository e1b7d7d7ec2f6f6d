/*
 * The constructor takes the right compound drawable, sizes it to the text, hides it, then
 * registers itself for focus changes and adds a text watcher. Both paths toggle the icon through
 * setClearIconVisible, which swaps only the right drawable. onTouchEvent treats a release inside
 * the right padding strip as a tap on the icon.
 */
package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its right end (its drawableRight, or a default one), shown
 * while it has focus and text; tapping the icon empties it. onDestory drops its listeners.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {

    private Drawable clearDrawable;
    /**
     * Held in a field so that onDestory can remove this same instance.
     */
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Requiring focus keeps the icon hidden when text is set on an unfocused field.
            setClearIconVisible(hasFocus() && s.length() > 0);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Compound drawables are ordered left, top, right, bottom, so index 2 is the right one.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // A 42 px text size gives 42 by 42 bounds, which setCompoundDrawables uses as they are.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // Starts hidden even when a drawableRight was set in XML.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(watcher);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Passes the other three drawables back unchanged.
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon lies between getWidth() - getTotalPaddingRight() and getWidth() -
        // getPaddingRight(). With width 600, total right padding 70 and right padding 10, that is
        // x from 530 to 590. The check only counts when the icon is shown. The event still goes to
        // super, so normal cursor and focus handling continue.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
    }

    /** Drops the listeners so the activity is not held after it is destroyed. */
    public void onDestory() {
        setOnFocusChangeListener(null);
        removeTextChangedListener(watcher);
    }
}
