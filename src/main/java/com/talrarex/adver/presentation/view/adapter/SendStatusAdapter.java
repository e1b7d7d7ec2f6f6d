/*
 * Drives a two-level list of programs and their per-screen send processes. Each program row shows
 * an image, name and time, and holds a nested list drawn by an inner adapter. That inner adapter
 * picks bars, texts and a check mark from each process's state (0 to 3) and its percent values.
 * Both levels share the program models and the flags editMode, selectLocked and selectedCount.
 * updateProgress and removeProcess change those models in place, and the row listeners report
 * resend and selection back to the host Context.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrarex.adver.presentation.model.model.DeleteProcessModel;
import com.talrarex.adver.presentation.model.model.ProcessListModel;
import com.talrarex.adver.presentation.model.model.ProgramProcessListModel;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.widget.ProgramProgressListView;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

public class SendStatusAdapter extends BaseAdapter {
    /**
     * One inner adapter per program position; getView reads it with get(position), so this list
     * must never be shorter than programList or that call throws IndexOutOfBoundsException.
     */
    private final List<StatusListAdapter> listAdapters;
    private List<ProgramProcessListModel> programList;
    Context context;
    /**
     * Taken by casting the Context, so constructing with a Context that does not implement
     * StatusItemClickListenier throws ClassCastException.
     */
    SendStatusAdapter.StatusItemClickListenier clickListener;
    String userId;
    boolean editMode;
    /**
     * Kept up by increments and decrements in the row listeners and removeProcess; only selectAll
     * recomputes it from the models, and setEditMode and clearSelection set it to zero.
     */
    int selectedCount;
    /**
     * Blocks only tap and long-press selection in the rows; selectAll and clearSelection ignore
     * it.
     */
    boolean selectLocked;

    /**
     * programList must be non-null because its size is read here. userId falls back to an empty
     * string when the preference is absent and is copied into every DeleteProcessModel built
     * later.
     */
    public SendStatusAdapter(Context context, List<ProgramProcessListModel> programList) {
        this.context = context;
        this.clickListener = (SendStatusAdapter.StatusItemClickListenier) context;
        this.programList = programList;
        editMode = false;
        selectLocked = false;
        userId = PreferencesUtils.getString(context, "userId", "");
        listAdapters = new ArrayList<StatusListAdapter>();
        for (int i = 0; i < programList.size(); i++) {
            listAdapters.add(new StatusListAdapter());
        }
    }

    /**
     * Finds the first program with this name and removes its first non-null process whose teid
     * matches. A program whose list becomes empty is dropped too. No redraw is requested, so the
     * caller must call notifyDataSetChanged.
     */
    public void removeProcess(String programName, String processId) {
        if (programList == null) {
            return;
        }
        for (ProgramProcessListModel o : programList) {
            if (programName.equals(o.getProgram_name())) {
                List<ProcessListModel> processListModels = o.getProcessList();
                if (processListModels != null) {
                    for (int i = 0; i < processListModels.size(); i++) {
                        ProcessListModel processListModel = processListModels.get(i);
                        if (processListModel != null && processListModel.getTeid().equals(processId)) {
                            // The counter drops by one whenever a match is removed while it is
                            // positive, without reading that process's select flag.
                            if (selectedCount > 0) {
                                selectedCount -= 1;
                            }
                            processListModels.remove(processListModel);
                            break;
                        }
                    }
                    // This test runs even when no process matched, so a program that already had
                    // an empty list is removed as well.
                    if (processListModels.size() == 0) {
                        programList.remove(o);
                    }
                }
                // Leaving the for-each right after programList.remove(o) is what keeps the
                // iterator from throwing ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Stores the incoming value only as new_percent plus the state. The stored percent is advanced
     * later by the inner getView when the row is drawn. The outer notifyDataSetChanged rebinds
     * every nested list.
     */
    public void updateProgress(String processId, String programName, int progress, int status) {
        if (programList == null) {
            return;
        }
        for (ProgramProcessListModel o : programList) {
            if (programName.equals(o.getProgram_name())) {
                List<ProcessListModel> processListModels = o.getProcessList();
                if (processListModels != null) {
                    for (ProcessListModel processModel : processListModels) {
                        if (processId.equals(processModel.getTeid())) {

                            Log.e("SendStatusAdapter", "==teid==" + processId + "==progress==" + progress + "==state==" + status);
                            // a finished process keeps its final state
                            if (!(processModel.getPercent() == 100 && processModel.getState() == 2)) {
                                processModel.setNew_percent(progress);
                                processModel.setState(status);
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Ignored while editing, so a fresh list cannot replace the models whose select flags are
     * being toggled. Inner adapters are rebuilt only when too few exist: with 3 adapters, a list
     * of 5 gives 5 new ones, while a list of 2 keeps all 3.
     */
    public void setPrograms(List<ProgramProcessListModel> programList) {
        if (!editMode) {
            this.programList = programList;
            int count = programList.size();
            if (listAdapters.size() < count) {
                listAdapters.clear();
                for (int i = 0; i < programList.size(); i++) {
                    listAdapters.add(new StatusListAdapter());
                }
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Resets the counter but leaves each model's select flag untouched; call clearSelection first
     * to reset the flags too.
     */
    public void setEditMode(boolean mode) {
        this.editMode = mode;
        selectedCount = 0;
        this.notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Does nothing outside edit mode. Because every process is now selected, the count equals the
     * total from countProcesses.
     */
    public void selectAll() {
        if (!editMode || programList == null) {
            return;
        }
        for (ProgramProcessListModel o : programList) {
            List<ProcessListModel> processListModels = o.getProcessList();
            if (processListModels != null) {
                for (ProcessListModel processModel : processListModels) {
                    processModel.setSelect(true);
                }
            }
        }
        // Recomputed rather than incremented, so processes that were already selected are not
        // counted twice.
        selectedCount = countProcesses();
        clickListener.onSelectionChanged(selectedCount);
    }

    public void setSelectLocked(boolean lock) {
        this.selectLocked = lock;
    }

    public boolean isSelectLocked() {
        return selectLocked;
    }

    public void clearSelection() {
        if (!editMode || programList == null) {
            return;
        }
        for (ProgramProcessListModel o : programList) {
            List<ProcessListModel> processListModels = o.getProcessList();
            if (processListModels != null) {
                for (ProcessListModel processModel : processListModels) {
                    processModel.setSelect(false);
                }
            }
        }
        selectedCount = 0;
        clickListener.onSelectionChanged(selectedCount);
    }

    /**
     * Sums the process lists of all programs, treating a null list as zero; a null programList
     * gives 0.
     */
    public int countProcesses() {
        int count = 0;
        if (programList != null) {
            for (ProgramProcessListModel o : programList) {
                List<ProcessListModel> processListModels = o.getProcessList();
                if (processListModels != null) {
                    count += processListModels.size();
                }
            }
        }
        return count;
    }

    /**
     * The order matters: clearSelection returns early once editMode is false, so calling
     * setEditMode(false) first would leave the select flags set.
     */
    public void exitEditMode() {
        clearSelection();
        setEditMode(false);
    }

    /**
     * Returns null only when programList is null and an empty list when nothing is selected.
     * Otherwise it returns one entry per selected process, carrying the program name, the process
     * teid and the stored userId.
     */
    public List<DeleteProcessModel> getDeleteModels() {
        if (programList == null) {
            return null;
        }
        List<DeleteProcessModel> models = new ArrayList<DeleteProcessModel>();
        for (ProgramProcessListModel o : programList) {
            List<ProcessListModel> processListModels = o.getProcessList();
            if (processListModels != null) {
                for (ProcessListModel processModel : processListModels) {
                    if (processModel.isSelect()) {
                        models.add(new DeleteProcessModel(o.getProgram_name(), processModel.getTeid(), userId));
                    }
                }
            }
        }
        return models;
    }

    /**
     * True as soon as any process has a state other than 2 or 3. An empty programList, or one
     * whose programs all have null lists, gives false.
     */
    public boolean hasPendingProcesses() {
        if (programList == null) {
            return false;
        }
        for (ProgramProcessListModel o : programList) {
            List<ProcessListModel> processListModels = o.getProcessList();
            if (processListModels != null) {
                for (ProcessListModel processModel : processListModels) {
                    int state = processModel.getState();
                    if (state != 2 && state != 3) {
                        return true;
                    }
                }
            } else {
                // a program without a process list is skipped
                continue;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return programList.size();
    }

    @Override
    public Object getItem(int position) {
        return programList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SendStatusAdapter.ViewHolde holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.program_send_status_item, parent, false);
            holder = new SendStatusAdapter.ViewHolde(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SendStatusAdapter.ViewHolde) convertView.getTag();
        }
        final ProgramProcessListModel m = programList.get(position);
        StatusListAdapter listAdapter = listAdapters.get(position);
        listAdapter.bind(m);
        holder.progressListView.setAdapter(listAdapter);
        // Forces the nested list to redraw, because setting the same adapter instance again may
        // not refresh rows whose models changed in place.
        listAdapter.notifyDataSetChanged();
        holder.nameTv.setText(m.getName());
        holder.timeTv.setText(m.getTime() + " " + context.getString(R.string.feedback_submit));
        // The same drawable serves as placeholder and error image, and DiskCacheStrategy.ALL lets
        // Glide cache both the source and the resized result on disk.
        Glide.with(context).load(m.getImgurl())
                .dontAnimate()
                .placeholder(R.drawable.default_template_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_template_pic)
                .into(holder.programImage);

        return convertView;
    }

    /**
     * Implemented by the host Context. onResend gets program name, teid and userId;
     * onSelectionStarted fires on a long press before the first onSelectionChanged.
     */
    public interface StatusItemClickListenier {
        public void onResend(DeleteProcessModel model);

        public void onSelectionChanged(int count);

        public void onSelectionStarted();
    }

    /**
     * A non-static inner class, so every row reads and writes the outer editMode, selectLocked,
     * selectedCount, clickListener and userId directly. bind must run before getCount, or
     * processes is still null.
     */
    class StatusListAdapter extends BaseAdapter {
        private List<ProcessListModel> processes;
        ProgramProcessListModel program;

        public void bind(ProgramProcessListModel model) {
            this.program = model;
            List<ProcessListModel> processListModels = model.getProcessList();
            if (processListModels != null) {
                // Keeps the model's own list rather than a copy, so removals and progress updates
                // made through the outer adapter show up here on the next redraw.
                this.processes = processListModels;
            } else {
                this.processes = new ArrayList<ProcessListModel>();
            }
        }

        @Override
        public int getCount() {
            Log.e("useridisnull", "==processList=====" + (processes == null));
            return processes.size();
        }

        @Override
        public Object getItem(int i) {
            return processes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SendStatusAdapter.StatusListAdapter.ItemViewHolde holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.process_item_layout, parent, false);
                holder = new SendStatusAdapter.StatusListAdapter.ItemViewHolde(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SendStatusAdapter.StatusListAdapter.ItemViewHolde) convertView.getTag();
            }
            ProcessListModel m = processes.get(position);
            holder.titleTv.setText(m.getScreenName());
            switch (m.getState()) {
                case 0:
                    holder.sendErrorTv.setVisibility(View.INVISIBLE);
                    holder.blueProgressBar.setVisibility(View.VISIBLE);
                    // State 0 resets the bar to zero whatever percent the model holds.
                    holder.blueProgressBar.setProgress(0);
                    holder.progressTv.setText("0%");
                    holder.greenProgressBar.setVisibility(View.INVISIBLE);
                    holder.redProgressBar.setVisibility(View.INVISIBLE);
                    if (editMode) {
                        holder.selectCheck.setVisibility(View.VISIBLE);
                        holder.upLineTv.setVisibility(View.INVISIBLE);
                    } else {
                        holder.selectCheck.setVisibility(View.INVISIBLE);
                        holder.upLineTv.setVisibility(View.VISIBLE);
                    }
                    holder.progressTv.setVisibility(View.INVISIBLE);
                    holder.resendTv.setVisibility(View.INVISIBLE);
                    holder.sendSuccessTv.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    holder.sendErrorTv.setVisibility(View.INVISIBLE);
                    holder.blueProgressBar.setVisibility(View.VISIBLE);
                    Log.e("SendStatusAdapter", "==position==" + position);
                    Log.e("SendStatusAdapter", "==getNew_percent==" + m.getNew_percent() + "==processListModel1.getPercent()==" + m.getPercent());
                    // Progress only moves forward. With percent 40 and new_percent 55, the bar
                    // shows 55 and percent becomes 55. A later new_percent of 30 matches neither
                    // branch, so the bar keeps what it showed before.
                    if (m.getPercent() <= m.getNew_percent()) {
                        holder.blueProgressBar.setProgress(m.getNew_percent());
                        holder.progressTv.setText(m.getNew_percent() + "%");
                        Log.e("SendStatusAdapter", "==settext progress==");
                        m.setPercent(m.getNew_percent());
                    } else if (m.getNew_percent() == 0 && holder.blueProgressBar.getProgress() <= m.getPercent()) {
                        holder.blueProgressBar.setProgress(m.getPercent());
                        holder.progressTv.setText(m.getPercent() + "%");
                    }
                    holder.greenProgressBar.setVisibility(View.INVISIBLE);
                    holder.redProgressBar.setVisibility(View.INVISIBLE);
                    // In edit mode the check mark takes the place of the percent text, so the two
                    // are never visible together.
                    if (editMode) {
                        holder.selectCheck.setVisibility(View.VISIBLE);
                        holder.progressTv.setVisibility(View.INVISIBLE);
                    } else {
                        holder.selectCheck.setVisibility(View.INVISIBLE);
                        holder.progressTv.setVisibility(View.VISIBLE);
                    }
                    holder.upLineTv.setVisibility(View.INVISIBLE);
                    holder.resendTv.setVisibility(View.INVISIBLE);
                    holder.sendSuccessTv.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    holder.sendErrorTv.setVisibility(View.INVISIBLE);
                    holder.blueProgressBar.setVisibility(View.INVISIBLE);
                    holder.redProgressBar.setVisibility(View.INVISIBLE);
                    holder.greenProgressBar.setVisibility(View.VISIBLE);
                    // State 2 ignores both stored percents and shows a full green bar.
                    holder.greenProgressBar.setProgress(100);
                    holder.progressTv.setText("100%");
                    if (editMode) {
                        holder.selectCheck.setVisibility(View.VISIBLE);
                        holder.sendSuccessTv.setVisibility(View.INVISIBLE);
                    } else {
                        holder.selectCheck.setVisibility(View.INVISIBLE);
                        holder.sendSuccessTv.setVisibility(View.VISIBLE);
                    }
                    holder.upLineTv.setVisibility(View.INVISIBLE);
                    holder.progressTv.setVisibility(View.INVISIBLE);
                    holder.resendTv.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    holder.sendErrorTv.setVisibility(View.VISIBLE);
                    holder.blueProgressBar.setVisibility(View.INVISIBLE);
                    holder.greenProgressBar.setVisibility(View.INVISIBLE);
                    holder.redProgressBar.setVisibility(View.VISIBLE);
                    // The same forward-only rule as state 1, applied to the red bar.
                    if (m.getPercent() <= m.getNew_percent()) {
                        holder.redProgressBar.setProgress(m.getNew_percent());
                        holder.progressTv.setText(m.getNew_percent() + "%");
                        m.setPercent(m.getNew_percent());
                    } else if (m.getNew_percent() == 0 && holder.redProgressBar.getProgress() <= m.getPercent()) {
                        holder.redProgressBar.setProgress(m.getPercent());
                        holder.progressTv.setText(m.getPercent() + "%");
                    }
                    if (editMode) {
                        holder.selectCheck.setVisibility(View.VISIBLE);
                        holder.resendTv.setVisibility(View.INVISIBLE);
                    } else {
                        holder.selectCheck.setVisibility(View.INVISIBLE);
                        holder.resendTv.setVisibility(View.VISIBLE);
                    }
                    holder.upLineTv.setVisibility(View.INVISIBLE);
                    holder.progressTv.setVisibility(View.INVISIBLE);
                    holder.sendSuccessTv.setVisibility(View.INVISIBLE);
                    break;
            }
            // The same model as m, captured as final so the listeners below can use it. The
            // listeners are replaced on every bind, so a recycled row acts on its current process.
            final ProcessListModel processListModel1 = processes.get(position);
            holder.resendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("SendStatusAdapter", "=====resend_tv===");
                    if (clickListener != null) {
                        DeleteProcessModel model = new DeleteProcessModel(
                                program.getProgram_name(),
                                processListModel1.getTeid(),
                                userId);
                        clickListener.onResend(model);
                    }
                }
            });
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // In this anonymous listener the unqualified notifyDataSetChanged resolves
                        // to the inner adapter, so only this program's nested list redraws the
                        // toggled check mark.
                        if (editMode && !selectLocked) {
                            processListModel1.setSelect(!processListModel1.isSelect());
                            if (processListModel1.isSelect()) {
                                // Adjusted by one each tap rather than recounted; selecting and
                                // then deselecting the same row returns it to its earlier value.
                                selectedCount += 1;
                            } else {
                                selectedCount -= 1;
                            }
                            notifyDataSetChanged();
                            clickListener.onSelectionChanged(selectedCount);
                        }
                    }
                }
            });
            holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (clickListener != null) {
                        // Works only outside edit mode. The pressed process is flagged and counted
                        // before the host is told, so the count it receives includes that process.
                        if (!editMode && !selectLocked) {
                            processListModel1.setSelect(true);
                            clickListener.onSelectionStarted();
                            selectedCount += 1;
                            clickListener.onSelectionChanged(selectedCount);
                        }
                    }
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire and flip the flag straight back.
                    return true;
                }
            });
            // The highlight follows the model's select flag only in edit mode; outside it every
            // row gets a white background, even one still flagged.
            if (editMode) {
                holder.selectCheck.setSelected(m.isSelect());
                if (m.isSelect()) {
                    holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.program_selected_color));
                } else {
                    holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            } else {
                holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            return convertView;
        }

        /**
         * Holds the views of one process_item_layout row, looked up once when the row is inflated
         * so rebinding does not search the tree again.
         */
        class ItemViewHolde {
            public TextView titleTv;
            public TextView sendErrorTv;
            public ImageView selectCheck;
            public TextView upLineTv;
            public TextView sendSuccessTv;
            public TextView resendTv;
            public TextView progressTv;
            public ProgressBar greenProgressBar;
            public ProgressBar blueProgressBar;
            public ProgressBar redProgressBar;
            public LinearLayout rootLayout;

            public ItemViewHolde(View v) {
                this.titleTv = (TextView) v.findViewById(R.id.screen_title);
                this.sendErrorTv = (TextView) v.findViewById(R.id.send_error_tv);
                this.selectCheck = (ImageView) v.findViewById(R.id.select_screen_check);
                this.upLineTv = (TextView) v.findViewById(R.id.screen_upline_tv);
                this.sendSuccessTv = (TextView) v.findViewById(R.id.send_success_tv);
                this.resendTv = (TextView) v.findViewById(R.id.resend_tv);
                this.progressTv = (TextView) v.findViewById(R.id.send_progress_tv);
                this.greenProgressBar = (ProgressBar) v.findViewById(R.id.gree_progressBar);
                this.blueProgressBar = (ProgressBar) v.findViewById(R.id.buld_progressBar);
                this.redProgressBar = (ProgressBar) v.findViewById(R.id.red_progressBar);
                this.rootLayout = (LinearLayout) v.findViewById(R.id.send_status_root_layout);
            }
        }
    }


    /**
     * Holds the image, the two texts and the nested list view of one program_send_status_item row,
     * looked up once at inflation.
     */
    class ViewHolde {
        public ImageView programImage;
        public TextView nameTv;
        public TextView timeTv;
        public ProgramProgressListView progressListView;

        public ViewHolde(View v) {
            this.programImage = (ImageView) v.findViewById(R.id.program_iv);
            this.nameTv = (TextView) v.findViewById(R.id.program_name_tv);
            this.timeTv = (TextView) v.findViewById(R.id.program_send_time_tv);
            this.progressListView = (ProgramProgressListView) v.findViewById(R.id.status_listv);
        }
    }

}
