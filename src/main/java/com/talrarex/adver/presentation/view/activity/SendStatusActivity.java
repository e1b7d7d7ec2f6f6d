/*
 * Shows the send status of programs for one user as a list, reloads it while any process is still
 * pending, and lets the user select entries to delete or resend. onCreate binds views, injects the
 * presenter and reads the caller's source tag and optional program id from the Intent. It then
 * loads once and starts a one-second timer, and refreshData picks the presenter call from the
 * source tag. The SendStatusView and ReFreshScreenView callbacks feed results back into the shared
 * list, and renderProcessList replaces it only outside edit mode. Edit mode, held by the adapter,
 * switches the toolbar, counts selections through onSelectionChanged and ends in the delete
 * dialog, whose onConfirm locks selection until a status callback clears it.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrarex.adver.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.talrarex.adver.presentation.model.model.DeleteProcessModel;
import com.talrarex.adver.presentation.model.model.ProgramProcessListModel;
import com.talrarex.adver.presentation.model.model.ReFreshStatusModel;
import com.talrarex.adver.presentation.presenter.SendStatusPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ProgressDialogFactory;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ReFreshScreenView;
import com.talrarex.adver.presentation.view.SendStatusView;
import com.talrarex.adver.presentation.view.adapter.SendStatusAdapter;
import com.talrarex.adver.presentation.view.dialog.DeleteStatusDialog;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also serves as the adapter's item listener and the delete dialog's listener, so selection and
 * dialog events come straight back to this activity.
 */
public class SendStatusActivity extends BaseActivity implements ReFreshScreenView,
        SendStatusView, SendStatusAdapter.StatusItemClickListenier, DeleteStatusDialog.DeleteStatusListener {

    @Bind(R.id.root_linear)
    LinearLayout rootLinear;

    @Bind(R.id.status_back)
    ImageView statusBack;

    @Bind(R.id.status_del_cancle)
    ImageView statusDelCancel;

    @Bind(R.id.program_toolbar_title)
    TextView programToolbarTitle;

    @Bind(R.id.toolbar_edite)
    TextView toolbarEdit;

    @Bind(R.id.status_del_select_tv)
    TextView statusDelSelectTv;

    @Bind(R.id.rl_progress)
    RelativeLayout rlProgress;

    @Bind(R.id.rl_retry)
    RelativeLayout rlRetry;

    @Bind(R.id.pullToRefresh)
    PullToRefreshListView pullToRefresh;

    @Bind(R.id.program_delete)
    RelativeLayout programDelete;

    @Bind(R.id.delete_text)
    TextView deleteText;

    @Bind(R.id.isempty_layout)
    RelativeLayout isemptyLayout;

    /**
     * Set by SendStatusActivity_MembersInjector during the Dagger inject call in onCreate; it is
     * null before that.
     */
    SendStatusPresenter presenter;
    SendStatusAdapter adapter ;
    /**
     * The same list instance is handed to the adapter in initListView and refilled in place by
     * renderProcessList. Whether it is empty decides if the loading, retry and edit-button states
     * are shown.
     */
    private ArrayList<ProgramProcessListModel> programList;
    /**
     * Created by hideStatusEmpty and dismissed by clearStatusList.
     */
    private ProgressDialog progressDialog;


    /**
     * The number of selected rows last reported through onSelectionChanged in edit mode. It drives
     * the select-all label, the delete button, the dialog text and the guard in onConfirm.
     */
    private int selectedCount;
    /**
     * Timer tasks run on the timer's own thread, so each tick posts to handler, which
     * startRefreshTimer creates on the main thread, before touching views or the adapter.
     */
    private Timer timer;
    /**
     * The source tag from the Intent. refreshData acts only on "MeFragment" or "WebActivity" and
     * does nothing for any other value or for null.
     */
    private String sourceType;
    private String userId;
    Handler handler;
    /**
     * Set only when the Intent carries program_id, and used only by the WebActivity branch of
     * refreshData.
     */
    private String programId;
    /**
     * True between onResume and onPause; the timer skips reloads while it is false.
     */
    boolean resumed;

    /**
     * Kept so that onConfirm can dismiss the dialog after sending the delete.
     */
    private DeleteStatusDialog deleteDialog;

    /**
     * The source tag goes under the key SendStatusActivity and becomes sourceType, which selects
     * what refreshData loads.
     */
    public static Intent createIntent(Context context, String sourceTag) {
       Intent intent = new Intent(context , SendStatusActivity.class);
        intent.putExtra("SendStatusActivity",sourceTag);
        return intent;
    }

    /**
     * Adds program_id for the WebActivity case, where refreshData loads the status of that one
     * program.
     */
    public static Intent createIntentWithProgram(Context context , String sourceTag , String programId) {
        Intent intent = new Intent(context , SendStatusActivity.class);
        intent.putExtra("SendStatusActivity",sourceTag);
        intent.putExtra("program_id",programId);
        return intent;
    }


    /**
     * When every process is selected the label offers to unselect all; otherwise it offers to
     * select all. For example, 3 of 3 selected shows the unselect text and 2 of 3 shows the select
     * text.
     */
    private void updateSelectAllLabel(int selectedCount) {
        if (selectedCount == adapter.countProcesses()) {
            statusDelSelectTv.setText(R.string.program_unselected_all);
        } else {
            statusDelSelectTv.setText(R.string.program_selected_all);
        }
    }



    /**
     * Paints the content area black and pads it by the status bar height on top and the navigation
     * bar height at the bottom. Together with the layout-in-screen and no-limits flags, the window
     * draws behind the system bars while its content stays clear of them.
     */
    private void setupWindow() {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        content.setBackgroundColor(Color.parseColor("#000000"));
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        content.setPadding(0, getResources().getDimensionPixelSize(identifier),
                0, StatusUtils.getNavigationBarHeight(this));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * The first tick comes after 2000 ms, then one every 1000 ms until onDestroy cancels the
     * timer.
     */
    private void startRefreshTimer() {
        handler = new Handler();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads only while resumed, outside edit mode so that selections are not
                        // replaced, and while the adapter still reports a pending process. Once
                        // everything has finished, the ticks do nothing.
                        if (adapter != null && resumed && !adapter.isEditMode() && adapter.hasPendingProcesses()) {
                            refreshData();
                        }
                    }
                });
            }
        }, 2000 , 1000);
    }

    /**
     * Called from the timer's posted runnable, lifecycle methods and several callbacks. Putting
     * the literal first makes a null sourceType fall through with no presenter call.
     */
    final synchronized void refreshData() {
        if ("MeFragment".equals(sourceType)){
            presenter.loadProcessAll(userId);
        } else if ("WebActivity".equals(sourceType)){
            presenter.loadCurrentProgramStatus(programId,userId);
        }
    }


    /**
     * Back and edit buttons are visible; cancel, select-all and the delete bar are hidden, and the
     * delete bar is disabled.
     */
    private void showNormalMode() {
        programDelete.setVisibility(View.GONE);
        programDelete.setEnabled(false);
        statusBack.setVisibility(View.VISIBLE);
        statusDelCancel.setVisibility(View.GONE);
        toolbarEdit.setVisibility(View.VISIBLE);
        statusDelSelectTv.setVisibility(View.GONE);

    }

    /**
     * The delete bar appears disabled, and onSelectionChanged enables it once at least one row is
     * selected.
     */
    private void showEditMode() {
        programDelete.setVisibility(View.VISIBLE);
        programDelete.setEnabled(false);
        statusBack.setVisibility(View.GONE);
        statusDelCancel.setVisibility(View.VISIBLE);
        toolbarEdit.setVisibility(View.GONE);
        statusDelSelectTv.setVisibility(View.VISIBLE);
    }

    /**
     * Creates adapter and programList before any data arrives, so onCreate must call this before
     * refreshData.
     */
    private void initListView() {
        programList = new ArrayList<ProgramProcessListModel>();
        adapter = new SendStatusAdapter(this, programList);
        ListView listView = pullToRefresh.getRefreshableView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.send_status_list_footer, null);
        // The footer is added before setAdapter, which ListView requires for footers on older
        // Android versions.
        listView.addFooterView(footerView);
        ILoadingLayout startLable = pullToRefresh.getLoadingLayoutProxy(true, false);
        startLable.setPullLabel(getString(R.string.down_pull_refresh_text));// 刚下拉时，显示的提示
        startLable.setRefreshingLabel(getString(R.string.refresh_loading_text));// 刷新时
        startLable.setReleaseLabel(getString(R.string.letgo_refresh_text));// 下来达到一定距离时，显示的提示
        // Labels are set for the pull-down header, but the mode is DISABLED, so pulling cannot
        // refresh the list; reloads come from the timer and the callbacks.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setDivider(getResources().getDrawable(R.drawable.list_divider)); // 分割线
        listView.setDividerHeight(30);
        listView.setAdapter(adapter);
    }

    private void enterSelectMode() {
        // The adapter holds the edit-mode flag that the timer, renderProcessList, onSelectAllClick
        // and onKeyDown read.
        adapter.setEditMode(true);
        showEditMode();
    }

    private void showDeleteDialog() {
        // A new dialog is built on each open, showing the current selectedCount as text, with this
        // activity as listener so confirmation returns to onConfirm.
        deleteDialog = new DeleteStatusDialog(this, selectedCount + "");
        deleteDialog.setListener(this);
        deleteDialog.show();
    }

    /**
     * Restores the toolbar, then leaves edit mode in the adapter; after this the timer and
     * renderProcessList may replace the list again.
     */
    private void exitSelectMode() {
        showNormalMode();
        adapter.exitEditMode();
    }

    /**
     * Clears the lock set in onConfirm, leaves edit mode and reloads the list.
     */
    @Override
    public void showStatusEmpty() {
        if (adapter != null) {
            adapter.setSelectLocked(false);
        }
        exitSelectMode();
        refreshData();

    }

    @Override
    public void hideStatusEmpty() {
        // Opens a progress dialog with the resending text; clearStatusList closes it.
        progressDialog = ProgressDialogFactory.create(SendStatusActivity.this,
                getString(R.string.resend_program_ing));
    }

    @Override
    public void showStatusMessage(String messge) {
        ToastUtils.setToastToShow(SendStatusActivity.this, getString(R.string.send_program_fail));
    }

    @Override
    public void showStatusError(String message) {
        // The lock from onConfirm is released here as well, so the user can change the selection
        // and try again.
        ToastUtils.setToastToShow(this, message);
        if (adapter != null) {
            adapter.setSelectLocked(false);
        }
    }

    @Override
    public void showResendButton() {
        ToastUtils.setToastToShow(this, getString(R.string.send_program_succeed));
        // The resent process starts again, so the list is reloaded to follow it.
        refreshData();
    }

    @Override
    public void hideResendButton() {
        ToastUtils.setToastToShow(this, getString(R.string.send_program_fail));
    }

    @Override
    public void showDeleteButton() {
        // Both this method and hideDeleteButton toggle isemptyLayout, the layout bound to
        // R.id.isempty_layout.
        isemptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeleteButton() {
        isemptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void screenData(String terminalId, int nowState) {
    }

    @Override
    public void progreamProgress(String teid, ReFreshStatusModel reFreshStatusModel) {

        // A null model is ignored. Otherwise the row matching teid gets the program name, percent
        // and state from the model.
        if (reFreshStatusModel != null) {
            Log.e("SendStatusActivity", "======reFreshStatusModel===" + reFreshStatusModel.toString());
            adapter.updateProgress(teid, reFreshStatusModel.program_name, reFreshStatusModel.percent, reFreshStatusModel.state);
        }

    }

    @Override
    public void clearStatusList() {
        // Null until hideStatusEmpty has run once.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.status_back)
    void onBackClick(View view) {
        finish();

    }

    @OnClick(R.id.toolbar_edite)
    void onEditClick(View view) {

        enterSelectMode();
    }

    @OnClick(R.id.status_del_select_tv)
    void onSelectAllClick(View view) {

        // Ignored outside edit mode and while a delete is pending. selectedCount is the value last
        // passed to onSelectionChanged, so with 4 processes and 4 selected a tap clears them, and
        // with 1 selected it selects all 4.
        if (adapter.isEditMode() && !adapter.isSelectLocked()) {
            if (adapter.countProcesses() == selectedCount) {
                adapter.clearSelection();
            } else {
                adapter.selectAll();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.status_del_cancle)
    void onCancelSelectClick(View view) {
        exitSelectMode();
    }


    @Override
    public void showLoading() {
        // The spinner shows only when there are no rows yet, so periodic reloads do not cover a
        // filled list.
        if (programList.isEmpty()) {
            rlProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        rlProgress.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        // The retry panel likewise appears only over an empty list; with rows shown, a failed
        // reload leaves them in place.
        if (programList.isEmpty()) {
            rlRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRetry() {
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void renderProcessList(int position,List<ProgramProcessListModel> programProcessListModels) {
        // Only a result for position 0 is applied; other positions and null lists are dropped.
        if (programProcessListModels != null && position == 0) {
            // In edit mode the new data is discarded, so rows and their selection stay stable
            // until the user leaves edit mode.
            if (adapter != null && !adapter.isEditMode()) {
                programList.clear();
                programList.addAll(programProcessListModels);
                adapter.setPrograms(programList);
            }
        }

    }

    @Override
    public void showError(String message) {
        ToastUtils.setToastToShow(this, message);
    }

    @Override
    public Context context() {
        // Returns the application context, which outlives this activity.
        return this.getApplicationContext();
    }

    @Override
    public void onSelectionStarted() {
        enterSelectMode();
    }

    @OnClick(R.id.rl_retry)
    void onRetryClick(View view) {
        if (presenter != null){
            refreshData();
        }
    }

    @OnClick(R.id.program_delete)
    void onDeleteClick(View view) {
        // While a delete is pending, the lock keeps a second dialog from opening.
        if(!adapter.isSelectLocked()){
            showDeleteDialog();
        }
    }

    @Override
    public void onSelectionChanged(int selectedCount) {

        // Outside edit mode, a selection change only resets the toolbar.
        if (adapter.isEditMode()) {
            this.selectedCount = selectedCount;
            updateSelectAllLabel(selectedCount);
            // Delete stays disabled at zero, so the dialog cannot be opened with nothing selected.
            if (selectedCount == 0 ) {
                programDelete.setEnabled(false);
            } else {
                programDelete.setEnabled(true);
            }
        } else {
            showNormalMode();
        }

    }

    @Override
    public void onDeleteProcess(DeleteProcessModel deleteProcessModel, int finishCount, int successCount, int failCount) {
        // A finishCount of 0 counts as success. It shows a toast with successCount, lowers
        // selectedCount by one but not below zero, and removes the row for that program name and
        // teid. Any other value shows failCount and keeps the row.
        if (finishCount == 0) {
            ToastUtils.setToastToShow(this, getString(R.string.delete_succeed) +successCount+getString(R.string.numb_record_2));
            if (selectedCount > 0) {
                selectedCount--;
            }
            adapter.removeProcess(deleteProcessModel.getProgramName(), deleteProcessModel.getTeid());
        } else {
            ToastUtils.setToastToShow(this, getString(R.string.program_del_unsucceed)+failCount+getString(R.string.numb_record_2));
        }
        // Runs on both paths, so the list redraws either way.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Acts only while the list is empty. true shows and enables the edit button; false hides
        // it with INVISIBLE, which keeps its space in the toolbar.
        if(programList.isEmpty()){
            toolbarEdit.setEnabled(refresh);
            if(refresh){
                toolbarEdit.setVisibility(View.VISIBLE);
            }else {
                toolbarEdit.setVisibility(View.INVISIBLE);
            }
        }
    }

    //重发节目
    @Override
    public void onResend(DeleteProcessModel processModel) {
        // Both the presenter and the model must be present; otherwise the tap does nothing.
        if (presenter != null && processModel != null) {
            presenter.resendProgram(processModel);
        }
    }

    @Override
    public void onConfirm(String result) {
        Log.e("DeleteStatusDialog", "=======b===" + result);
        // Three early returns keep the dialog open: nothing selected, no network, or no delete
        // models from the adapter. Only after all three checks pass is the selection locked, the
        // delete sent with 0 and the dialog's result string, and the dialog closed.
        if(selectedCount == 0 ){
            ToastUtils.setToastToShow(this,R.string.program_no_choose_item);
            return;
        }
        if (!InternetUtils.isNetworkAvailable(this.getApplicationContext())) {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return;
        }

        List<DeleteProcessModel> deleteProcessModelList = adapter.getDeleteModels();
        if(deleteProcessModelList.size() == 0){
            return ;
        }
        // Set before sending, so select-all and the delete button ignore clicks until
        // showStatusEmpty or showStatusError clears it.
        adapter.setSelectLocked(true);
        presenter.deletePrograms(deleteProcessModelList,0,result);
        deleteDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views are bound before showNormalMode and initListView use them, the
        // presenter is injected before setView, and the Intent extras are read before refreshData
        // branches on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_status_activity);
        ButterKnife.bind(this);
        // From Android M the status bar gets an explicit colour value; earlier versions use the
        // theme_color_half resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColor(this, Color.parseColor("#479DDC"));
        }else{
            StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        }
        setupWindow();
        // Fills presenter through SendStatusActivity_MembersInjector, and presenter stays null
        // until this call.
        DaggerProgramCommitComponent.builder().applicationComponent(this.getApplicationComponent()).activityModule(this.getActivityModule()).build().inject(this);
        // userId is read from preferences and passed to both presenter loads; it is logged here
        // but not checked.
        userId = PreferencesUtils.getString(this, "userId");
        Log.e("useridisnull", "=====userId==" + userId);
        showNormalMode();
        initListView();
        Intent intent = getIntent();
        sourceType = intent.getStringExtra("SendStatusActivity");
        if (intent.hasExtra("program_id")) {
            programId = intent.getStringExtra("program_id");
        }
        presenter.setView(this);
        refreshData();
        // Started last, so the first tick two seconds later finds the adapter and presenter ready.
        startRefreshTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks before the presenter is unsubscribed and the views are
        // released.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        presenter.unsubscribe();
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back in edit mode only leaves edit mode and consumes the key instead of closing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && adapter.isEditMode()) {
            exitSelectMode();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The timer skips reloads while the activity is stopped, so returning to it loads once
        // straight away.
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
       resumed = true;

    }
}
