/*
 * Shows a list of screens the user can tick, hands the ticked ones to the injected
 * SelectedScreenPresenter, and returns the presenter's selection to the calling activity as a
 * result. onCreate reads the mode, program name, old name, teid and mid extras, wires the
 * RecyclerView adapter and asks the presenter for the screen list of the stored userId. The
 * presenter reports back through the view methods: renderSelectedScreens orders the list by mode,
 * while in mode 13 the list goes back to presenter.loadScreens and renderScreenListBean orders a
 * bean list with the checked ones ahead. screenBeanList holds the beans on display; row clicks
 * flip their checked flag and onDoneClick submits the checked ones.
 */
package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.talrarex.adver.presentation.model.model.CurrentProgramModel;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.model.model.ScreenListSelectModel;
import com.talrarex.adver.presentation.model.model.ScreenMsgModel;
import com.talrarex.adver.presentation.model.model.ScreenStateModel;
import com.talrarex.adver.presentation.presenter.SelectedScreenPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ProgramListView;
import com.talrarex.adver.presentation.view.ScreenListView;
import com.talrarex.adver.presentation.view.ScreenSelectedView;
import com.talrarex.adver.presentation.view.adapter.ScreenSelectedAdapter;
import com.talrarex.adver.presentation.view.widget.DividerLine;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ScreenSelectedActivity extends BaseActivity implements
        ProgramListView, ScreenListView, ScreenSelectedView, ScreenSelectedAdapter.OnClikeLisner {

    /**
     * Key for the mode read in onCreate; dispatchByMode acts on 11, 12 and 13 and ignores any
     * other value, and 11 is used when the extra is absent.
     */
    public static final String EXTRA_MODE = "mode"; // 启动模式
    public static final String EXTRA_PROGRAM_NAME = "programName";
    public static final String EXTRA_OLD_NAME = "old_name";
    /**
     * Key for the mid string, which onCreate passes with programName to presenter.setKeys.
     */
    private static final String EXTRA_MID = "EXTRA_MID";

    @Inject
    SelectedScreenPresenter presenter;

    @Bind(R.id.toolbar_done)
    TextView doneView;
    @Bind(R.id.toolbar_title)
    TextView titleView;
    @Bind(R.id.activity_screen_selected_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.screen_isline)
    TextView screenIsLine;
    @Bind(R.id.no_line_screen_layout)
    LinearLayout noLineScreenLayout;
    @Bind(R.id.rl_progress)
    RelativeLayout progressLayout;
    @Bind(R.id.rl_retry)
    RelativeLayout retryLayout;

    /**
     * Created in onCreate together with the mode, so it is null before then.
     */
    ScreenSelectedAdapter adapter;

    /**
     * Id of the current screen from the "teid" extra; the ordering code keeps the matching screen
     * at the head of the list and, when the id is non-empty, passes it to adapter.setSelectedTeid.
     */
    private String teid;
    private int mode; // 控制模式
    private String programName;
    /**
     * Set only through createIntentWithOldName; mode 13 sends it to the presenter in place of
     * programName whenever it is not null.
     */
    private String oldName;
    /**
     * Read from preferences in onCreate and passed to both presenter load calls.
     */
    private String userId;

    /**
     * Beans backing the adapter: toBeanList replaces it, renderScreenListBean rebuilds it in
     * place, onClike flips flags on its items, and onDoneClick reads the checked ones. It is
     * created empty in onCreate so onDoneClick has a list before any data arrives.
     */
    private List<ScreenListBeanModel> screenBeanList;

    private Handler handler = new Handler();

    /**
     * The teid extra uses the literal key "teid" that onCreate reads back; no old name is stored,
     * so mode 13 falls back to programName.
     */
    public static Intent createIntent(Context cxt, int mode, String programName, String teid, String midId) {
        Intent intent = new Intent(cxt, ScreenSelectedActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PROGRAM_NAME, programName);
        intent.putExtra("teid", teid);
        intent.putExtra(EXTRA_MID, midId);
        return intent;
    }

    /**
     * Like createIntent but also stores oldName, which mode 13 prefers over newName when calling
     * presenter.loadScreens.
     */
    public static Intent createIntentWithOldName(Context cxt, int mode, String newName, String oldName, String teid, String midId) {
        Intent intent = new Intent(cxt, ScreenSelectedActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PROGRAM_NAME, newName);
        intent.putExtra(EXTRA_OLD_NAME, oldName);
        intent.putExtra("teid", teid);
        intent.putExtra(EXTRA_MID, midId);
        return intent;
    }

    /**
     * Puts the screen whose teid matches first, then ret 0 screens in reverse input order, then
     * the rest in input order. If several match, only the last is kept. Example with teid T and
     * input [A ret 1, T, B ret 0, C ret 0]: A goes last, B then C go first, T is put in front,
     * giving [T, C, B, A].
     */
    private List<ScreenListModel> sortSelectedFirst(ArrayList<ScreenListModel> resultData) {
        LinkedList<ScreenListModel> list = new LinkedList<>();
        ScreenListModel temp = null;
        for (int i = 0; i < resultData.size(); i++) {
            if (resultData.get(i).getTeid().equals(teid)) {
                temp = resultData.get(i);
            } else {
                if (resultData.get(i).getRet() == 0) {
                    list.addFirst(resultData.get(i));
                } else {
                    list.addLast(resultData.get(i));
                }
            }
        }
        if (temp != null) { // 保证当前的屏幕在首位
            list.addFirst(temp);
        }
        return list;
    }

    /**
     * Called only from renderSelectedScreens after a non-empty list, which keeps beanList.get(0)
     * in mode 12 in range.
     */
    private void dispatchByMode(List<ScreenListModel> resultData) {
        List<ScreenListBeanModel> beanList = null;
        switch (mode) {
            // Mode 11: ret 0 screens first and nothing pre-checked.
            case 11:
                resultData = orderByRet(resultData);
                adapter.setModels(toBeanList(resultData));
                break;

            // Mode 12: the matching screen is moved to the front here, and sortSelectedFirst puts
            // it first again after the ret ordering, so the current screen leads and is the only
            // bean that can be pre-checked.
            case 12:
                ScreenListModel temp = null;
                ArrayList<ScreenListModel> result = new ArrayList<>();
                for (ScreenListModel s : resultData) {
                    if (s.getTeid().equals(teid)) {
                        temp = s;
                    } else {
                        result.add(s);
                    }
                }
                ArrayList<ScreenListModel> result2 = new ArrayList<>();
                if (temp != null) {
                    result2.add(temp);
                }
                result2.addAll(result);
                List<ScreenListModel> source = sortSelectedFirst(result2);
                beanList = toBeanList(source);
                // 选中当前选中的屏幕
                ScreenListBeanModel beanTemp = beanList.get(0);
                // Index 0 is the current screen only when some screen matched teid; otherwise
                // nothing is pre-checked.
                if (beanTemp.getTeid().equals(teid)) {
                    beanTemp.setChecked(true);
                }
                if (null != teid && !"".equals(teid)) {
                    adapter.setSelectedTeid(teid);
                }
                adapter.setModels(beanList);
                break;

            // Mode 13: done, just enabled by renderSelectedScreens, is disabled again, and the
            // presenter gets oldName when one was passed, else programName.
            case 13:
                doneView.setEnabled(false);
                presenter.loadScreens(teid, (oldName == null ? programName : oldName), userId, resultData, true);
                break;

            default:
                break;
        }
    }

    /**
     * Keeps input order for ret != 0 but reverses ret 0 items: [A0, B1, C0] becomes [A0], then
     * [A0, B1], then [C0, A0, B1].
     */
    private List<ScreenListModel> orderByRet(List<ScreenListModel> list) {
        LinkedList<ScreenListModel> result = new LinkedList<>();
        for (ScreenListModel s : list) {
            if (s.getRet() == 0) {
                result.addFirst(s);
            } else {
                result.addLast(s);
            }
        }
        return result;
    }

    /**
     * Builds fresh unchecked beans from teid, status, name and ret, and makes the result the new
     * screenBeanList, so the list given to the adapter is the one onDoneClick later scans.
     */
    private List<ScreenListBeanModel> toBeanList(List<ScreenListModel> list) {
        List<ScreenListBeanModel> beanList = new ArrayList<>();
        for (ScreenListModel s : list) {
            ScreenListBeanModel sb = new ScreenListBeanModel();
            sb.setChecked(false);
            sb.setTeid(s.getTeid());
            sb.setStatus(s.getStatus());
            sb.setName(s.getName());
            sb.setRet(s.getRet());
            beanList.add(sb);
        }
        this.screenBeanList = beanList; // 初始化当前的数据
        return beanList;
    }

    /**
     * Pads the content view by the status bar height at the top and the navigation bar height at
     * the bottom, so content is not covered once the window flags below let it lay out under the
     * bars; the black background fills the padded strips.
     */
    private void setupStatusBar() {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        contentView.setBackgroundColor(Color.parseColor("#000000"));
        contentView.setPadding(0,
                getResources().getDimensionPixelSize(resourceId),
                0, StatusUtils.getNavigationBarHeight(this));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Bean version of orderByRet with the same reversal of ret 0 items; it returns a LinkedList so
     * renderScreenListBean can addFirst on it.
     */
    private LinkedList<ScreenListBeanModel> orderBeansByRet(List<ScreenListBeanModel> list) {
        LinkedList<ScreenListBeanModel> result = new LinkedList<>();
        for (ScreenListBeanModel s : list) {
            if (s.getRet() == 0) {
                result.addFirst(s);
            } else {
                result.addLast(s);
            }
        }
        return result;
    }

    private void loadScreenList() {
        this.presenter.loadScreenList(userId);
    }

    /**
     * Fills presenter; onCreate runs this before presenter.attachView, which needs the field set.
     */
    private void injectDependencies() {
        DaggerProgramCommitComponent.builder().
                applicationComponent(getApplicationComponent()).
                activityModule(getActivityModule()).
                build().
                inject(this);
    }

    /**
     * Submits only when the network check passes; with no checked bean it shows a toast instead of
     * calling the presenter.
     */
    @OnClick(R.id.toolbar_done)
    void onDoneClick() {
        if (InternetUtils.isNetworkAvailable(getApplicationContext())) { // 无网络时，不让提交
            List<ScreenListBeanModel> list = new ArrayList<>();
            boolean hasChecked = false;
            for (ScreenListBeanModel s : screenBeanList) {
                if (s.isChecked()) {
                    hasChecked = true;
                    list.add(s);
                }
            }
            if (hasChecked) {
                this.presenter.onScreensSelected(list);
            } else {
                ToastUtils.setToastToShow(this, R.string.fabu_choose_screen);
            }
        } else {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
        }
    }

    /**
     * Retry reloads the list with the stored userId.
     */
    @OnClick(R.id.rl_retry)
    void onRetryClick() {
        loadScreenList();
    }

    @Override
    public void renderScreenList(Collection<ScreenListModel> screenList) {

    }

    /**
     * Orders the beans as current screen, then checked beans, then unchecked beans, each group
     * with ret 0 first in reverse order. Example with teid T and input [T, A checked ret 0, B ret
     * 1, C checked ret 0]: T is pulled out, checked [A, C] becomes [C, A], T goes in front, then
     * [B] follows, giving [T, C, A, B]. A null collection shows the retry layout instead.
     */
    @Override
    public void renderScreenListBean(Collection<ScreenListBeanModel> beanList) {
        if (beanList != null) {
            ScreenListBeanModel selected = null;
            for (ScreenListBeanModel model : beanList) {
                if (model.getTeid().equals(teid)) {
                    selected = model;
                    break;
                }
            }
            if (selected != null) {
                // The current screen is removed from the input collection itself, so the checked
                // and unchecked passes below skip it.
                beanList.remove(selected);
            }

            // screenBeanList serves as scratch space here, so anything already in it is ordered
            // along with these checked beans.
            for (ScreenListBeanModel it : beanList) {
                if (it.isChecked()) {
                    screenBeanList.add(it);
                }
            }
            LinkedList<ScreenListBeanModel> list = orderBeansByRet(screenBeanList);
            if (selected != null) {
                list.addFirst(selected);
            }
            screenBeanList.clear();

            for (ScreenListBeanModel it: beanList) {
                if (!it.isChecked()) {
                    screenBeanList.add(it);
                }
            }
            list.addAll(orderBeansByRet(screenBeanList));
            // Refilled in place and then handed to the adapter, so the adapter receives the same
            // list object that onDoneClick scans.
            screenBeanList.clear();
            screenBeanList.addAll(list);

            this.doneView.setEnabled(true);
            if (null != teid && !"".equals(teid)) {
                adapter.setSelectedTeid(teid);
            }
            adapter.setModels(screenBeanList);
        } else {
            this.retryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reFreshScreenList() {

    }

    @Override
    public void showScreenMsg(ScreenMsgModel msg) {

    }

    /**
     * resultCode 0 means success here; a successful but empty list shows the empty-state layout
     * with done disabled, and any other code goes to ToastUtils.reusltCode.
     */
    @Override
    public void renderSelectedScreens(List<ScreenListModel> screenList, int resultCode) {
        if (resultCode == 0) {
            if (screenList.size() != 0) {
                doneView.setEnabled(true);
                dispatchByMode(screenList);
            } else {
                showEmptyState();
            }
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @Override
    public Context context() {
        return this;
    }

    // 显示没有加入在线屏幕时的界面
    private void showEmptyState() {
        doneView.setEnabled(false);
        screenIsLine.setText(R.string.no_add_screen);
        noLineScreenLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Failure only shows a toast for the code; success does nothing beyond the log.
     */
    @Override
    public void loadScreenListEnd(boolean isSuccess, int resultCode) {
        Log.e("loadscreenListend", "======code===" + resultCode);
        if (!isSuccess) {
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @Override
    public void loadScreenStateEnd(String msgId, int rlt, ScreenStateModel screenState,
                                   CurrentProgramModel model) {

    }

    @Override
    public void loadCurrnetProgramEnd(String msgId, int rlt, CurrentProgramModel model) {

    }

    @Override
    public void showLoading() {
        this.progressLayout.setVisibility(View.VISIBLE);
        setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void hideLoading() {
        this.progressLayout.setVisibility(View.GONE);
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void showRetry() {
        this.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        this.retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the selection and the program name back to the caller with RESULT_OK and closes the
     * activity.
     */
    @Override
    public void onScreenSelected(ScreenListSelectModel selectModel, String programName) {
        Intent intent = new Intent();
        intent.putExtra("extra_screen_list", selectModel);
        intent.putExtra("extra_new_program_name", programName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void errerScreenData(String code) {
        // 屏幕列表出错
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    /**
     * Order matters: the layout is set before ButterKnife.bind looks up views, injection runs
     * before presenter is used, and the adapter and screenBeanList exist before loadScreenList so
     * the callbacks have somewhere to write.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_selected);
        ButterKnife.bind(this);
        setupAppBar(getResources().getString(R.string.screen_selected));
        injectDependencies();
        setupStatusBar();
        // API 23 and above get an explicit colour; older versions use a colour resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 23以上设置状态栏颜色
            StatusUtils.setStatusBarColor((android.content.Context) this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        }

        this.userId = PreferencesUtils.getString(this, "userId", "");
        // 从其他页面传过来的数据
        Intent intent = getIntent();
        this.mode = intent.getIntExtra(EXTRA_MODE, 11);
        Log.e("screenSelectedActivity", "===mode==" + mode);
        this.programName = intent.getStringExtra(EXTRA_PROGRAM_NAME);
        this.oldName = intent.getStringExtra(EXTRA_OLD_NAME);
        this.teid = intent.getStringExtra("teid");

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        this.adapter = new ScreenSelectedAdapter(this, mode);
        adapter.setOnItemClickListener(this);
        DividerLine dividerLine = new DividerLine();
        dividerLine.setSize(4);
        dividerLine.setColor(getResources().getColor(R.color.window_color));
        recyclerView.addItemDecoration(dividerLine);
        this.recyclerView.setAdapter(adapter);
        this.doneView.setEnabled(false); // 加载完成之前不让操作
        screenBeanList = new ArrayList<>();
        presenter.attachView(this, this, mode);
        loadScreenList();

        String mid = intent.getStringExtra(EXTRA_MID);
        presenter.setKeys(programName, mid);
    }

    /**
     * Unbinds the views, then releases the presenter and clears any pending toast.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        presenter.release();
        ToastUtils.cleanToast();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The presenter is stopped while paused and started again in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.presenter.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.start();
    }

    /**
     * Flips the checked flag of the bean stored as the clicked view's tag and redraws every row;
     * onDoneClick sees the change only when that bean is one held in screenBeanList.
     */
    @Override
    public void onClike(View view) {
        ScreenListBeanModel model = (ScreenListBeanModel) view.getTag();
        model.setChecked(!model.isChecked());
        adapter.notifyDataSetChanged();
    }
}
