package com.talrarex.adver.presentation.view.component.picturesview;

/**
 * An adapter whose items SimpleItemTouchHelperCallback can drag to a new place or swipe away.
 */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
