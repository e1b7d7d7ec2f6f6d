package com.talrarex.adver.presentation.view.activity;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class EditTextActivityV$4 implements ViewTreeObserver.OnGlobalLayoutListener {
  EditTextActivityV$4(EditTextActivityV argument) {
    this.activity = argument;
  }

  final EditTextActivityV activity;

  /**
   * The keyboard counts as shown when the part of the screen hidden from the window exceeds one
   * third of the screen height.
   */
  @Override public void onGlobalLayout() {
    //判断窗口可见区域大小
    Rect r = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
    //如果屏幕高度和Window可见区域高度差大于整个屏幕高度的1/3，则表示软件盘显示
    int heightDifference = activity.screenHeight - (r.bottom - r.top + activity.statusHeight);
    Log.e("MainActivity", "screenHeight:" + activity.screenHeight
        + "  r.bottom: " + r.bottom + "  r.top:" + r.top
        + "  stateHeight:" + activity.statusHeight
        + "=heightDifference=" + heightDifference
    );
    boolean hasChanged = heightDifference > (activity.screenHeight / 3);
    if (hasChanged) {//软件盘显示
      activity.lastLayout.setVisibility(View.VISIBLE);
      activity.bottomLayout.setVisibility(View.VISIBLE);
      activity.lineLayout.setVisibility(View.VISIBLE);
      ViewGroup.LayoutParams layoutParams = activity.lastLayout.getLayoutParams();
      // In that case lastLayout grows to 72 + 920 = 992, covering the status bar and keyboard
      // area.
      layoutParams.height = activity.statusHeight + heightDifference;
      layoutParams.width = activity.screenWidth;
      activity.lastLayout.setLayoutParams(layoutParams);
      activity.showKeyboardTab();
      activity.keyboardOpen = true;
    } else {  //软件盘隐藏
      activity.styleLayout.setVisibility(View.VISIBLE);
      activity.showStyleTab();
      activity.keyboardOpen = false;
    }
  }
}
