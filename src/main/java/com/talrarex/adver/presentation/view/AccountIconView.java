/*
 * LoadDataView that sets, refreshes and crops an account icon, and exposes the icon's on-screen
 * bounds.
 */
package com.talrarex.adver.presentation.view;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface AccountIconView extends LoadDataView {
    void setIconPath(String resString);
    void refreshIcon();
    Rect getIconRect();
    Bitmap cropIcon(Rect rect);
}
