/*
 * Shows news items in a ListView, each with its content, a roll-position label and, in edit mode,
 * a check box and a highlight colour for checked items. setItems copies the given items into the
 * adapter's own list and registers a listener. The overridden notifyDataSetChanged reports the
 * current count to that listener after every refresh, including edit-mode toggles. Row views are
 * recycled through a holder kept in each view's tag.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrarex.adver.presentation.model.model.NewsModel;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    static class ItemViewHolder {

        @Bind(R.id.activity_screen_list_item_root) RelativeLayout root;
        @Bind(R.id.activity_screen_list_item_img) ImageView img;
        @Bind(R.id.activity_screen_list_item_title) TextView title;
        @Bind(R.id.activity_screen_list_item_percentage) TextView percentage;
        @Bind(R.id.activity_screen_list_item_check) CheckBox checkBox;
        @Bind(R.id.screen_linearlayout) LinearLayout screenLayout;
        @Bind(R.id.activity_screen_list_item_img_playing) ImageView playingImage;
        final NewsListAdapter adapter;

        public ItemViewHolder(NewsListAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);

        }
    }

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter. setItems replaces its contents instead of swapping in the caller's
     * list.
     */
    private List<NewsModel> items = new ArrayList<>();
    private boolean editMode = false;

    /**
     * Null until setItems is called. notifyDataSetChanged checks for null before reporting the
     * count.
     */
    private AddProgramListPuTo listener;

    public NewsListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void enableEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }


    public void setItems(List<NewsModel> items, AddProgramListPuTo listener) {
        // A null list is rejected before the current items are cleared, so the old contents
        // survive a failed call.
        if (items == null) throw new IllegalArgumentException("ProgramModel collection is not null");

        // Copies the elements, so later changes to the caller's list do not change what the
        // adapter shows.
        this.items.clear();
        this.items.addAll(items);
        this.listener = listener;
        // The listener receives the adapter's own list. It must not be null, since it is called
        // here without a check. onItemsChanged always fires before onCountChanged.
        listener.onItemsChanged(this.items);
        notifyDataSetChanged();
    }

    public void disableEditMode() {
        editMode = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Inflates a row and creates its holder only when ListView has no view to recycle.
        // Otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_news_list_item, parent, false);
            holder = new ItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        NewsModel program = this.items.get(position);
        holder.title.setText(program.content);

        // Values 0, 1 and 2 pick the top, center and bottom roll labels. Any other value leaves
        // the label text unchanged.
        switch (program.position) {
            case 0:
                holder.percentage.setText(context.getString(R.string.top_roll));
                break;
            case 1:
                holder.percentage.setText(context.getString(R.string.center_roll));
                break;
            case 2:
                holder.percentage.setText(context.getString(R.string.bottom_roll));
                break;
            default:
                break;
        }



        // In edit mode the check box mirrors the item's checked flag, and checked rows use the
        // selection colour.
        if(editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(program.isChecked());

            if (program.isChecked()) {
                holder.root.setBackgroundColor(context.getResources().getColor(R.color.program_selected_color));
            } else {
                holder.root.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        } else {
            // GONE hides the check box and frees its space. The background is reset because a
            // recycled row may have been highlighted.
            holder.checkBox.setVisibility(View.GONE);
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.screenLayout.setVisibility(View.VISIBLE);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listener != null) {
            listener.onCountChanged(items.size());
        }
    }

    /**
     * Callbacks that setItems registers: onItemsChanged gets the adapter's list, and
     * onCountChanged gets the size after each refresh.
     */
    public interface AddProgramListPuTo {
        void onItemsChanged(List<NewsModel> programList);
        void onCountChanged(int count);
    }
}
