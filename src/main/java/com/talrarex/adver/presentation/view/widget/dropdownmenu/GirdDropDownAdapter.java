/*
 * Adapts a list of strings to rows, with one checked row drawn in the selected colours.
 * setCheckItem moves the check and redraws through notifyDataSetChanged. getView reuses
 * convertView as a TextView, so the row layout's root must be one.
 */
package com.talrarex.adver.presentation.view.widget.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrarex.showmaker.R;

import java.util.List;

/**
 * The options of one DropDownMenu list; the checked option is highlighted. Option 0 is checked at
 * first.
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Not checked against the list size; a position outside it simply highlights no row.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckItemPosition() {
        return checkItemPosition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row may still carry an old highlight, so selection, colour and background are
        // set on every bind.
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.ui_item_drop_down, parent, false));
        text.setText(list.get(position));
        boolean checked = position == checkItemPosition;
        text.setSelected(checked);
        text.setTextColor(checked ? DropDownMenu.SELECTED_COLOR : DropDownMenu.UNSELECTED_COLOR);
        text.setBackgroundColor(checked ? 0xFFF2F2F2 : 0xFFFFFFFF);
        return text;
    }
}
