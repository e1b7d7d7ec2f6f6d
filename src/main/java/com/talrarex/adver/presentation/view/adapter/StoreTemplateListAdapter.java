package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.showmaker.R;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Same item binding as the starred list, but stars are toggled in place and items are never
 * removed one by one.
 */
public class StoreTemplateListAdapter extends RecyclerView.Adapter<StoreTemplateListAdapter$ViewHolder>  {
    private List<StoreTemplateModel> templates = Collections.emptyList();

    StoreTemplateListAdapter$OnTemplateItemClickListener listener;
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
    public StoreTemplateListAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_store_template, parent, false);

        return new StoreTemplateListAdapter$ViewHolder(this, rootView);
    }

    public void clearTemplates() {
        // Notifies only when something was actually cleared. The list cleared is the one passed to
        // setTemplates.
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
        // Indexes outside 0..size-1 are ignored, including -1 from a holder with no adapter
        // position.
        if (templates != null && templates.size() > selectedIndex && selectedIndex >= 0) {
            templates.get(selectedIndex).setIsMark(isMarked);
            Log.i("pos", selectedIndex + "");
            notifyItemChanged(selectedIndex);
        }
    }

    public void setOnTemplateItemClickListener(StoreTemplateListAdapter$OnTemplateItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(StoreTemplateListAdapter$ViewHolder holder, int position) {
        StoreTemplateModel item = templates.get(position);
        holder.model = item;
        holder.nameTextView.setText(item.getName());
        //广告比例
        if (item.getRet() == 0) {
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

    public void setTemplateMarkedById(String modelId, boolean marked) {
        if (templates != null) {
            int i = 0;
            for (StoreTemplateModel model : templates) {
                // Only the first matching id is changed, and returning at once ends the loop. An
                // unknown id changes nothing.
                if (model.getModelId().equals(modelId)) {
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
        // The collection must be a List because of the cast. It is kept, not copied, so
        // clearTemplates and appendTemplates change the caller's list.
        this.templates = (List<StoreTemplateModel>) originalTemplates;
        notifyDataSetChanged();
    }

    public void appendTemplates(Collection<StoreTemplateModel> items) {
        checkNotNull(items);
        final int previousDataSize = this.templates.size();
        if (this.templates.addAll(items)) {
            // The range starts at the old size. For example, 10 items plus 5 new ones gives (10,
            // 5).
            notifyItemRangeInserted(previousDataSize, items.size());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (templates != null ? templates.size() : 0);
    }

}
