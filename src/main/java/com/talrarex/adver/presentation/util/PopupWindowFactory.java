/*
 * Shows a popup across the full width of the screen, sized to its content, at the bottom of a
 * parent view, and dims the hosting Activity window to alpha 0.6 while it is open. The dismiss
 * listener holds the same Activity and sets alpha back to 1, so the dimming set here is undone
 * when the popup closes.
 */
package com.talrarex.adver.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talrarex.showmaker.R;

public class PopupWindowFactory {

    public static PopupWindow showPopup(Context context, View view, View parent) {

        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        Activity activity = (Activity) context;
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop.setFocusable(true);//可获得焦点
        pop.setOutsideTouchable(false);//禁止外部点击触摸
        //设置pop消失监听事件
        pop.setOnDismissListener(new poponDismissListener(activity));
        //设置pop出现和消失时的动画
        pop.setAnimationStyle(R.style.popup_anim);
        // Offsets of 0 with Gravity.BOTTOM place the popup flush against the bottom of the
        // parent's window.
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //设置背景色
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // This sets the alpha of the whole window rather than adding a dim layer, so the activity
        // becomes partly transparent behind the popup.
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        return pop;
    }
    //pop消失监听
    static class poponDismissListener implements PopupWindow.OnDismissListener {

        Activity activity;
        public poponDismissListener(Activity activity) {
            this.activity = activity;
        }
        @Override
        public void onDismiss() {
            //设置背景色
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Alpha 1 makes the window fully opaque again, undoing the 0.6 that showPopup set.
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
    }

}
