/*
 * Shows a screen's two content lists, programs on tab 0 and news on the other tab, in a ViewPager
 * and TabLayout, and switches the toolbar and bottom bar between normal mode and a multi-select
 * delete mode. The field type records the current tab and picks which attached helper
 * (TestProgramHelp2 for programs, TestProgramHelp3 for news) receives selection, delete and
 * refresh calls. The helpers drive the UI back through the TestProgramHelp1 callbacks
 * (setHelpSize, setHelpOffset, showHelpStart and others), which slide the bars out, swap their
 * content and slide them back in. Refresh pushes from ReFreshScreenPresenter arrive in screenData
 * and are ignored while an animation runs or the activity is paused. A screen message from the
 * injected presenter decides whether the settings red dot is shown.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.talrarex.adver.presentation.model.model.ReFreshStatusModel;
import com.talrarex.adver.presentation.model.model.ScreenMsgModel;
import com.talrarex.adver.presentation.presenter.ReFreshScreenPresenter;
import com.talrarex.adver.presentation.presenter.TestProgramListPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.MyAnimationUtils;
import com.talrarex.adver.presentation.util.PopupWindowFactory;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ProgramListView;
import com.talrarex.adver.presentation.view.ReFreshScreenView;
import com.talrarex.adver.presentation.view.TestProgramHelp1;
import com.talrarex.adver.presentation.view.TestProgramHelp2;
import com.talrarex.adver.presentation.view.TestProgramHelp3;
import com.talrarex.adver.presentation.view.adapter.ProgramPagerAdapter;
import com.talrarex.showmaker.R;

public class TestProgramListActivity extends BaseActivity implements ProgramListView, ReFreshScreenView, TestProgramHelp1 {
    private static int activeCount = 0;

    /**
     * The intent has no extras, but initViews reads the "name" and "teid" extras, so callers add
     * them to set the title and the screen id.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TestProgramListActivity.class);
    }

    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.program_viewpager)
    ViewPager viewPager;

    @Bind(R.id.program_list_root)
    RelativeLayout root;
    /**
     * Not bound by ButterKnife. initViews looks it up inside root, and onDestroy clears it.
     */
    RelativeLayout toolbarRoot;
    @Bind(R.id.program_img_cancle)
    ImageView cancelImage;
    @Bind(R.id.program_img_back)
    ImageView backImage;
    @Bind(R.id.program_toolbar_title)
    TextView titleText;
    @Bind(R.id.program_img_setting)
    ImageView settingImage;
    @Bind(R.id.program_toolbar_done)
    TextView doneText;

    @Bind(R.id.program_list_bottom)
    RelativeLayout bottomLayout;
    @Bind(R.id.program_add_layout)
    RelativeLayout addLayout;
    @Bind(R.id.program_add)
    TextView addText;
    @Bind(R.id.program_delete)
    RelativeLayout deleteLayout;
    @Bind(R.id.delete_text)
    TextView deleteText;

    @Bind(R.id.red_tv)
    TextView redDot;

    PopupWindow popupWindow;
    private String userId;

    /**
     * Both helpers are null until attachHelpView2 or attachHelpView3 is called, so every use
     * checks for null first.
     */
    TestProgramHelp2 programHelper;
    TestProgramHelp3 newsHelper;
    /**
     * "PROGRAM" when page 0 is current, "NEWS" for any other page. It chooses the helper to call
     * and the string resources used in titles.
     */
    String type;
    /**
     * Becomes true when every item is selected (setHelpPosition, setHelpOffset) and false again in
     * showHelpEnd. onSelectAllClick passes it to the helper to choose the toggle direction.
     */
    private Boolean allSelected = false;
    /**
     * Set from the intent, then replaced by the new name when a screen-rename result comes back in
     * onActivityResult.
     */
    private String title;
    private String teId;

    @Inject
    TestProgramListPresenter presenter;
    /**
     * A shared instance that outlives this activity. It holds this view under key 1 until
     * onDestroy removes it.
     */
    ReFreshScreenPresenter refreshPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first because initPresenters and loadData use the injected presenter.
        DaggerProgramCommitComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule())
                .build().inject(this);

        setContentView(R.layout.test_activity_program_list);
        // Binding must come before initViews, which searches inside the bound root.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColor(this, Color.parseColor("#479DDC"));
        }else {
            StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        }
        setupStatusBar();
        refreshPresenter = ReFreshScreenPresenter.getInstance();
        initPresenters();

        // initViews has to run before the adapter is built, because it reads teId from the intent
        // and the adapter receives that teId.
        initViews();
        ProgramPagerAdapter adapter = new ProgramPagerAdapter(getSupportFragmentManager(), this, teId, this);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        type = "PROGRAM";
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Changing page while either tab is in selection mode leaves that mode through
                // showHelpStart.
                if ((null != programHelper && programHelper.isStepTwoDone()) || (null != newsHelper && newsHelper.isStepThreeDone())) {
                    showHelpStart();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        if ((null != programHelper && programHelper.isStepTwoDone()) || (null != newsHelper && newsHelper.isStepThreeDone())) {
                            showHelpStart();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // type and the add-button label change only when scrolling settles, so a
                        // drag that springs back to the same page keeps them.
                        type = viewPager.getCurrentItem() == 0 ? "PROGRAM" : "NEWS";
                        updateAddText();
                        break;
                    default:
                        break;
                }
            }
        });

        // After recreation, the page and type are restored here, and the add label is set to match
        // the restored tab.
        if (null != savedInstanceState) {
            // Bundle.getInt returns 0 when the key is missing, which falls back to the program
            // tab.
            int position = savedInstanceState.getInt("TestProgramListActivity");
            viewPager.setCurrentItem(position);
            if (position == 0) {
                type = "PROGRAM";
            } else {
                type = "NEWS";
            }
            updateAddText();
        }
        // The reply comes back in showScreenMsg.
        loadData();
    }

    /**
     * 初始化presenter
     */
    private void initPresenters() {
        // Key 1 must match the removeView(1) call in onDestroy.
        refreshPresenter.setView(1,this);
        presenter.setView(this);
    }

    public void initViews() {
        toolbarRoot = (RelativeLayout) root.findViewById(R.id.program_toolbar_root);
        // An empty string when no user id has been stored.
        userId = PreferencesUtils.getString(this, "userId", "");

        Intent i = getIntent();
        title = i.getStringExtra("name");
        teId = i.getStringExtra("teid");
        titleText.setText(title);
    }

    /**
     * Skipped when injection left presenter null. Otherwise it asks for screen details, which
     * arrive in showScreenMsg.
     */
    private void loadData(){
        if (null != presenter) {
            presenter.loadScreenMsg(teId,userId);
        }
    }

    /**
     * save data
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putInt("TestProgramListActivity", viewPager.getCurrentItem());
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from the shared refresh presenter stops later screenData pushes from
        // reaching this destroyed activity.
        activeCount = 0;

        presenter.destroy();
        if (null != refreshPresenter) {
            refreshPresenter.removeView(1);
            refreshPresenter = null;
        }
        ButterKnife.unbind(this);
        toolbarRoot = null;
        programHelper = null;
        newsHelper = null;
        ToastUtils.cleanToast();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // ======================================================================================
    // toolbar点击事件
    // ======================================================================================
    /**
     * 屏幕设置
     */
    @OnClick(R.id.program_img_setting)
    void onSaveClick() {
        // The read flag is stored only if updateRedDot showed the dot. Settings open either way.
        markRedDotRead(redDotVisible);
        presenter.openScreenSetting(this,title,teId);
    }

    /**
     * 点击返回事件
     */
    @OnClick(R.id.program_img_back)
    void onBackClick() {
        // finish is also called, so the activity closes even if onBackPressed does not finish it.
        onBackPressed();
        finish();
    }

    /**
     * 取消选择
     */
    @OnClick(R.id.program_img_cancle)
    void onCancelClick() {
        // Cancel leaves selection mode by running the same exit path as the back key.
        showHelpStart();
    }

    /**
     * 全选/取消全选
     */
    @OnClick(R.id.program_toolbar_done)
    void onSelectAllClick() {
        // allSelected tells the current tab's helper which way to toggle. The label itself is
        // updated by the helper through setHelpText.
        if (type.equals("PROGRAM")) {
            if (null != programHelper) {
                programHelper.setStepTwoVisible(allSelected);
            }
        } else if (type.equals("NEWS")) {
            if (null != newsHelper) newsHelper.setStepThreeVisible(allSelected);
        }
    }

    // ======================================================================================
    // bottom点击事件
    // ======================================================================================
    /**
     * 添加素材
     */
    @OnClick(R.id.program_add_layout)
    void onSettingClick() {
        // The add screen opened matches the current tab, and teId is passed along.
        if (type.equals("PROGRAM")) {
            presenter.openAddProgram(this,teId);
        } else {
            presenter.openAddNews(this,teId);
        }
    }

    /**
     * 删除
     */
    @OnClick(R.id.program_delete)
    void onDeleteClick() {
        // Delete asks the current tab's helper to go back one step. The helper then calls
        // callbacks such as setHelpAlpha.
        if (type.equals("PROGRAM")) {
            if (null != programHelper) programHelper.prevStepTwo();
        } else if (type.equals("NEWS")) {
            if (null != newsHelper) newsHelper.prevStepThree();
        }
    }

    // ===
    // animation
    // ===
    boolean animating = false;

    /**
     * 显示列表勾对和取消全选的toolbar
     */
    final void showSelectionToolbar(int count) {
        // Back and settings are replaced by cancel and the select-all text. The helper gets the
        // count so it can refresh its own state.
        backImage.setVisibility(View.GONE);
        cancelImage.setVisibility(View.VISIBLE);
        settingImage.setVisibility(View.GONE);
        doneText.setVisibility(View.VISIBLE);
        if (type.equals("PROGRAM")) {
            if (null != programHelper) programHelper.setStepTwo(count);
        } else if (type.equals("NEWS")) {
            if (null != newsHelper) newsHelper.setStepThree(count);
        }
    }

    /**
     * 恢复toolbar
     */
    final void restoreToolbar() {
        backImage.setVisibility(View.VISIBLE);
        cancelImage.setVisibility(View.GONE);
        settingImage.setVisibility(View.VISIBLE);
        doneText.setVisibility(View.GONE);
        // The title goes back to the screen name, and both helpers hide their hints whichever tab
        // is current.
        titleText.setText(title);
        if (null != programHelper) {
            programHelper.hideStepTwoHint();
        }
        if (null != newsHelper) {
            newsHelper.hideStepThreeHint();
        }
    }

    /**
     * 顶部的toolbar退出动画
     */
    private void animateTopOut() {
        // This chain slides the toolbar out, restores its normal content while it is hidden, then
        // slides it back in through animateTopInWithFlag.
        MyAnimationUtils.startAnimation(this, toolbarRoot, R.anim.top_out,
                new LinearInterpolator(),
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        toolbarRoot.clearAnimation();
                        restoreToolbar();
                        animateTopInWithFlag();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    /**
     * 顶部的toolbar出现动画（flag）
     */
    final void animateTopInWithFlag() {
        MyAnimationUtils.startAnimation(this, toolbarRoot, R.anim.top_in,
                new LinearInterpolator(), new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        toolbarRoot.clearAnimation();
                        // This is the last step of the exit chain started in showHelpStart, so
                        // refreshes in screenData are accepted again from here.
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    /**
     * 底部布局退出动画
     */
    private void animateBottomOut() {
        // On exit from selection mode, the bottom bar slides out, shows the add button in place of
        // delete, and slides back in.
        MyAnimationUtils.startAnimation(this, bottomLayout, R.anim.bottom_out,
                new LinearInterpolator(),
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bottomLayout.clearAnimation();
                        setBottomVisibility(View.VISIBLE, View.GONE);
                        animateBottomIn();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    /**
     * 底部布局出现动画
     */
    final void animateBottomIn() {
        MyAnimationUtils.startAnimation(this, bottomLayout, R.anim.bottom_in,
                new LinearInterpolator(),
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bottomLayout.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    /**
     * 设置底部布局的可见
     *
     * @param addVisibility
     * @param deleteVisibility
     */
    final void setBottomVisibility(int addVisibility, int deleteVisibility) {
        // Arguments are View visibility constants. One pair of calls uses (VISIBLE, GONE) for
        // normal mode and the other uses (GONE, VISIBLE) for delete mode.
        addLayout.setVisibility(addVisibility);
        deleteLayout.setVisibility(deleteVisibility);
    }

    /**
     * 修改addText
     */
    final void updateAddText() {
        if (type.equals("PROGRAM")) {
            addText.setText(R.string.program_add);
        } else {
            addText.setText(R.string.news_add);
        }
    }

    /**
     * True from onResume until onPause. screenData skips refreshes while it is false.
     */
    private boolean visible = true;

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start();
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stop();
        visible = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On coming back to this activity, both tabs reload their data through their helpers.
        dispatchProgramData(teId,userId);
        dispatchNewsData(teId,userId);
    }

    @Override
    public void showError(String message) {
        // Errors are shown only as a toast. The loading and retry callbacks below do nothing.
        ToastUtils.setToastToShow(this, message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public Context context() {
        return getApplicationContext();
    }

    @Override
    public void setHelpText(String tmp) {
        doneText.setText(tmp);
    }

    @Override
    public void setHelpStep(int step) {
        if (type.equals("PROGRAM")) {
            // The title is a prefix resource, the step number, then a suffix resource for the tab.
            // For example, step 3 on the news tab gives program_choose_text + "3" +
            // news_choose_text_numb.
            titleText.setText(getString(R.string.program_choose_text) + step + getString(R.string.program_choose_text_numb));
        } else if (type.equals("NEWS")) {
            titleText.setText(getString(R.string.program_choose_text) + step + getString(R.string.news_choose_text_numb));
        }
    }

    @Override
    public void setHelpPadding(int count) {
        // A count of 0 disables the delete button, so nothing can be deleted with an empty
        // selection.
        setHelpStep(count);
        doneText.setEnabled(true);
        setHelpEnabled(count != 0);
    }

    @Override
    public void setHelpPosition(int childViewCount, int position) {
        // Only an equal pair changes anything, for example 5 and 5. Otherwise the label and
        // allSelected stay as they are.
        if (childViewCount == position) {
            doneText.setText(R.string.program_unselected_all);
            allSelected = true;
        }
    }

    @Override
    public void setHelpSize(final int position) {
        // Entering selection mode: the toolbar slides out, switches to selection content with the
        // given count while hidden, then slides in through animateToolbarIn.
        MyAnimationUtils.startAnimation(this, toolbarRoot, R.anim.top_out,
                new LinearInterpolator(),
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        toolbarRoot.clearAnimation();
                        showSelectionToolbar(position);
                        animateToolbarIn();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    @Override
    public void setHelpColor(int position) {
        // A count of 0 disables delete and greys its text. Any other value enables it with white
        // text.
        if (position == 0) {
            deleteLayout.setEnabled(false);
            deleteText.setTextColor(getResources().getColor(R.color.text_bright_light_4));
        } else {
            deleteLayout.setEnabled(true);
            deleteText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void setHelpAlpha(final int size) {
        // Builds the delete confirmation popup. Bottom padding equal to the navigation bar height
        // keeps its buttons above that bar.
        View contentView = View.inflate(this, R.layout.layout_program_delete_dialog, null);
        contentView.setPadding(0,0,0, StatusUtils.getNavigationBarHeight(this));
        TextView delete = (TextView) contentView.findViewById(R.id.program_delete_sure);
        TextView cancle = (TextView) contentView.findViewById(R.id.program_delete_cancle);
        // The field is replaced on each call, and both listeners below dismiss the window held at
        // click time.
        popupWindow = PopupWindowFactory.showPopup(this, contentView, root);
        if (type.equals("PROGRAM")) {
            delete.setText(getString(R.string.program_delete) + size + getString(R.string.program_choose_text_numb));
        } else if (type.equals("NEWS")) {
            delete.setText(getString(R.string.program_delete) + size + getString(R.string.news_choose_text_numb));
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TestProgramListActivity","==total=="+size);
                // An empty selection only shows a toast, and the popup stays open.
                if (size == 0) {
                    ToastUtils.setToastToShow(TestProgramListActivity.this, R.string.program_no_choose_item);
                } else {
                    // With a network, the done and delete controls are disabled, the title shows
                    // "deleting N", the helper shows its hint, and the popup closes. Without one,
                    // a toast appears and the popup stays open.
                    if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                        doneText.setEnabled(false);
                        setHelpEnabled(false);
                        setHelpIndex(size);
                        if (type.equals("PROGRAM")) {
                            if (null != programHelper) programHelper.showStepTwoHint();
                        } else if (type.equals("NEWS")) {
                            if (null != newsHelper) newsHelper.showStepThreeHint();
                        }
                        popupWindow.dismiss();
                    } else {
                        ToastUtils.setToastToShow(TestProgramListActivity.this, R.string.get_data_error);
                    }
                }
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void setHelpEnabled(boolean isEnable) {
        // Same enabled state and text colours as setHelpColor, but taking a boolean.
        deleteLayout.setEnabled(isEnable);
        if (isEnable) {
            deleteText.setTextColor(getResources().getColor(R.color.white));
        } else {
            deleteText.setTextColor(getResources().getColor(R.color.text_bright_light_4));
        }
    }

    @Override
    public void setHelpOffset(int deleteSize, int totalSize) {
        // The label and allSelected follow the selection. For example, 5 of 5 shows unselect-all
        // and sets it true. 4 of 5 shows select-all and sets it false.
        if (deleteSize == totalSize) {
            doneText.setText(R.string.program_unselected_all);
            allSelected = true;
        } else {
            doneText.setText(R.string.program_selected_all);
            allSelected = false;
        }
    }

    @Override
    public void setHelpVisible(boolean isVisible) {
        // This shares the animating flag, so setting it also blocks or allows refreshes in
        // screenData.
        animating = isVisible;
    }

    @Override
    public boolean isHelpShowing() {
        return animating;
    }

    @Override
    public void setHelpCancelable(boolean isCancelable) {
        // The argument is stored directly as the select-all state.
        allSelected = isCancelable;
    }

    @Override
    public void setHelpIndex(int i) {
        if (type.equals("PROGRAM")) {
            // The title shows the deleting prefix, the count, and the tab's suffix resource, in
            // the same pattern as setHelpStep.
            titleText.setText(getString(R.string.program_deling) + i + getString(R.string.program_choose_text_numb));
        } else if (type.equals("NEWS")) {
            titleText.setText(getString(R.string.program_deling) + i + getString(R.string.news_choose_text_numb));
        }
    }

    @Override
    public void hideHelp() {
        // Entering delete mode: the bottom bar slides out, swaps the add button for delete, and
        // slides back in.
        MyAnimationUtils.startAnimation(TestProgramListActivity.this, bottomLayout, R.anim.bottom_out,
                new LinearInterpolator(),
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bottomLayout.clearAnimation();
                        setBottomVisibility(View.GONE, View.VISIBLE);
                        animateBottomIn();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    @Override
    public void showHelpStart() {
        doneText.setEnabled(true);
        // Set before the animations start so screenData ignores refreshes until
        // animateTopInWithFlag clears it.
        animating = true;
        animateTopOut();
        animateBottomOut();
        // Both helpers leave selection mode, not only the current tab's.
        if (null != newsHelper) newsHelper.finishStepThree();
        if (null != programHelper) programHelper.finishStepTwo();
    }

    @Override
    public void showHelpEnd() {
        // Resets the select-all label only when everything was selected.
        if (allSelected) {
            doneText.setText(R.string.program_selected_all);
            allSelected = false;
        }
    }

    @Override
    public void attachHelpView2(TestProgramHelp2 programHelp2) {
        this.programHelper = programHelp2;
    }

    @Override
    public void attachHelpView3(TestProgramHelp3 newsHelp3) {
        this.newsHelper = newsHelp3;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only to leave selection mode on the current tab. Otherwise the default
        // back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type.equals("PROGRAM")) {
                if (null != programHelper && programHelper.isStepTwoDone()) {
                    showHelpStart();
                    return true;
                }
            } else if (type.equals("NEWS")) {
                if (null != newsHelper && newsHelper.isStepThreeDone()) {
                    showHelpStart();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Only a successful result for request code 8 that has a screenName extra renames the
            // title.
            if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
                String name = data.getStringExtra("screenName");
                if (null != name) {
                    title = name;
                    titleText.setText(name);
                }
            }
        }
    }

    @Override
    public void screenData(String teId, int screenState) {
        Log.e("TestProgramListActivity",""+animating+"  "+visible+" "+screenState);
        // A push is handled only when it is for this screen, nothing is animating, the activity is
        // resumed, and the state is not 3. Only the program tab is refreshed here.
        if(null != teId && !animating && visible && this.teId.equals(teId) && screenState != 3){
            // State 1 updates the program helper's step-two text. Any other accepted state reloads
            // program data.
            if(screenState == 1){
                if(null != programHelper){
                    programHelper.showStepTwoText(userId,teId);
                }
            }else{
                dispatchProgramData(teId,userId);
            }
        }
    }

    private void dispatchProgramData(String teId,String userId){
        // Does nothing until the program tab's helper has been attached.
        if(null != programHelper){
            programHelper.updateStepTwoText(teId,userId);
        }
    }
    private void dispatchNewsData(String teId,String userId){
        // Does nothing until the news tab's helper has been attached.
        if(null != newsHelper){
            newsHelper.showStepThreeText(teId,userId);
        }
    }

    @Override
    public void progreamProgress(String teId, ReFreshStatusModel model) {
    }

    @Override
    public void showScreenMsg(ScreenMsgModel screenMsg) {
        // A null message changes nothing.
        updateRedDot(screenMsg);
    }

    private void updateRedDot(ScreenMsgModel screenMsg) {
        if(null != screenMsg){
            String version1 = screenMsg.getVersion();
            String version2 = screenMsg.getTopVersion();
            // The red dot appears only when the two versions differ and the stored read flag for
            // this teId is not true. When either check fails the dot is hidden but redDotVisible
            // keeps its value.
            if(!version1.equals(version2) &&
                    !PreferencesUtils.getBoolean(this, teId)){
                redDot.setVisibility(View.VISIBLE);
                redDotVisible = true;
            }else{
                redDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void markRedDotRead(boolean v){
        // The flag is stored under the teId key, and updateRedDot reads that same key, so the dot
        // stays hidden for this screen afterwards.
        if(v){
            redDot.setVisibility(View.INVISIBLE);
            PreferencesUtils.putBoolean(this,teId,true);
        }
    }

    /**
     * Assigned true only in updateRedDot, and read in onSaveClick to decide whether to store the
     * read flag.
     */
    private boolean redDotVisible = false;

    private void setupStatusBar(){
        ViewGroup contentView = (ViewGroup) this.findViewById(android.R.id.content);
        // A black background shows through the padding left for the system bars.
        contentView.setBackgroundColor(Color.parseColor("#000000"));
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Top padding is the platform status bar height, looked up by its system dimen name.
        // Bottom padding is the navigation bar height.
        contentView.setPadding(0, this.getResources().getDimensionPixelSize(resourceId), 0, StatusUtils.getNavigationBarHeight(this));

        // These flags let the window lay out under the system bars, so the padding above keeps the
        // content clear of them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    final void animateToolbarIn(){
        // This is the last step of the enter-selection chain from setHelpSize. After the toolbar
        // slides in, the current tab's helper moves to its next step and refreshes are accepted
        // again.
        MyAnimationUtils.startAnimation(TestProgramListActivity.this, toolbarRoot, R.anim.top_in,
                new LinearInterpolator(),
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        toolbarRoot.clearAnimation();
                        if (type.equals("PROGRAM")) {
                            if (null != programHelper) programHelper.nextStepTwo();
                        } else if (type.equals("NEWS")) {
                            if (null != newsHelper) newsHelper.nextStepThree();
                        }
                        TestProgramListActivity.this.animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }
}
