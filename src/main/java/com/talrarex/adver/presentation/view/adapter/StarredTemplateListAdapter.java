/*
 * Feeds a RecyclerView with rows of starred templates and reports clicks on them to a single
 * listener. The adapter keeps the rows in templates. Its public mutators change that list and send
 * the matching notify call, and onBindViewHolder draws each row from the list. Each ViewHolder
 * keeps the model it last drew and a link back to the adapter, so it reads the listener when a
 * click happens and a listener set after rows exist still gets events. Star clicks come through
 * the generated binder to onStarButtonClick, while row and price-label clicks go to onClick.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.widget.StarButton;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class StarredTemplateListAdapter extends RecyclerView.Adapter<StarredTemplateListAdapter.ViewHolder>  {
    /**
     * Starts as an empty mutable ArrayList, so appending works before any setTemplates call. After
     * setTemplates it is the caller's own list, so removals made here change that list too.
     */
    private List<StoreTemplateModel> templates = new ArrayList<>();

    /**
     * Package-private so that ViewHolder reads it at click time. While it is null, row clicks do
     * nothing and star clicks only animate.
     */
    OnTemplateItemClickListener listener;
    private Context context;


    public StarredTemplateListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rejects null with IllegalArgumentException before setTemplates or appendTemplates use the
     * collection.
     */
    private void checkNotNull(Collection<StoreTemplateModel> list) {
        if (list == null) {
            throw new IllegalArgumentException("The list cannot be null");
        }
    }

    /**
     * Drops every model whose mark flag is false, redraws the whole list and returns the number of
     * rows left, which is 0 when there is no list.
     */
    public int removeUnmarkedTemplates() {
        if (templates != null) {
            for (int i = 0, templatesSize = templates.size(); i < templatesSize; i++) {
                StoreTemplateModel model = templates.get(i);
                if (!model.isIsMark()) {
                    // After a removal the next model shifts into slot i, so the size and i both
                    // step back and that slot is checked again. Example: [A unmarked, B unmarked,
                    // C marked] removes A at i=0, checks slot 0 again and removes B, then keeps C
                    // and returns 1.
                    templates.remove(i);
                    templatesSize--;
                    i--;
                }
            }
        }
        notifyDataSetChanged();
        return getItemCount();
    }

    /**
     * Inserts the model at the top when it is marked, removes it otherwise.
     * @return the new item count, or -1 when there is no list
     */
    public int addOrRemoveTemplate(StoreTemplateModel model, boolean isMarked) {
        int pos = -1;
        if (templates != null) {
            if (!isMarked) {
                // Unmarking matches by model id, not by object, and removes only the first match.
                // When no id matches, nothing changes, but the count is still returned.
                String modelId = model.getModelId();
                int i = 0;
                for (StoreTemplateModel m : templates) {
                    if (m.getModelId().equals(modelId)) {
                        // The break right after the removal means the for-each iterator never
                        // advances over the changed list.
                        templates.remove(i);
                        notifyItemRemoved(i);
                        break;
                    }
                    i++;
                }
            } else {
                // Marking inserts at the top without looking for an existing entry, so marking the
                // same id twice gives two rows.
                templates.add(0, model);
                notifyItemInserted(0);
            }

            pos = getItemCount();
        }

        return pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from item_starred_template, and viewType is ignored.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_starred_template, parent, false);

        return new ViewHolder(this, rootView);
    }

    /**
     * Show starred state on item
     * @param index position of the starred item
     */

    public void setTemplateMarked(int index, boolean isMarked) {
        // The index must lie in 0..size-1. With three items, for example, 3 or the -1 that
        // getAdapterPosition gives for an unbound holder is ignored and nothing is notified.
        if (templates != null && templates.size() > index && index >= 0) {
            templates.get(index).setIsMark(isMarked);
            notifyItemChanged(index);
        }
    }

    public void setOnTemplateItemClickListener(OnTemplateItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every view is set here because a recycled holder still shows the previous item. The
        // model is stored on the holder for its click handlers, and the image loads last, with the
        // same default picture shown while loading and on failure.
        StoreTemplateModel item = templates.get(position);
        holder.model = item;
        holder.nameTextView.setText(item.getName());
        //广告比例
        if (item.getRet() == 0) {
            // A ret of 0 picks the horizontal label; any other value, such as 1, gets the vertical
            // one.
            holder.ratioTextView.setText(context.getString(R.string.screen_direction_h));
        } else {
            holder.ratioTextView.setText(context.getString(R.string.screen_direction_v));
        }
        // Only a pay value of 1 counts as paid, and its price is formatted into cny_unit. ivTip
        // shows a tip only for paid items already bought.
        holder.ivTip.setBackgroundResource(0);
        if(item.getPay() == 1) {//收费
            holder.btnPreviewTextView.setTextColor(context.getResources().getColor(R.color.text_price_color));
            holder.btnPreviewTextView.setText(String.format(context.getString(R.string.cny_unit), item.getPrice()));

            if (item.isIsBuy()) {
                holder.ivTip.setBackgroundResource(R.drawable.free_no_tip);
            }
        } else {//免费
            holder.btnPreviewTextView.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.btnPreviewTextView.setText(context.getString(R.string.free));
        }

        //是否有收藏标识
        holder.starButton.setFavorite(item.isIsMark());

        //加载图片
        Glide.with(context)
                .load(item.getImg())
                .placeholder(R.drawable.default_template_pic)
                .error(R.drawable.default_template_pic)
                .dontAnimate()
                .into(holder.templateView);
    }

    public void setTemplates(Collection<StoreTemplateModel> originalTemplates) {
        checkNotNull(originalTemplates);
        // The collection must actually be a List, because it is cast rather than copied, and the
        // adapter then shares it with the caller.
        this.templates = (List<StoreTemplateModel>) originalTemplates;
        notifyDataSetChanged();
    }

    public void appendTemplates(Collection<StoreTemplateModel> items) {
        checkNotNull(items);
        // The size is taken before adding so that the inserted range starts at the old end. With
        // 10 rows and 5 new items, rows 10 to 14 are announced. addAll returns false for an empty
        // collection, and then nothing is notified.
        final int previousDataSize = this.templates.size();
        if(this.templates.addAll(items)) {
            notifyItemRangeInserted(previousDataSize, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return (templates != null ? templates.size() : 0);
    }


    /** Interface for receiving click events from cells. */
    public interface OnTemplateItemClickListener {
        /**
         * index is the holder's adapter position, and unmark is the model's mark flag as it stood
         * before this click.
         */
        void onTemplateStarClicked(int index, String templateId, boolean unmark);
        /**
         * Called when the user clicks on a template.
         */
        void onTemplateItemClicked(View itemSharedView, View previewSharedView, View shadowSharedView, StoreTemplateModel model);
    }

    /**
     * Holds one row's views, the model last drawn into it and the time of the last reported star
     * click. The generated binder fills its view fields during construction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_starred_template_img)
        ImageView templateView;
        @Bind(R.id.tv_starred_template_name)
        TextView nameTextView;
        @Bind(R.id.tv_starred_template_preview_btn)
        TextView btnPreviewTextView;
        @Bind(R.id.tv_starred_template_ratio)
        TextView ratioTextView;
        @Bind(R.id.iv_tip)
        ImageView ivTip;//免费，已购
        @Bind(R.id.btn_star)
        StarButton starButton;
        StoreTemplateModel model;
        final StarredTemplateListAdapter adapter;
        /**
         * Uptime in milliseconds of the last reported star click. Starting at 0 lets the first
         * click through.
         */
        long lastClickTime = 0;
        View rootView;

        public ViewHolder(StarredTemplateListAdapter adapter, View rootView) {
            super(rootView);
            this.adapter = adapter;
            this.rootView = rootView;
            // Binding must run before the listener calls below, because it is what assigns
            // btnPreviewTextView. It also attaches the star button's click listener.
            ButterKnife.bind(this, rootView);

            // The price label and the whole row both go to onClick, which passes on whichever view
            // was clicked.
            btnPreviewTextView.setOnClickListener(this);
            this.rootView.setOnClickListener(this);
        }

        @OnClick({R.id.btn_star})
        void onStarButtonClick() {
            // The star animates on every click, even when the report below is skipped or no
            // listener is set. The argument is the opposite of the current mark flag.
            starButton.animateButtonBefore(!(this.model.isIsMark()));

            if (adapter.listener != null) {
                long now = SystemClock.uptimeMillis();
                // Reports at most one star click per 300 ms. After a report at 1000, a click at
                // 1200 only animates, and a click at 1301 is reported and becomes the new
                // lastClickTime.
                if (now - lastClickTime > 300) {
                    adapter.listener.onTemplateStarClicked(this.getAdapterPosition(), this.model.getModelId(), this.model.isIsMark());
                    lastClickTime = now;
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                // templateView and rootView are passed as the preview and shadow views, and model
                // is the one from the last bind.
                adapter.listener.onTemplateItemClicked(v, templateView, rootView, model);
            }
        }
    }
}
