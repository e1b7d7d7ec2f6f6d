package com.talrarex.adver.presentation.view.widget.recyclview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of the card gallery: each card is as wide as the gallery less room on both
 * sides for the neighbours' edges (CardScaleHelper.PAGE_PADDING + SHOW_LEFT_CARD_WIDTH dp each),
 * and the first and last cards get extra margin so that they can be centred too.
 */
public class CardAdapterHelper {

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = parent.getWidth() - CardScaleHelper.dp(itemView.getContext(),
                2 * (CardScaleHelper.PAGE_PADDING + CardScaleHelper.SHOW_LEFT_CARD_WIDTH));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = CardScaleHelper.dp(itemView.getContext(), CardScaleHelper.PAGE_PADDING);
        itemView.setPadding(padding, 0, padding, 0);
        int edge = padding + CardScaleHelper.dp(itemView.getContext(), CardScaleHelper.SHOW_LEFT_CARD_WIDTH);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.setMargins(position == 0 ? edge : 0, lp.topMargin, position == itemCount - 1 ? edge : 0, lp.bottomMargin);
        itemView.setLayoutParams(lp);
    }
}
