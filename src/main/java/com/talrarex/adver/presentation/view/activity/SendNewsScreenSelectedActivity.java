/*
 * Lets the user pick one or more screens and returns the picks to the caller. onCreate reads the
 * extras written by createIntent, sets up the list and asks the presenter to load screens for the
 * saved user id. The presenter reports back through renderNewsScreens, which orders the screens by
 * mode, turns them into checkable beans and hands them to the adapter. Taps toggle a bean's
 * checked flag, and onDoneClick gathers the checked teids and names from screenList into a
 * RESULT_OK intent. screenList is shared state: it is replaced on each render and also decides
 * whether the loading and retry views may appear.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerScreenComponent;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.presenter.SendNewsPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.SendNewsScreenSelectedView;
import com.talrarex.adver.presentation.view.adapter.ScreenSelectedAdapter;
import com.talrarex.adver.presentation.view.widget.DividerLine;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SendNewsScreenSelectedActivity extends BaseActivity implements SendNewsScreenSelectedView {

    @Bind(R.id.rl_progress)
    RelativeLayout progressLayout;
    @Bind(R.id.rl_retry)
    RelativeLayout retryLayout;
    @Bind(R.id.toolbar_done)
    TextView doneButton;
    @Bind(R.id.toolbar_title)
    TextView titleView;
    @Bind(R.id.activity_screen_selected_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.screen_isline)
    TextView isLineText;
    @Bind(R.id.no_line_screen_layout)
    LinearLayout noLineLayout;

    @Inject
    SendNewsPresenter presenter;

    ScreenSelectedAdapter adapter;

    private String userId;
    /**
     * Beans for the current list, starting empty and replaced each time toBeanModels runs;
     * onDoneClick, showLoading and showRetry all read it.
     */
    private List<ScreenListBeanModel> screenList;
    /**
     * 11 orders all screens by verification and status, 12 pins the screen given by teid to the
     * top; read from the extras with 11 as the default.
     */
    private int mode;

    /**
     * Teid of the caller's current screen, used only by the mode 12 path.
     */
    private String teid;
    /**
     * content and position are not used for display; they are only copied back into the result
     * intent.
     */
    private String content;
    private int position;

    /**
     * The keys written here must match the ones read in onCreate; text travels under "content" and
     * title under "from".
     */
    public static Intent createIntent(Context context, String title, int mode, String teid, String text, int position) {
        Intent intent = new Intent(context, SendNewsScreenSelectedActivity.class);
        intent.putExtra("from", title);
        intent.putExtra("mode", mode);
        intent.putExtra("content", text);
        intent.putExtra("position", position);
        intent.putExtra("teid", teid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_screen_selected);

        // Injection must come before attachView and loadScreens below, since presenter is null
        // until this runs.
        DaggerScreenComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);

        StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        // Binding needs the layout set above to find the views.
        ButterKnife.bind(this);

        String title = getResources().getString(R.string.screen_selected);
        setupAppBar(title);

        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        mode = intent.getIntExtra("mode", 11);
        teid = intent.getStringExtra("teid");
        content = intent.getStringExtra("content");
        position = intent.getIntExtra("position", 0);

        // Created before loadScreens so that showLoading and showRetry can read its size while
        // nothing has arrived yet.
        screenList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new ScreenSelectedAdapter(this, mode, from);
        adapter.setOnItemClickListener(new ScreenSelectedAdapter.OnClikeLisner() {
            @Override
            public void onClike(View v) {
                // The tag is cast to a bean and flipped in place. onDoneClick later reads the
                // flags from screenList, so a toggle counts only if the tag holds one of those
                // bean objects.
                ScreenListBeanModel model = (ScreenListBeanModel) v.getTag();
                model.setChecked(!model.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        DividerLine line = new DividerLine();
        line.setSize(4);
        line.setColor(getResources().getColor(R.color.window_color));
        recyclerView.addItemDecoration(line);
        recyclerView.setAdapter(adapter);

        userId = PreferencesUtils.getString(this, "userId", "");

        // Done stays disabled until renderScreens finds at least one screen whose status is not 0.
        doneButton.setEnabled(false);

        presenter.attachView(this);
        presenter.loadScreens(userId);
    }

    @OnClick(R.id.toolbar_done)
    void onDoneClick(View v) {
        // Without a network the method stops with a toast before reading any selection.
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return;
        }
        ArrayList<String> listTeids = new ArrayList<String>();
        ArrayList<String> listName = new ArrayList<String>();
        boolean has_check = false;//是否选中的标识
        // Teids and names are collected in list order, so index i of both lists refers to the same
        // screen.
        for (ScreenListBeanModel model : screenList) {
            if (model.isChecked()) {
                has_check = true;
                listTeids.add(model.getTeid());
                listName.add(model.getName());
            }
        }
        if (has_check) {
            // userId comes from preferences, while content and position are passed back unchanged
            // from the launching intent.
            Intent data = new Intent();
            data.putStringArrayListExtra("teids", listTeids);
            data.putStringArrayListExtra("screenNames", listName);
            data.putExtra("userId", userId);
            data.putExtra("content", content);
            data.putExtra("position", position);

            setResult(Activity.RESULT_OK, data);

            finish();
        } else {
            ToastUtils.setToastToShow(this, R.string.fabu_choose_screen);
        }
    }

    // 判断是否有在线屏幕
    private boolean hasActiveScreen(List<ScreenListModel> lines) {
        // Stops at the first screen whose status is not 0; an empty list gives false.
        boolean hasActive = false;
        for (ScreenListModel line : lines) {
            if (line.getStatus() != 0) { // 有在线屏幕
                hasActive = true;
                break;
            }
        }
        return hasActive;
    }

    /**
     * With no active screen, only the no-line layout is shown and the adapter gets nothing.
     * Otherwise mode 11 shows every screen ordered by sortByStatus, and mode 12 requires the teid
     * screen to be present and places it first. Any other mode enables done but sets no models.
     */
    private void renderScreens(List<ScreenListModel> lines) {
        if (!hasActiveScreen(lines)) {
            noLineLayout.setVisibility(View.VISIBLE);
        } else {
            doneButton.setEnabled(true);
            int status = mode;
            switch (status) {
                case 11: { // 按验证结果和状态排序
                    List<ScreenListModel> sorted = sortByStatus(lines);
                    adapter.setModels(toBeanModels(sorted));
                }
                break;
                case 12: { // 当前屏幕排在最前
                    ScreenListModel currentScreen = null;
                    List<ScreenListModel> otherScreens = new ArrayList<>();
                    for (ScreenListModel line : lines) {
                        // If several screens share teid, only the last one is kept as current, and
                        // none of them go into otherScreens.
                        if (line.getTeid().equals(teid)) {
                            currentScreen = line;
                        } else {
                            otherScreens.add(line);
                        }
                    }
                    ArrayList<ScreenListModel> sortedScreens = new ArrayList<>();
                    // If the caller's screen is missing, done is disabled again even though other
                    // screens are active.
                    if (currentScreen == null) {
                        isLineText.setText(R.string.screen_no_line);
                        noLineLayout.setVisibility(View.VISIBLE);
                        doneButton.setEnabled(false);
                    } else {
                        sortedScreens.add(currentScreen);
                        sortedScreens.addAll(otherScreens);
                        List<ScreenListModel> sorted = sortScreenList(sortedScreens);
                        List<ScreenListBeanModel> beans = toBeanModels(sorted);

                        // sortScreenList puts the teid screen at index 0, so this bean is the
                        // current screen. It is pre-checked only when its status is not 0, so a
                        // busy current screen is listed but not selected.
                        ScreenListBeanModel firstScreen = beans.get(0);
                        if (teid.equals(firstScreen.getTeid())) {
                            if (firstScreen.getStatus() != 0) {
                                firstScreen.setChecked(true);
                            }
                        }
                        if (this.teid != null && !"".equals(this.teid))
                            adapter.setSelectedTeid(this.teid);
                        adapter.setModels(beans);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void renderNewsScreens(List<ScreenListModel> models) {
        // An empty response shows the no-line layout and leaves done disabled.
        if (models.size() != 0) {
            renderScreens(models);
        } else {
            noLineLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies teid, status, name and ret into fresh unchecked beans. As a side effect it makes them
     * the new screenList, which is what onDoneClick scans.
     */
    private List<ScreenListBeanModel> toBeanModels (List<ScreenListModel> screens) {
        List<ScreenListBeanModel> beans = new ArrayList<>();
        for (ScreenListModel line : screens) {
            ScreenListBeanModel model = new ScreenListBeanModel();
            model.setChecked(false);
            model.setTeid(line.getTeid());
            model.setStatus(line.getStatus());
            model.setName(line.getName());
            model.setRet(line.getRet());
            beans.add(model);
        }
        screenList = beans;
        return beans;
    }

    /**
     * Verified screens (ret 0) come before the rest. Within each group, screens with a non-zero
     * status go to the front with addFirst, which reverses their input order, while status 0
     * screens keep their order at the back. Example: A(ret 0, status 1), B(ret 0, status 0), C(ret
     * 0, status 1), D(ret 1, status 1) gives C, A, B, D.
     */
    private List<ScreenListModel> sortByStatus(List<ScreenListModel> lines) {
        LinkedList<ScreenListModel> sortScreen = new LinkedList<>();
        LinkedList<ScreenListModel> moreScreen = new LinkedList<>();
        LinkedList<ScreenListModel> canSendScreen = new LinkedList<>();
        for (ScreenListModel line : lines) {
            if (line.getRet() == 0) {//验证完成

                if (line.getStatus() == 0) { //屏幕忙 排后排
                    canSendScreen.addLast(line);
                } else { //屏幕正常 排前排
                    canSendScreen.addFirst(line);
                }
            } else {

                if (line.getStatus() == 0) { //屏幕忙 排后排
                    moreScreen.addLast(line);
                } else { //屏幕正常 排前排
                    moreScreen.addFirst(line);
                }
            }
        }
        sortScreen.addAll(canSendScreen);
        sortScreen.addAll(moreScreen);
        return sortScreen;
    }

    //根据teid 排序
    private List<ScreenListModel> sortScreenList(ArrayList<ScreenListModel> list) {
        LinkedList<ScreenListModel> sortScreen = new LinkedList<>();
        LinkedList<ScreenListModel> moreScreen = new LinkedList<>();
        LinkedList<ScreenListModel> canSendScreen = new LinkedList<>();
        ScreenListModel firstScreen = null;
        for (int i = 0; i < list.size(); i++) {
            ScreenListModel line = list.get(i);
            if (!line.getTeid().equals(teid)) {
                if (line.getRet() == 0) {//验证完成

                    if (line.getStatus() == 0) { //屏幕忙 排后排
                        canSendScreen.addLast(line);
                    } else { //屏幕正常 排前排
                        canSendScreen.addFirst(line);
                    }
                } else {

                    if (line.getStatus() == 0) { //屏幕忙 排后排
                        moreScreen.addLast(line);
                    } else { //屏幕正常 排前排
                        moreScreen.addFirst(line);
                    }
                }
            } else {
                firstScreen = line;
            }
        }
        if (firstScreen != null)
            sortScreen.addFirst(firstScreen);
        sortScreen.addAll(canSendScreen);
        sortScreen.addAll(moreScreen);
        return sortScreen;
    }

    @OnClick(R.id.rl_retry)
    void onRetryClick(View v) {
        // Reloads with the same user id read in onCreate.
        presenter.loadScreens(userId);
    }

    @Override
    public Context context() {
        // Returns the application context, not this activity.
        return getApplicationContext();
    }

    @Override
    public void hideLoading() {
        // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
        progressLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRetry() {
        // Retry is offered only while nothing has been rendered, so a failed reload leaves an
        // existing list on screen.
        if (screenList.size() == 0) {
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRetry() {
        retryLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        ToastUtils.setToastToShow(this, message);
    }

    @Override
    public void showLoading() {
        // The progress view appears only before the first list arrives; later reloads show no
        // progress view.
        if (screenList.size() == 0) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter, then clears the bound view fields and any pending toast.
        super.onDestroy();
        presenter.stop();
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back without calling setResult, so the caller receives RESULT_CANCELED with no
        // data.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
