package com.talrarex.adver.presentation.view.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarex.showmaker.R;

/**
 * Views are looked up once per holder. contentImage and deviceImage stay null until a bind picks
 * them by orientation.
 */
public class CardAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public ImageView contentImage;
    public ImageView deviceImage;
    public FrameLayout verticalImageLayout;
    public LinearLayout horizontalImageLayout;
    public CardView cardRoot;
    public LinearLayout screenDataLayout;
    public TextView emptyTextView;
    public TextView playContent;
    public TextView playingLabel;
    public View rootView;
    public TextView screenName;
    public ImageView newsHorizontal;
    public ImageView newsVertical;
    final CardAdapter adapter;

    public CardAdapter$ViewHolder(CardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.rootView = view;
        this.cardRoot = ((CardView) view.findViewById(R.id.screen_item_layout_root));
        this.screenName = ((TextView) view.findViewById(R.id.screen_name));
        // Made visible once here; bind never hides either view.
        this.screenName.setVisibility(View.VISIBLE);
        this.cardRoot.setVisibility(View.VISIBLE);
        this.screenDataLayout = ((LinearLayout) view.findViewById(R.id.screen_data_layout));
        this.playContent = ((TextView) view.findViewById(R.id.play_content));
        this.playingLabel = ((TextView) view.findViewById(R.id.is_playing));
        this.emptyTextView = ((TextView) view.findViewById(R.id.screen_text_null));
        // Horizontal and vertical image containers; each bind shows exactly one and sets the other
        // to GONE.
        this.horizontalImageLayout = ((LinearLayout) view.findViewById(R.id.imge_layout_heng));
        this.verticalImageLayout = ((FrameLayout) view.findViewById(R.id.imge_layout_shu));
        // Per-orientation news badges; bind sets only the badge of the current orientation.
        this.newsHorizontal = ((ImageView) view.findViewById(R.id.news_h));
        this.newsVertical = ((ImageView) view.findViewById(R.id.news_shu));
    }
}
