/*
 * Builds a vertical stack of a tab row, a one-pixel divider and a frame that layers the content
 * view, a dimming mask and the popup views in that order. setDropDownMenu must run before any tab
 * exists; it fills the tab row and the popup frame in step, so tab i and popup child i share an
 * index. currentTabPosition is the shared state: switchMenu sets it, closeMenu clears it to -1,
 * and setTabText reads it.
 */
package com.talrarex.adver.presentation.view.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs above a content view. Tapping a tab drops its popup view down over the content
 * (with a dimming mask); tapping it again, another tab's popup, or the mask closes it.
 * setTabText renames the tab whose popup is open.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Package-visible so that GirdDropDownAdapter colours its checked row the same as a selected
     * tab.
     */
    static final int SELECTED_COLOR = 0xFF479DDC;
    static final int UNSELECTED_COLOR = 0xFF333333;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Holds one popup per tab, at the same child index as that tab in tabMenuView.
     */
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /** The tab whose popup is open, or -1. */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View underline = new View(context);
        underline.setBackgroundColor(0xFFCCCCCC);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The mask sits above the content and below the popups, so a tap outside an open popup
        // lands on it and closes the menu.
        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Not added to the layout here; setDropDownMenu adds it last, so it draws over the mask.
        popupMenuViews = new FrameLayout(context);
    }

    /** One tab per text, each opening the popup view at the same index, over contentView. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // The check runs before anything is removed, so a mismatched call leaves the current menu
        // as it was.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // Clearing all three views makes the method safe to call again to rebuild the menu.
        tabMenuView.removeAllViews();
        popupMenuViews.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            // Converts 12 dp to pixels and truncates, e.g. density 2.0 gives 24 px.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setText(tabTexts.get(i));
            tab.setTextColor(UNSELECTED_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Width 0 with weight 1 shares the row equally, e.g. three tabs each get a third.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View popup = popupViews.get(i);
            // A view can have only one parent, and addView throws if it already has one.
            if (popup.getParent() != null) {
                ((android.view.ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            // Wrap-content height lets the popup drop only as far as its content, leaving the mask
            // visible below it.
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // The old index may point at a tab that was just removed.
        currentTabPosition = -1;
        // Index 0 keeps the content beneath the mask and the popups.
        containerView.addView(contentView, 0);
        maskView.setVisibility(GONE);
        containerView.addView(maskView);
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews);
    }

    /** Renames the tab whose popup is open. */
    public void setTabText(String text) {
        // With no popup open, the call does nothing.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        // The guard makes repeated closes harmless.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(UNSELECTED_COLOR);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(int position) {
        // Computed before closeMenu resets the position to -1. Tapping the open tab only closes
        // it; with tab 1 open, tapping tab 2 closes 1 and then opens 2.
        boolean reopen = position != currentTabPosition;
        closeMenu();
        if (reopen) {
            currentTabPosition = position;
            ((TextView) tabMenuView.getChildAt(position)).setTextColor(SELECTED_COLOR);
            popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
            popupMenuViews.setVisibility(VISIBLE);
            maskView.setVisibility(VISIBLE);
        }
    }
}
