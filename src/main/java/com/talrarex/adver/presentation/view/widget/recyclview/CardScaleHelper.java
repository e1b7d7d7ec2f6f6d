package com.talrarex.adver.presentation.view.widget.recyclview;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a horizontal RecyclerView into a card gallery: scrolling snaps a card to the centre, the
 * centred card is full height and its neighbours shrink to 90%, and the listener hears the
 * index of the centred card. The position is tracked from the scroll offset: one card width
 * (the page) per card.
 */
public class CardScaleHelper {

    static final int PAGE_PADDING = 15;
    static final int SHOW_LEFT_CARD_WIDTH = 15;
    private static final float SCALE = 0.9f;

    /** Hears the index of the card now in the centre. */
    public interface ChangePositionListener {
        void currentPosition(int position);
    }

    private final ChangePositionListener listener;
    private RecyclerView recyclerView;
    private int onePageWidth;
    private int currentItemPos;
    private int currentItemOffset;

    public CardScaleHelper(ChangePositionListener listener) {
        this.listener = listener;
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0) {
                    currentItemOffset += dx;
                    computeCurrentItemPos();
                    onScrolledChangedCallback();
                }
            }
        });
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        initWidth2();
    }

    /**
     * Measures the page once the gallery is laid out, then scrolls to the current card (the snap
     * centres it).
     */
    public void initWidth2() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                onePageWidth = recyclerView.getWidth()
                        - dp(recyclerView.getContext(), 2 * (PAGE_PADDING + SHOW_LEFT_CARD_WIDTH));
                recyclerView.smoothScrollToPosition(currentItemPos);
                onScrolledChangedCallback();
                listener.currentPosition(currentItemPos);
            }
        });
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    /** Makes the tracked offset match the current card, e.g. after the list changed. */
    public void setCurrentItemOffset() {
        currentItemOffset = currentItemPos * onePageWidth;
    }

    private void computeCurrentItemPos() {
        if (onePageWidth <= 0) {
            return;
        }
        if (Math.abs(currentItemOffset - currentItemPos * onePageWidth) >= onePageWidth) {
            currentItemPos = currentItemOffset / onePageWidth;
            listener.currentPosition(currentItemPos);
        }
    }

    /** Scales the centred card and its neighbours by how far the gallery is between cards. */
    private void onScrolledChangedCallback() {
        if (onePageWidth <= 0 || recyclerView.getLayoutManager() == null) {
            return;
        }
        int offset = currentItemOffset - currentItemPos * onePageWidth;
        float percent = (float) Math.max(Math.abs(offset) * 1.0 / onePageWidth, 0.0001);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        View left = currentItemPos > 0 ? lm.findViewByPosition(currentItemPos - 1) : null;
        View current = lm.findViewByPosition(currentItemPos);
        View right = lm.findViewByPosition(currentItemPos + 1);
        if (left != null) {
            left.setScaleY((1 - SCALE) * percent + SCALE);
        }
        if (current != null) {
            current.setScaleY((SCALE - 1) * percent + 1);
        }
        if (right != null) {
            right.setScaleY((1 - SCALE) * percent + SCALE);
        }
    }
}
