package com.talrarex.adver.presentation.view.component.memory;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Clears the views of a finished activity that InputMethodManager still holds in its private
 * fields, so the activity can be garbage collected. Fields the platform hides are skipped.
 */
public class IMMLeaks {

    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Only views of this activity are cleared; a view of another one means the
                // manager has moved on, so the rest is left alone.
                if (value instanceof View) {
                    if (((View) value).getContext() != destContext) {
                        break;
                    }
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                // The field does not exist or cannot be reached on this platform version.
            }
        }
    }
}
