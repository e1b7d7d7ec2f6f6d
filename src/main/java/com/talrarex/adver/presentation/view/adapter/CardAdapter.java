/*
 * Shows one card per ScreenListModel in a RecyclerView, choosing a vertical or horizontal image
 * layout from the model's ret value and a text or program preview from its status.
 * onBindViewHolder records the model in currentModel, and updateImageVisibility and the status
 * switch then both read it, so those steps must stay in that order. CardAdapterHelper is told
 * about each created and bound card, and resetWithScaleHelper pairs a full refresh with
 * CardScaleHelper setup. A tap opens TestProgramListActivity for that screen, and a long press
 * plays a card animation.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.view.activity.TestProgramListActivity;
import com.talrarex.adver.presentation.view.widget.recyclview.CardAdapterHelper;
import com.talrarex.adver.presentation.view.widget.recyclview.CardScaleHelper;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    /**
     * This empty list is replaced by the constructor argument, so getItemCount uses whatever list
     * the caller passed.
     */
    private List<ScreenListModel> models = new ArrayList<>();
    final Context context;
    /**
     * Holds the model of the card being bound; it is only meaningful during bindViewHolder and is
     * overwritten on every bind.
     */
    private ScreenListModel currentModel;
    private CardAdapterHelper cardHelper = new CardAdapterHelper();

    public CardAdapter(List<ScreenListModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    private void playCardAnimation(final CardView cardView) {
        // The loaded animation gets an overshoot interpolator, so it runs past its end values and
        // settles back.
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.root_ainmation);
        animation.setInterpolator(new OvershootInterpolator());
        cardView.startAnimation(animation);
    }

    /**
     * Listeners are rebuilt on every bind so that a recycled card opens the screen it now shows,
     * not the one it showed before.
     */
    private void setCardListeners(CardView cardView, final ScreenListModel model) {
        cardView.setOnClickListener(new CardClickListener(this, model));
        cardView.setOnLongClickListener(new CardLongClickListener(this, cardView));
    }

    /**
     * Parameter order is text view, its visibility, layout, its visibility; callers pass the raw
     * values 0 and 4, which match View.VISIBLE and View.INVISIBLE.
     */
    private void setViewVisibility(TextView textView, int textVisibility, LinearLayout layout, int layoutVisibility) {
        Log.e("CardAdapter", "==setViewVisibility==" + textVisibility + "====" + layoutVisibility);
        layout.setVisibility(layoutVisibility);
        textView.setVisibility(textVisibility);
    }

    /**
     * ret == 1 selects the vertical image views and layout, and any other value selects the
     * horizontal ones. deviceImage and contentImage are looked up here on each bind, so they point
     * at whichever orientation the current model uses, and the status switch acts on those.
     */
    private void updateImageVisibility(ViewHolder holder) {
        if (this.currentModel.getRet() == 1) {
            View root = holder.rootView;
            holder.deviceImage = ((ImageView) root.findViewById(R.id.img_xbh_shu));
            holder.deviceImage.setVisibility(View.VISIBLE);
            holder.contentImage = ((ImageView) root.findViewById(R.id.img));
            holder.contentImage.setVisibility(View.VISIBLE);
            holder.horizontalImageLayout.setVisibility(View.GONE);
            holder.verticalImageLayout.setVisibility(View.VISIBLE);
            // The news marker is hidden, keeping its space, when the count is 0 or the status is
            // 0; otherwise it is shown.
            if ((this.currentModel.getCount() == 0) || (this.currentModel.getStatus() == 0)) {
                holder.newsVertical.setVisibility(View.INVISIBLE);
            } else {
                holder.newsVertical.setVisibility(View.VISIBLE);
            }
        } else {

            View root = holder.rootView;
            holder.deviceImage = ((ImageView) root.findViewById(R.id.img_xbh));
            holder.deviceImage.setVisibility(View.VISIBLE);
            holder.contentImage = ((ImageView) root.findViewById(R.id.img_h));
            holder.contentImage.setVisibility(View.VISIBLE);
            holder.horizontalImageLayout.setVisibility(View.VISIBLE);
            holder.verticalImageLayout.setVisibility(View.GONE);

            if ((this.currentModel.getCount() == 0) || (this.currentModel.getStatus() == 0)) {
                holder.newsHorizontal.setVisibility(View.INVISIBLE);
            } else {
                holder.newsHorizontal.setVisibility(View.VISIBLE);
            }
        }


    }

    // lets the long-click listener run the private card animation
    static void animateCard(CardAdapter adapter, CardView cardView) {
        adapter.playCardAnimation(cardView);
    }

    /**
     * Inflates the card layout and lets CardAdapterHelper adjust it before the holder looks up its
     * child views.
     */
    public ViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        this.cardHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(this, view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        this.cardHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        // Must be set before updateImageVisibility, which reads currentModel instead of taking the
        // model as an argument.
        this.currentModel = this.models.get(position);
        Log.e("CardAdapter", "====position===" + position + "====" + this.currentModel.toString());
        updateImageVisibility(holder);
        holder.screenName.setText(this.currentModel.getName());
        int status = this.currentModel.getStatus();
        // Status decides what the card shows: 0, 2 and 3 hide the content image and show a status
        // message in place of the data layout. 1 shows the current program's image and name when
        // there is one and otherwise falls back to the status 0 message. Other values leave the
        // switch without changes.
        switch (status) {
            default:
                break;
            case 0:
                holder.contentImage.setVisibility(4);
                setViewVisibility(holder.emptyTextView, 0, holder.screenDataLayout, 4);
                holder.emptyTextView.setText(this.context.getString(R.string.screen_state_0));

                Log.e("CardAdapter", position + "==noline==" + status);
                break;
            case 1:

                Log.e("CardAdapter", position + "==isnull==" + (null != currentModel.getCurrentProgramModel()));

                if (null != currentModel.getCurrentProgramModel()) {
                    holder.deviceImage.setVisibility(View.VISIBLE);
                    setViewVisibility(holder.emptyTextView, 4, holder.screenDataLayout, 0);
                    // Glide is given the application context, so the load follows the
                    // application's lifecycle rather than a screen's; DiskCacheStrategy.ALL keeps
                    // both source and resized images on disk.
                    Glide.with(this.context.getApplicationContext()).load(this.currentModel.getCurrentProgramModel().getImgurl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.contentImage);
                    holder.playContent.setText(this.currentModel.getCurrentProgramModel().getName());
                } else {
                    holder.contentImage.setVisibility(4);
                    setViewVisibility(holder.emptyTextView, 0, holder.screenDataLayout, 4);
                    holder.emptyTextView.setText(this.context.getString(R.string.screen_state_0));

                    Log.e("CardAdapter", position + "==isnull====" + status);
                }

                break;
            case 2:
                holder.contentImage.setVisibility(4);
                setViewVisibility(holder.emptyTextView, 0, holder.screenDataLayout, 4);
                holder.emptyTextView.setText(this.context.getString(R.string.screen_state_2));
                Log.e("CardAdapter", position + "==没有播放节目==" + status);
                break;
            case 3:
                holder.contentImage.setVisibility(4);
                setViewVisibility(holder.emptyTextView, 0, holder.screenDataLayout, 4);
                holder.emptyTextView.setText(this.context.getString(R.string.no_program));
        }
        setCardListeners(holder.cardRoot, currentModel);
    }

    /**
     * Refreshes all cards first, then lets the scale helper recompute its offset and widths.
     */
    public void resetWithScaleHelper(CardScaleHelper scaleHelper) {
        notifyDataSetChanged();
        scaleHelper.setCurrentItemOffset();
        scaleHelper.initWidth2();
    }

    /**
     * Replaces the list without any notify call; the RecyclerView keeps showing the old rows until
     * a refresh such as resetWithScaleHelper.
     */
    public void setModels(List<ScreenListModel> models) {
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.createCardViewHolder(viewGroup, i);
    }


    /**
     * Captures the model at bind time; on tap it starts TestProgramListActivity with that screen's
     * name and teid as extras, using the adapter's context.
     */
    static class CardClickListener implements View.OnClickListener {
        final CardAdapter adapter;

        final ScreenListModel model;

        CardClickListener(CardAdapter adapter, ScreenListModel model) {
            this.adapter = adapter;
            this.model = model;
        }

        @Override
        public void onClick(View view) {
            Intent intent = TestProgramListActivity.createIntent(adapter.context);
            intent.putExtra("name", model.getName());
            intent.putExtra("teid", model.getTeid());
            adapter.context.startActivity(intent);
        }
    }

    static class CardLongClickListener implements View.OnLongClickListener {
        final CardAdapter adapter;

        final CardView cardView;

        CardLongClickListener(CardAdapter adapter, CardView cardView) {
            this.adapter = adapter;
            this.cardView = cardView;
        }

        @Override
        public boolean onLongClick(View view) {
            CardAdapter.animateCard(adapter, cardView);
            // Returning true consumes the long press, so the card's click listener does not also
            // fire.
            return true;
        }
    }

    /**
     * Holds lookups for one card view; contentImage and deviceImage stay null until
     * updateImageVisibility assigns them during bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(CardAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.rootView = view;
            this.cardRoot = ((CardView) view.findViewById(R.id.screen_item_layout_root));
            this.screenName = ((TextView) view.findViewById(R.id.screen_name));
            this.screenName.setVisibility(View.VISIBLE);
            this.cardRoot.setVisibility(View.VISIBLE);
            this.screenDataLayout = ((LinearLayout) view.findViewById(R.id.screen_data_layout));
            this.playContent = ((TextView) view.findViewById(R.id.play_content));
            this.playingLabel = ((TextView) view.findViewById(R.id.is_playing));
            this.emptyTextView = ((TextView) view.findViewById(R.id.screen_text_null));
            this.horizontalImageLayout = ((LinearLayout) view.findViewById(R.id.imge_layout_heng));
            this.verticalImageLayout = ((FrameLayout) view.findViewById(R.id.imge_layout_shu));
            this.newsHorizontal = ((ImageView) view.findViewById(R.id.news_h));
            this.newsVertical = ((ImageView) view.findViewById(R.id.news_shu));
        }
    }
}
