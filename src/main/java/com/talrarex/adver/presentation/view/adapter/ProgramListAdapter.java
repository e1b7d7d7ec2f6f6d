/*
 * Backs a list of programs. setPrograms replaces the list and stores the listener. getView fills
 * each row: image, title, an orientation label, the formatted length, an edit-mode checkbox with
 * selection background, and a highlight for the current program. notifyDataSetChanged is
 * overridden so every refresh also reports the item count to the listener. enterEditMode,
 * exitEditMode, updateCurrentProgram and setPrograms all trigger that refresh, so setPrograms must
 * run with a listener before the others.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import butterknife.Bind;
import butterknife.ButterKnife;

public class ProgramListAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * This is only assigned in setPrograms and is dereferenced on every notifyDataSetChanged.
     */
    private AddProgramListPuTo listener;
    private boolean editMode = false;

    /**
     * The adapter owns this list. setPrograms copies items into it, so later changes to the
     * caller's list are not seen.
     */
    private List<ProgramListBeanModel> programs = new ArrayList<ProgramListBeanModel>();

    @Inject
    public ProgramListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void enterEditMode() {
        this.editMode = true;
        this.notifyDataSetChanged();
    }

    /**
     * The program whose name equals currentProgram's name gets current = 1, and its image, name,
     * editability and length are copied from currentProgram. Every other program flagged 1 is
     * reset to 0. If currentProgram's name is null, nothing matches and all flags are cleared.
     */
    public void updateCurrentProgram(DataCurrentProgram currentProgram){
        if(programs == null || currentProgram == null)
            return;
        for(ProgramListBeanModel program : programs){
            if(currentProgram.getProgramName() != null && program.getProgramName().equals(currentProgram.getProgramName())){
                program.setCurrent(1);
                program.setImgurl(currentProgram.getImgurl());
                program.setName(currentProgram.getName());
                program.setCanEidt(currentProgram.getCanEidt());
                program.setLength(currentProgram.getLength());
                // Skip the reset below so the matched program stays current.
                continue;
            }
            if(program.getCurrent() == 1 ){
                program.setCurrent(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list throws. The old contents are cleared, not appended to. The listener receives
     * onProgramsLoaded with the internal list, then onCountChanged through notifyDataSetChanged.
     */
    public void setPrograms(List<ProgramListBeanModel> beanModels,AddProgramListPuTo addProgramListPuTo) {
        if(beanModels == null)
            throw new IllegalArgumentException("ProgramModel collection is not null");

        this.programs.clear();
        this.programs.addAll(beanModels);
        this.listener = addProgramListPuTo;
        this.listener.onProgramsLoaded(this.programs);
        this.notifyDataSetChanged();
    }

    public void exitEditMode() {
        this.editMode = false;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.programs.size();
    }

    @Override
    public Object getItem(int position) {
        return this.programs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // A new row is inflated only when there is nothing to recycle, and its holder is kept in
        // the view's tag. Every field below is set on each call, so a recycled row never shows
        // stale state.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.activity_program_list_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        ProgramListBeanModel pm = this.programs.get(position);
        // The same default drawable is used both while loading and on failure.
        Glide.with(this.context)
                .load(pm.getImgurl())
                .dontAnimate()
                .placeholder(R.drawable.default_template_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_template_pic)
                .into(holder.img);
        holder.title.setText(pm.getName());
        // A ret of 0 selects the program_h label; any other value selects program_v.
        if(pm.getRet() == 0){
            holder.percentage.setText(context.getString(R.string.program_h));
        }else{
            holder.percentage.setText(context.getString(R.string.program_v));
        }
        holder.duration.setText(formatDuration(pm.getLength()));
        // In edit mode the checkbox shows the item's checked state, and checked rows get the
        // selected colour. Outside edit mode the checkbox is GONE and every row is white.
        if(this.editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(pm.isChecked());
            if(pm.isChecked()){
                holder.root.setBackgroundColor(this.context.getResources().getColor(R.color.program_selected_color));
            }else{
                holder.root.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.root.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }

        holder.screenLayout.setVisibility(View.VISIBLE);
        // The current program gets a blue title and a visible playing icon. Other programs keep a
        // black title, and their icon is INVISIBLE, so it still takes up space.
        if(pm.getCurrent() == 1){
            holder.title.setTextColor(Color.parseColor("#4BB2FD"));
            holder.playingImg.setVisibility(View.VISIBLE);
        }else{
            holder.title.setTextColor(Color.parseColor("#ff000000"));
            holder.playingImg.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // This fires after the base notification and needs listener to be non-null.
        this.listener.onCountChanged(this.programs.size());
    }

    // Formats a length in seconds as HH:mm:ss; a day or more gives 00:00:00.
    private String formatDuration(String duration) {
        String tmp = "";

        // Empty or null text gives 00:00:00 without parsing. Text that is not a number makes
        // parseLong throw.
        if("".equals(duration) || duration == null){
            tmp = "00:00:00";
        }else {
            Long len = Long.parseLong(duration);
            // Under a minute, for example 7 gives 00:00:07.
            if (len < 60) {
                tmp = "00:00:" + (len%60/10 == 0 ? "0" + (len%60) : len%60);
            } else {
                // Under an hour, for example 125 gives min 2 and sec 5, so 00:02:05.
                Long min = len / 60;
                if (min < 60) {
                    tmp = min/10 == 0 ? "00:0" + min + ":" + (len%60/10 == 0 ? "0" + (len%60) : len%60) :
                            "00:" + min + ":" + (len%60/10 == 0 ? "0" + (len%60) : len%60);
                } else {
                    // Hours are 1 to 23 here. For example 3725 gives hour 1 and remainder 125, so
                    // 01:02:05.
                    Long hour = len / 3600;
                    if (hour < 24) {
                        if (hour / 10 == 0) {
                            Long sec = len % 3600;
                            // Whole hours plus under a minute, for example 3605 gives 01:00:05.
                            if (sec / 60 == 0) {
                                tmp = sec/10 == 0 ? "0" + hour + ":00:0" + sec : "0" + hour + ":00:" + sec;
                            } else {
                                min = sec / 60;
                                tmp = min/10 == 0 ? "0" + hour + ":0" + min + ":" + (sec%60/10 == 0 ? "0" + (sec%60) : sec%60) :
                                        "0" + hour + ":" + min + ":" + (sec%60/10 == 0 ? "0" + (sec%60) : sec%60);
                            }
                        } else {
                            // Two-digit hours get no leading zero, for example 36000 gives
                            // 10:00:00.
                            Long sec = len % 3600;
                            if (sec / 60 == 0) {
                                tmp = sec/10 == 0 ? hour + ":00:0" + sec : hour + ":00:" + sec;
                            } else {
                                min = sec / 60;
                                tmp = min/10 == 0 ? hour + ":0" + min + ":" + (sec%60/10 == 0 ? "0" + (sec%60) : sec%60) :
                                        hour + ":" + min + ":" + (sec%60/10 == 0 ? "0" + (sec%60) : sec%60);
                            }
                        }
                    }else {
                        // Any length from 86400 up is reported as 00:00:00.
                        tmp = "00:00:00";
                    }
                }
            }
        }
        return tmp;
    }

    /**
     * onProgramsLoaded receives the adapter's internal list after setPrograms. onCountChanged
     * receives the size after every notifyDataSetChanged.
     */
    public interface AddProgramListPuTo {
            public void onProgramsLoaded(List<ProgramListBeanModel> colletions);
            public void onCountChanged(int newCount);
        }

    /**
     * The fields are filled by id when ButterKnife.bind runs in the constructor. The holder lives
     * in its row's tag.
     */
    static class ItemViewHolder {
            @Bind(R.id.activity_screen_list_item_root)
            RelativeLayout root;
            @Bind(R.id.activity_screen_list_item_img)
            ImageView img;
            @Bind(R.id.activity_screen_list_item_title)
            TextView title;
            @Bind(R.id.activity_screen_list_item_percentage)
            TextView percentage;
            @Bind(R.id.activity_screen_list_item_duration)
            TextView duration;
            @Bind(R.id.activity_screen_list_item_check)
            CheckBox checkBox;
            @Bind(R.id.screen_linearlayout)
            LinearLayout screenLayout;
            @Bind(R.id.activity_screen_list_item_img_playing)
            ImageView playingImg;

            public ItemViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
}
