package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text editor of the text-edit screens: an EditText that can be set bold and given a shadow,
 * and whose colour may be given as a "#AARRGGBB" / "#RRGGBB" string.
 */
public class EditEditView extends EditText {

    private boolean bold;
    private boolean hasShadow;

    public EditEditView(Context context) {
        super(context);
    }

    public EditEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBoldText(boolean bold) {
        this.bold = bold;
        setTypeface(Typeface.create(getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
        invalidate();
    }

    public boolean isBold() {
        return bold;
    }

    public void setShadowText() {
        hasShadow = true;
        setShadowLayer(4, 3, 3, Color.argb(160, 0, 0, 0));
    }

    public void hideShadowText() {
        hasShadow = false;
        setShadowLayer(0, 0, 0, Color.TRANSPARENT);
    }

    public boolean isHasShadow() {
        return hasShadow;
    }

    /** Parses a colour such as "#80FF0000"; an unparsable string leaves the colour as it is. */
    public void setTextColor(String color) {
        try {
            setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            // keeps the current colour
        }
    }
}
