/*
 * Backs a RecyclerView list of ScreenListBeanModel rows, each with a checkbox, where screenType
 * 11, 12 or 13 decides which rows use the layout with a header. setModels stores the list and, for
 * type 13, finds the row that gets a second header. getItemViewType and onCreateViewHolder turn
 * each position into its own view type, layout and holder, and the holder constructors read the
 * row's model through the view tag. onBindViewHolder fills the texts and visibilities, then the
 * bind helpers set the checkbox and a listener that writes the checked state back into the model.
 * setSelectedTeid should come before setModels, since both the type 13 scan and the row 0 binding
 * read selectedTeid.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.showmaker.R;

import java.util.Collection;
import java.util.List;

public class ScreenSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Fixed in the constructor; only 11, 12 and 13 are handled by onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int screenType;
    /**
     * Held as given to setModels, not copied, so checkbox changes write into the caller's items;
     * package-private because the view holder constructors read it.
     */
    List<ScreenListBeanModel> models;
    /**
     * Called on every row tap with no null check, so it must be set before the first tap.
     */
    ScreenSelectedAdapter.OnClikeLisner clickListener;
    private Context context;
    /**
     * Rows with this teid are skipped by the type 13 scan, and row 0 shows currentText when its
     * teid matches it.
     */
    private String selectedTeid;
    /**
     * Row index of the second type 13 header; starts at 0, which means no second header, and only
     * setModels changes it.
     */
    private int firstUncheckedIndex;

    /**
     * Compared with "NewsFragment" when binding; that value hides lineingText and, outside type
     * 13, disables rows whose status is 0.
     */
    private String fragmentName;

    /**
     * The empty fragmentName never equals "NewsFragment", so every row shows its checkbox and the
     * status-driven lineingText.
     */
    public ScreenSelectedAdapter(Context context, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        screenType = type;
        fragmentName = "";
    }

    /**
     * A null fragmentName behaves like the empty one, since each comparison calls equals on the
     * literal.
     */
    public ScreenSelectedAdapter(Context context, int type,String fragmentName) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        screenType = type;
        this.fragmentName = fragmentName;
    }

    /**
     * The callback receives the row's root layout, whose tag the bind helpers keep set to the
     * row's current model, so it can be read back with getTag.
     */
    private void bindClickListener(final View rootLayout) {
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClike(rootLayout);
            }
        });
    }

    public void setOnItemClickListener(ScreenSelectedAdapter.OnClikeLisner l) {
        clickListener = l;
    }

    public void setSelectedTeid(String selectedTeid) {
        this.selectedTeid = selectedTeid;
    }

    /**
     * viewType equals the position, except for the type 13 row at a nonzero firstUncheckedIndex,
     * whose viewType is -(position + 1), so the checks below pick rows by position. Type 12 puts the
     * header layout on rows 0 and 1, type 11 only on row 0, and type 13 on row 0 and
     * firstUncheckedIndex. Any other screenType returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        Log.e("renderScreenListm", "======onCreateViewHolder=====" + viewType);
        switch (screenType) {
            case 12:
                if (viewType != 1 && viewType != 0) {
                    view = inflater.inflate(R.layout.activity_screen_selected_item, parent, false);
                    // Here viewType equals the position, so the tag is the row index the view
                    // holder constructor uses to look up its model.
                    view.setTag(viewType);
                    viewHolder = new ScreenViewHolder(this, view);
                } else {
                    view = inflater.inflate(R.layout.activity_screen_selected_item_with_indicator, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenIndicatorViewHolder(this, view);
                }
                break;
            case 11:
                if (viewType == 0) {
                    view = inflater.inflate(R.layout.activity_screen_selected_item_with_indicator, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenIndicatorViewHolder(this, view);
                } else {
                    view = inflater.inflate(R.layout.activity_screen_selected_item, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenViewHolder(this, view);
                }
                break;
            case 13:
                // Negative view types come only from the second type 13 header in getItemViewType.
                if (viewType == 0 || viewType < 0) {
                    view = inflater.inflate(R.layout.activity_screen_selected_item_with_indicator, parent, false);
                    // Decodes the position from the view type: viewType -4 gives tag 3.
                    view.setTag(viewType < 0 ? -viewType - 1 : viewType);
                    viewHolder = new ScreenIndicatorViewHolder(this, view);
                } else {
                    view = inflater.inflate(R.layout.activity_screen_selected_item, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenViewHolder(this, view);
                }
                break;
        }
        return viewHolder;
    }

    private void validateList(Collection<ScreenListBeanModel> models) {
        // A null list is rejected with the screen_list_not_cant_null message before any state
        // changes.
        if (models == null) {
            throw new IllegalArgumentException(context.getString(R.string.screen_list_not_cant_null));
        }
    }

    public void setModels(Collection<ScreenListBeanModel> models) {
        validateList(models);
        // The cast requires a List; any other Collection throws ClassCastException here, before
        // models is assigned.
        this.models = (List<ScreenListBeanModel>) models;

        // Takes the first row that is neither checked nor the selected teid. For rows checked,
        // checked, unchecked with the selected teid, unchecked, the scan stops at index 3. If no
        // row qualifies, the field keeps its earlier value, 0 on a new adapter; getTeid must not
        // return null here.
        if (screenType == 13) {
            for (int i = 0; i < this.models.size(); i++) {
                ScreenListBeanModel model = this.models.get(i);
                if (!model.isChecked() && !model.getTeid().equals(selectedTeid)) {
                    firstUncheckedIndex = i;
                    break;
                }
            }
        }
        Log.e("renderScreenListm", "======size=" + this.models.size());
        // Rebinds every row, and view types are recomputed from the new firstUncheckedIndex.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setModels is first called, so no binding happens before that.
        return models == null ? 0 : models.size();
    }

    /**
     * Returning the position (or -(position + 1) for the second type 13 header) gives each row a
     * unique view type, so a holder is never reused for another position or layout. The
     * position-bound tags and check listeners rely on this.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e("renderScreenListm", "======getItemViewType=====" + position);
        // With firstUncheckedIndex 3, positions 0 to 2 return 0 to 2 and position 3 returns -4;
        // row 0 is excluded since viewType 0 already gives it the header.
        if (screenType == 13 && position != 0 && position == firstUncheckedIndex) {
            return -position - 1;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ScreenListBeanModel model = models.get(position);
        String name = model.getName();
        Log.e("onbindviewholder", "=======getName==" + name);
        // The three cases differ only in the header title and currentText; the status and ret
        // checks are the same in each.
        switch (screenType) {
            case 11:
                if (holder instanceof ScreenIndicatorViewHolder) {
                    ScreenIndicatorViewHolder indicatorViewHolder = (ScreenIndicatorViewHolder) holder;
                    // Type 11 shows no header text and never marks a row as current.
                    indicatorViewHolder.indicatorTitle.setVisibility(View.GONE);
                    indicatorViewHolder.titleText.setText(name);
                    indicatorViewHolder.currentText.setVisibility(View.GONE);
                    // With "NewsFragment" lineingText is hidden on every row; otherwise it shows
                    // only when status is 0.
                    if ("NewsFragment".equals(fragmentName)) {
                        indicatorViewHolder.lineingText.setVisibility(View.GONE);
                    } else {
                        if (model.getStatus() == 0) {
                            indicatorViewHolder.lineingText.setVisibility(View.VISIBLE);
                        } else {
                            indicatorViewHolder.lineingText.setVisibility(View.GONE);
                        }
                    }
                    // ret 0 shows horizontalText and any other value shows orientationText, so
                    // exactly one of the two is visible.
                    if (model.getRet() == 0) {
                        indicatorViewHolder.orientationText.setVisibility(View.GONE);
                        indicatorViewHolder.horizontalText.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.orientationText.setVisibility(View.VISIBLE);
                        indicatorViewHolder.horizontalText.setVisibility(View.GONE);
                    }
                    bindIndicatorItem(position, model, indicatorViewHolder);
                } else if (holder instanceof ScreenViewHolder) {
                    ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
                    viewHolder.titleText.setText(name);
                    viewHolder.currentText.setVisibility(View.GONE);
                    if ("NewsFragment".equals(fragmentName)) {
                        viewHolder.lineingText.setVisibility(View.GONE);
                    } else {
                        if (model.getStatus() == 0) {
                            viewHolder.lineingText.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.lineingText.setVisibility(View.GONE);
                        }
                    }
                    if (model.getRet() == 0) {
                        viewHolder.orientationText.setVisibility(View.GONE);
                        viewHolder.horizontalText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.orientationText.setVisibility(View.VISIBLE);
                        viewHolder.horizontalText.setVisibility(View.GONE);
                    }
                    bindScreenItem(position, model, viewHolder);
                }
                break;
            case 12:
                if (holder instanceof ScreenIndicatorViewHolder) {
                    ScreenIndicatorViewHolder indicatorViewHolder = (ScreenIndicatorViewHolder) holder;
                    indicatorViewHolder.indicatorTitle.setVisibility(View.GONE);
                    indicatorViewHolder.titleText.setText(name);
                    // Only row 0 can show currentText; the short-circuit means selectedTeid.equals
                    // runs only there, and selectedTeid must be non-null when row 0 binds.
                    if (position == 0 && selectedTeid.equals(model.getTeid())) {
                        indicatorViewHolder.currentText.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.currentText.setVisibility(View.GONE);
                    }
                    if ("NewsFragment".equals(fragmentName)) {
                        indicatorViewHolder.lineingText.setVisibility(View.GONE);
                    } else {
                        if (model.getStatus() == 0) {
                            indicatorViewHolder.lineingText.setVisibility(View.VISIBLE);
                        } else {
                            indicatorViewHolder.lineingText.setVisibility(View.GONE);
                        }
                    }
                    if (model.getRet() == 0) {
                        indicatorViewHolder.orientationText.setVisibility(View.GONE);
                        indicatorViewHolder.horizontalText.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.orientationText.setVisibility(View.VISIBLE);
                        indicatorViewHolder.horizontalText.setVisibility(View.GONE);
                    }
                    bindIndicatorItem(position, model, indicatorViewHolder);
                } else if (holder instanceof ScreenViewHolder) {
                    ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
                    viewHolder.titleText.setText(name);
                    // Plain rows always hide currentText, since only row 0 can carry it.
                    viewHolder.currentText.setVisibility(View.GONE);
                    if ("NewsFragment".equals(fragmentName)) {
                        viewHolder.lineingText.setVisibility(View.GONE);
                    } else {
                        if (model.getStatus() == 0) {
                            viewHolder.lineingText.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.lineingText.setVisibility(View.GONE);
                        }
                    }
                    if (model.getRet() == 0) {
                        viewHolder.orientationText.setVisibility(View.GONE);
                        viewHolder.horizontalText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.orientationText.setVisibility(View.VISIBLE);
                        viewHolder.horizontalText.setVisibility(View.GONE);
                    }
                    bindScreenItem(position, model, viewHolder);
                }
                break;
            case 13:
                if (holder instanceof ScreenIndicatorViewHolder) {
                    ScreenIndicatorViewHolder indicatorViewHolder = (ScreenIndicatorViewHolder) holder;

                    // Type 13 is the only type that shows the header title.
                    indicatorViewHolder.indicatorTitle.setVisibility(View.VISIBLE);

                    // In type 13 the header rows are row 0 and firstUncheckedIndex, so any other
                    // position reaching here is the second header.
                    if (position == 0) {
                        indicatorViewHolder.indicatorTitle.setText(context.getString(R.string.screen_select_exist_program));
                    } else {
                        indicatorViewHolder.indicatorTitle.setText(context.getString(R.string.screen_select_other));
                    }

                    indicatorViewHolder.titleText.setText(name);
                    // Same row 0 rule as type 12, so selectedTeid must be set here too.
                    if (position == 0 && selectedTeid.equals(model.getTeid())) {
                        indicatorViewHolder.currentText.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.currentText.setVisibility(View.GONE);
                    }
                    if ("NewsFragment".equals(fragmentName)) {
                        indicatorViewHolder.lineingText.setVisibility(View.GONE);
                    } else {
                        if (model.getStatus() == 0) {
                            indicatorViewHolder.lineingText.setVisibility(View.VISIBLE);
                        } else {
                            indicatorViewHolder.lineingText.setVisibility(View.GONE);
                        }
                    }
                    if (model.getRet() == 0) {
                        indicatorViewHolder.orientationText.setVisibility(View.GONE);
                        indicatorViewHolder.horizontalText.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.orientationText.setVisibility(View.VISIBLE);
                        indicatorViewHolder.horizontalText.setVisibility(View.GONE);
                    }
                    bindIndicatorItem(position, model, indicatorViewHolder);
                } else if (holder instanceof ScreenViewHolder) {
                    ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
                    viewHolder.titleText.setText(name);
                    viewHolder.currentText.setVisibility(View.GONE);
                    if ("NewsFragment".equals(fragmentName)) {
                        viewHolder.lineingText.setVisibility(View.GONE);
                    } else {
                        if (model.getStatus() == 0) {
                            viewHolder.lineingText.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.lineingText.setVisibility(View.GONE);
                        }
                    }
                    if (model.getRet() == 0) {
                        viewHolder.orientationText.setVisibility(View.GONE);
                        viewHolder.horizontalText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.orientationText.setVisibility(View.VISIBLE);
                        viewHolder.horizontalText.setVisibility(View.GONE);
                    }
                    bindScreenItem(position, model, viewHolder);
                }
                break;
        }
    }

    /**
     * Sets the enabled and checkbox state of a header row; each branch sets every property because
     * a holder can be bound again.
     */
    private void bindIndicatorItem(int position, final ScreenListBeanModel model, final ScreenIndicatorViewHolder holder) {
        // Replaces the model tagged in the holder constructor with the one bound now, which the
        // click callback reads.
        holder.rootLayout.setTag(model);
        // The disabling branch applies only outside type 13 and only for "NewsFragment"; type 13
        // rows always stay enabled with a checkbox.
        if (screenType != 13 && "NewsFragment".equals(fragmentName)){
            if (model.getStatus() == 0){
                // A disabled row does not respond to taps; its checkbox is unchecked and hidden,
                // nolineText shows instead, and no check listener is set.
                holder.rootLayout.setEnabled(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setFocusable(false);
                holder.checkBox.setChecked(false);
                holder.checkBox.setVisibility(View.GONE);
                holder.nolineText.setVisibility(View.VISIBLE);
            }else{
                holder.rootLayout.setEnabled(true);
                holder.checkBox.setClickable(true);
                holder.checkBox.setFocusable(true);
                Log.e("ScreenSelectedActivity","=====checked===1======="+model.isChecked());
                // setChecked runs before setCheckListener, so on a rebind the listener from the
                // previous bind may fire; with one view type per position that listener refers to
                // the same row and writes back the same value.
                holder.checkBox.setChecked(model.isChecked());
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.nolineText.setVisibility(View.GONE);
                setCheckListener(holder.checkBox, position);
            }
        }else{
            holder.rootLayout.setEnabled(true);
            holder.checkBox.setClickable(true);
            holder.checkBox.setFocusable(true);
            holder.checkBox.setChecked(model.isChecked());
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.nolineText.setVisibility(View.GONE);
            setCheckListener(holder.checkBox, position);
        }
    }

    /**
     * Same rules as bindIndicatorItem, applied to a plain row's holder.
     */
    private void bindScreenItem(int position, final ScreenListBeanModel model, final ScreenViewHolder holder) {
        holder.rootLayout.setTag(model);
        if (screenType != 13 && "NewsFragment".equals(fragmentName)){
            if (model.getStatus() == 0){
                holder.rootLayout.setEnabled(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setFocusable(false);
                holder.checkBox.setChecked(false);
                holder.checkBox.setVisibility(View.GONE);
                holder.nolineText.setVisibility(View.VISIBLE);
            }else{
                holder.rootLayout.setEnabled(true);
                holder.checkBox.setClickable(true);
                holder.checkBox.setFocusable(true);
                Log.e("ScreenSelectedActivity","=====checked====2======"+model.isChecked());
                holder.checkBox.setChecked(model.isChecked());
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.nolineText.setVisibility(View.GONE);
                setCheckListener(holder.checkBox, position);
            }
        }else{
            holder.rootLayout.setEnabled(true);
            holder.checkBox.setClickable(true);
            holder.checkBox.setFocusable(true);
            holder.checkBox.setChecked(model.isChecked());
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.nolineText.setVisibility(View.GONE);
            setCheckListener(holder.checkBox, position);
        }
    }

    /**
     * The listener reads models at the position captured at bind time, so it updates whichever
     * list is current when the box changes.
     */
    private void setCheckListener(CheckBox checkBox, final int position) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("ScreenSelectedActivity","======cccccccccc==========="+isChecked);
                ScreenListBeanModel item = models.get(position);
                // Changes the model object in place; no notify call is made, as the checkbox
                // already shows the new state.
                item.setChecked(isChecked);
            }
        });
    }

    /**
     * Row tap callback; the view passed is the row's root layout with its model as tag.
     */
    public interface OnClikeLisner {
        void onClike(View view);
    }


    /**
     * Holder for plain rows, without the header title.
     */
    static class ScreenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.activity_screen_selected_title)
        TextView titleText;
        @Bind(R.id.activity_screen_selected_current)
        TextView currentText;
        //是否在线
        @Bind(R.id.is_lineing_tv)
        TextView lineingText;
        @Bind(R.id.activity_screen_selected_orientation)
        TextView orientationText;
        @Bind(R.id.activity_screen_selected_horizontal)
        TextView horizontalText;
        @Bind(R.id.activity_screen_screen_check)
        CheckBox checkBox;
        @Bind(R.id.root_layout)
        RelativeLayout rootLayout;
        @Bind(R.id.is_noline_text)
        TextView nolineText;

        final ScreenSelectedAdapter adapter;


        public ScreenViewHolder(ScreenSelectedAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
            // Needs the Integer tag set in onCreateViewHolder and a models list that holds that
            // row; the model tagged here is replaced on each bind.
            rootLayout.setTag(adapter.models.get((Integer) view.getTag()));
            adapter.bindClickListener(rootLayout);
        }
    }


    /**
     * Holder for header rows: the same views as ScreenViewHolder plus indicatorTitle.
     */
    static class ScreenIndicatorViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.activity_screen_selected_include_title)
        TextView indicatorTitle;

        @Bind(R.id.activity_screen_selected_title)
        TextView titleText;

        @Bind(R.id.activity_screen_selected_current)
        TextView currentText;

        //是否在线
        @Bind(R.id.is_lineing_tv)
        TextView lineingText;

        @Bind(R.id.activity_screen_selected_orientation)
        TextView orientationText;

        @Bind(R.id.activity_screen_selected_horizontal)
        TextView horizontalText;

        @Bind(R.id.activity_screen_screen_check)
        CheckBox checkBox;
        @Bind(R.id.root_layout)
        RelativeLayout rootLayout;
        @Bind(R.id.is_noline_text)
        TextView nolineText;


        final ScreenSelectedAdapter adapter;

        public ScreenIndicatorViewHolder(ScreenSelectedAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
            // For the second type 13 header the tag is the decoded position, not the negative view
            // type, so the lookup stays in range.
            rootLayout.setTag(adapter.models.get((Integer) view.getTag()));
            adapter.bindClickListener(rootLayout);
        }
    }
}
