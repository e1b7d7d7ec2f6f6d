package com.talrarex.adver.presentation.view.adapter;

import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Plays the card animation on a long press.
 */
class CardAdapter$2 implements View.OnLongClickListener {
    final CardAdapter adapter;

    final CardView cardView;

    CardAdapter$2(CardAdapter adapter, CardView cardView) {
        this.adapter = adapter;
        this.cardView = cardView;
    }

    @Override
    public boolean onLongClick(View view) {
        CardAdapter.animateCard(adapter, cardView);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
