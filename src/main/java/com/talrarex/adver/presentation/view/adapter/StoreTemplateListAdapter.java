/*
 * Feeds a RecyclerView with store template rows and reports star and row clicks to a single
 * listener. The adapter keeps the rows in templates. setTemplates replaces the list,
 * appendTemplates extends it, clearTemplates empties it and the two mark setters change models in
 * place, each with its matching notify call. onBindViewHolder draws rows from the list. Each
 * ViewHolder keeps its last model and a link to the adapter and reads the listener when a click
 * happens. A star click hands the listener the position together with the whole model.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.widget.StarButton;
import com.talrarex.showmaker.R;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class StoreTemplateListAdapter extends RecyclerView.Adapter<StoreTemplateListAdapter.ViewHolder>  {
    /**
     * Until setTemplates runs, this is Collections' shared empty immutable list, so no rows show.
     */
    private List<StoreTemplateModel> templates = Collections.emptyList();

    OnTemplateItemClickListener listener;
    private Context context;

    public StoreTemplateListAdapter(Context context) {
        this.context = context;
    }

    private void checkNotNull(Collection<StoreTemplateModel> list) {
        if (list == null) {
            throw new IllegalArgumentException("The list cannot be null");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_store_template, parent, false);

        return new ViewHolder(this, rootView);
    }

    /**
     * Empties the list in place, so a list given to setTemplates is cleared for its owner as well.
     * An empty list sends no notification.
     */
    public void clearTemplates() {
        if (templates != null && !templates.isEmpty()) {
            templates.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Show starred state on item
     *
     * @param selectedIndex position of the starred item
     */
    public void setTemplateMarked(int selectedIndex, boolean isMarked) {
        // The index must lie in 0..size-1. With two items, for example, 2 or -1 is ignored and
        // nothing is notified.
        if (templates != null && templates.size() > selectedIndex && selectedIndex >= 0) {
            templates.get(selectedIndex).setIsMark(isMarked);
            Log.i("pos", selectedIndex + "");
            notifyItemChanged(selectedIndex);
        }
    }

    public void setOnTemplateItemClickListener(OnTemplateItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every view is set here because a recycled holder still shows the previous item. The
        // model is stored on the holder for its click handlers.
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
       // Only a pay value of 1 counts as paid. ivTip shows a tip only for paid items already bought.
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

    /**
     * Finds the model by id and changes only the first match. When no id matches, nothing is
     * changed or notified.
     */
    public void setTemplateMarkedById(String modelId, boolean marked) {
        if (templates != null) {
            int i = 0;
            for (StoreTemplateModel model : templates) {
                if (model.getModelId().equals(modelId)) {
                    // templates.get(i) is the same model the loop is on; i only tracks its
                    // position for notifyItemChanged.
                    templates.get(i).setIsMark(marked);
                    notifyItemChanged(i);
                    return;
                }
                i++;
            }
        }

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
        // The old size becomes the start of the inserted range. With 4 rows and 3 new items, rows
        // 4 to 6 are announced. An empty collection makes addAll return false, and then nothing is
        // notified.
        final int previousDataSize = this.templates.size();
        if (this.templates.addAll(items)) {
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
         * index comes from getAdapterPosition, which is -1 when the holder is no longer bound to a
         * position.
         */
        void onTemplateStarClicked(int index, StoreTemplateModel model);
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
        @Bind(R.id.iv_template_img)
        ImageView templateView;
        @Bind(R.id.tv_template_name)
        TextView nameTextView;
        @Bind(R.id.tv_template_preview_btn)
        TextView btnPreviewTextView;
        @Bind(R.id.tv_template_ratio)
        TextView ratioTextView;

        @Bind(R.id.iv_tip)
        ImageView ivTip;//免费，已购


        @Bind(R.id.btn_star)
        StarButton starButton;
        StoreTemplateModel model;
        final StoreTemplateListAdapter adapter;
        /**
         * Uptime in milliseconds of the last reported star click. Starting at 0 lets the first
         * click through.
         */
        long lastClickTime = 0;
        View rootView;

        public ViewHolder(StoreTemplateListAdapter adapter, View rootView) {
            super(rootView);
            this.adapter = adapter;
            this.rootView = rootView;
            // Binding must run before the listener calls below, because it is what assigns
            // btnPreviewTextView.
            ButterKnife.bind(this, rootView);

            // The price label and the whole row both go to onClick, which passes on whichever view
            // was clicked.
            btnPreviewTextView.setOnClickListener(this);
            this.rootView.setOnClickListener(this);
        }

        @OnClick({R.id.btn_star})
        void onStarButtonClick() {
            // The star animates on every click, even when the report below is skipped or no
            // listener is set.
            starButton.animateButtonBefore(!(this.model.isIsMark()));

            if (adapter.listener != null) {
                long now = SystemClock.uptimeMillis();
                // Reports at most one click per 300 ms. After a report at 500, a click at 700 only
                // animates, and a click at 801 is reported.
                if (now - lastClickTime > 300) {
                    adapter.listener.onTemplateStarClicked(this.getAdapterPosition(), this.model);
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
