/*
 * Screen that shows one screen device's program list and news list in a two-tab pager and drives a
 * delete-selection mode over them. The two list pages register helper objects through setView, and
 * toolbar and bottom-bar actions are routed to the helper for currentPage, which is PROGRAM for
 * page 0 and NEWS otherwise. Entering and leaving delete mode swaps toolbar and bottom-bar
 * controls in the middle of chained out and in animations, and isAnimationing marks that window.
 * Refresh pushes arrive through screenData from a shared ReFreshScreenPresenter, and the
 * presenter's screen message result sets the settings badge. A static total carries the pending
 * delete count from the confirm popup to the error callbacks that restore the UI.
 */
package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.model.model.ReFreshStatusModel;
import com.talrarex.adver.presentation.model.model.ScreenMsgModel;
import com.talrarex.adver.presentation.presenter.ReFreshScreenPresenter;
import com.talrarex.adver.presentation.presenter.TestProgramListPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.LogUtils;
import com.talrarex.adver.presentation.util.MyAnimationUtils;
import com.talrarex.adver.presentation.util.PopupWindowFactory;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.util.VersionUtils;
import com.talrarex.adver.presentation.view.ProgramHelp1;
import com.talrarex.adver.presentation.view.ProgramHelp2;
import com.talrarex.adver.presentation.view.ProgramHelp3;
import com.talrarex.adver.presentation.view.ProgramListView;
import com.talrarex.adver.presentation.view.ReFreshScreenView;
import com.talrarex.adver.presentation.view.adapter.ProgramPagerAdapter;

import java.util.Collection;

import javax.inject.Inject;

public class ProgramListActivity extends BaseActivity
        implements ProgramListView, ReFreshScreenView, ProgramHelp1 {

    /**
     * Besides tagging logs, TAG is the bundle key under which the selected pager page is saved and
     * restored.
     */
    public static final String TAG = "ProgramListActivity";

    public static final int DELETE_SCREEN = 999;

    /**
     * PROGRAM and NEWS are the only values currentPage takes; every routing check compares against
     * them with equals.
     */
    private static final String PROGRAM = "PROGRAM";

    private static final String NEWS = "NEWS";

    /**
     * onActivityResult ignores any result whose request code differs from this one.
     */
    public static final int REQUEST_CODE = 8;


    @Bind(R.id.tablayout)
    TabLayout tabLayout;

    /**
     * Helper for the program tab, registered through setView(ProgramHelp2); it stays null until
     * registered and is nulled in onDestroy, which is why every use is null-checked.
     */
    private ProgramHelp2 programHelp2;

    /**
     * Helper for the news tab, registered through setView(ProgramHelp3) and handled with the same
     * null checks as programHelp2.
     */
    private ProgramHelp3 programHelp3;

    // 点击全选按钮 切换
    private Boolean mIsSelectedAll = false;

    @Bind(R.id.program_viewpager)
    ViewPager program_viewpager;

    // 是否能接受数据
    private boolean canLoad = true;

    /**
     * Root layout; the delete popup is anchored to it and the toolbar container is looked up
     * inside it.
     */
    @Bind(R.id.program_list_root)
    RelativeLayout root;

    /**
     * Null until onCreate assigns PROGRAM, so methods calling currentPage.equals rely on onCreate
     * having run first.
     */
    private String currentPage;

    private boolean isDel;

    //====================================== 初始化布局控件 ======================================//
    @Bind(R.id.program_img_cancle)
    ImageView mImgCancel;

    @Bind(R.id.program_img_back)
    ImageView mImgBack;

    @Bind(R.id.program_toolbar_title)
    TextView mTvTitle;

    @Bind(R.id.program_img_setting)
    ImageView mImgSetting;

    @Bind(R.id.program_toolbar_done)
    TextView mTvDone;

    @Bind(R.id.program_list_bottom)
    RelativeLayout mBottom;

    /**
     * Holds the popup built by the most recent showPopupWindow; its confirm and cancel buttons
     * dismiss whatever this field holds when they are tapped.
     */
    PopupWindow mPopup;

    @Bind(R.id.program_add_layout)
    RelativeLayout program_add_layout;

    @Bind(R.id.program_add)
    TextView program_add;

    @Bind(R.id.program_delete)
    RelativeLayout mProgramDelete;

    @Bind(R.id.delete_text)
    TextView delete_text;
    //====================================== 初始化布局控件 ======================================//

    private String userId;

    /**
     * Read from the intent extra "teid", replaced by setScreenMsg, and compared in screenData with
     * teid.equals(code), so it must be non-null before refresh pushes arrive.
     */
    private String teid;

    /**
     * Injected by the Dagger component in onCreate; it is used without null checks in onResume,
     * onPause and onDestroy.
     */
    @Inject
    TestProgramListPresenter mProgramListPresenter;

    /**
     * Shared singleton presenter; this activity occupies its view slot 1 from setPresenterView
     * until onDestroy.
     */
    ReFreshScreenPresenter reFreshScreenPresenter;

    private ScreenMsgModel screenMsgModel;

    /**
     * Title shown outside delete mode; hideDeleteUI writes it back after the title was replaced by
     * a selection count.
     */
    private String mScreenName;

    /**
     * Set true when breakDelUI starts and cleared when a top toolbar in-animation ends; while it
     * is true, screenData drops refresh pushes.
     */
    private boolean isAnimationing = false;

    @SuppressWarnings("unused")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setPresenterView, which calls mProgramListPresenter.setView
        // without a null check.
        DaggerProgramCommitComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);

        setContentView(R.layout.test_activity_program_list);
        // bind needs setContentView to have run first, since every bound id is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // On Android M and later the status bar gets a parsed color value; older versions get a
        // color resource instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColor(this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setWindowStatusBarColor(this, R.color.theme_color_half);
        }
        reFreshScreenPresenter = ReFreshScreenPresenter.getSingLeton();
        setPresenterView();
        initData();
        // The adapter receives teid, so initData must run before this line to have read it from
        // the intent.
        ProgramPagerAdapter programPagerAdapter = new ProgramPagerAdapter(getSupportFragmentManager(), this, teid, this);
        program_viewpager.setAdapter(programPagerAdapter);
        // setupWithViewPager is called after setAdapter so the tabs are built from the adapter's
        // pages.
        tabLayout.setupWithViewPager(program_viewpager);
        // Defaults to the program tab; restored state below may switch it to NEWS.
        currentPage = PROGRAM;
        program_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting another page while either list is in delete mode leaves delete mode on
                // both.
                if ((programHelp2 != null && programHelp2.getIsShowDeleteModel())
                        || (programHelp3 != null && programHelp3.getIsShowDeleteModel())) {
                    breakDelUI();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // currentPage changes only once scrolling is idle, so during a drag or
                        // settle the previously shown page still gets routed actions; page 0 gives
                        // PROGRAM and any other index gives NEWS.
                        currentPage = program_viewpager.getCurrentItem() == 0 ? PROGRAM : NEWS;
                        setProgramAddText();
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:

                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // A drag that starts while delete mode is showing leaves delete mode
                        // before the page changes.
                        if ((programHelp2 != null && programHelp2.getIsShowDeleteModel())
                                || (programHelp3 != null && programHelp3.getIsShowDeleteModel())) {
                            breakDelUI();
                        }
                        break;
                }
            }
        });

        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, which restores the program tab.
            int anInt = savedInstanceState.getInt(TAG);
            program_viewpager.setCurrentItem(anInt);
            if (anInt == 0) {
                currentPage = PROGRAM;
            } else {
                currentPage = NEWS;
            }
            setProgramAddText();
        }
        // The result comes back through loadMsgEnd, which decides whether to show the settings
        // badge.
        loadSrceenMsg();
    }

    /**
     * Gives the content view a black background, pads it by the system status bar height on top
     * and StatusUtils' bottom height below, and lets the window lay out under the system bars so
     * that padding keeps the content clear of them.
     */
    private void smoothSwitchScreen() {
        ViewGroup rootView = ((ViewGroup) this.findViewById(android.R.id.content));
        rootView.setBackgroundColor(Color.parseColor("#000000"));
        // getIdentifier returns 0 when the platform has no such dimen, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rootView.setPadding(0, statusBarHeight, 0, StatusUtils.getBottomStatusHeight(this));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAG, program_viewpager.getCurrentItem());
    }

    /**
     * set presenter view
     */
    private void setPresenterView() {
        // Slot 1 is the same key passed to setViewDestroy in onDestroy to release this
        // registration.
        reFreshScreenPresenter.setView(1, this);
        mProgramListPresenter.setView(this);

    }


    public void initData() {
        // The toolbar container is found manually inside root rather than bound, so onDestroy
        // clears it separately after unbind.
        program_toolbar_root = (RelativeLayout) root.findViewById(R.id.program_toolbar_root);
        // Defaults to an empty string when no userId is stored; it is then passed to every load
        // call.
        userId = PreferencesUtils.getString(this, "userId", "");
        Intent intent = getIntent();
        // Both extras are null when the starting intent did not set them, as with
        // getCallingIntent.
        mScreenName = intent.getStringExtra("name");
        teid = intent.getStringExtra("teid");
        mTvTitle.setText(mScreenName);

    }

    private void loadSrceenMsg() {
        // Null guard so a failed injection skips the screen message request.
        if (mProgramListPresenter != null) {
            mProgramListPresenter.loadSrceenMsg(teid, userId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canLoad follows the resumed state, becoming true here and false in onPause, so
        // screenData handles pushes only while the activity is in the foreground.
        mProgramListPresenter.resume();
        canLoad = true;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state reloads both lists through their helpers; a helper
        // that has not registered is skipped.
        reFreshProgramList(teid, userId);
        reFreshNewsList(teid, userId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mProgramListPresenter.pause();
        canLoad = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // total is static, so it is reset here to keep a later instance from starting with this
        // one's pending delete count.
        total = 0;
        mProgramListPresenter.destroy();
        if (reFreshScreenPresenter != null) {
            // Releases slot 1 in the shared presenter before dropping the local reference; the
            // presenter singleton itself lives on.
            reFreshScreenPresenter.setViewDestroy(1);
            reFreshScreenPresenter = null;
        }
        // After unbind the bound fields are null, so callbacks arriving later would meet null
        // views.
        ButterKnife.unbind(this);
        program_toolbar_root = null;
        programHelp2 = null;
        programHelp3 = null;
        ToastUtils.cleanToast();
    }


    @Override
    public void showUNAllSelectedText(int selectCount, int totalSize) {
        if (selectCount == totalSize) {
            mTvDone.setText(R.string.program_unselected_all);
            mIsSelectedAll = true;
        }
    }

    @Override
    public void showAllSelectedText() {
        if (mIsSelectedAll) {
            mTvDone.setText(R.string.program_selected_all);
            mIsSelectedAll = false;
        }
    }

    @Override
    public void setProgramDeleteEnabled(int selectCount) {
        if (selectCount == 0) {
            mProgramDelete.setEnabled(false);
            delete_text.setTextColor(getResources().getColor(R.color.text_bright_light_4));
        } else {
            mProgramDelete.setEnabled(true);
            delete_text.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void setCheckedTitle(int selectCount) {
        if (currentPage.equals(PROGRAM)) {
            mTvTitle.setText(getString(R.string.program_choose_text) + selectCount + getString(R.string.program_choose_text_numb));
        } else if (currentPage.equals(NEWS)) {
            mTvTitle.setText(getString(R.string.program_choose_text) + selectCount + getString(R.string.news_choose_text_numb));
        }
    }

    @Override
    public void setDelProgramTitle(int selectCount) {
        if (currentPage.equals(PROGRAM)) {
            mTvTitle.setText(getString(R.string.program_deling) + selectCount + getString(R.string.program_choose_text_numb));
        } else if (currentPage.equals(NEWS)) {
            mTvTitle.setText(getString(R.string.program_deling) + selectCount + getString(R.string.news_choose_text_numb));
        }
    }

    /**
     * Labels the add button for the current tab; any value other than PROGRAM gets the news label.
     */
    private void setProgramAddText() {
        if (currentPage.equals(PROGRAM)) {
            program_add.setText(R.string.program_add);
        } else {
            program_add.setText(R.string.news_add);
        }
    }

    /**
     * The intent carries no extras, so callers must add "name" and "teid" for initData to read.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ProgramListActivity.class);
        return intent;
    }

    /**
     * Becomes true once loadMsgEnd shows the update badge and is never reset in this class, so
     * each later settings tap repeats the hide-and-store step.
     */
    private boolean isNotifEnd = false;

    @OnClick(R.id.program_img_setting)
    void settingScreen() {
        setUpDataVisility(isNotifEnd);
        this.mProgramListPresenter.startSettingActivity(this, mScreenName, teid);
    }

    private void setUpDataVisility(boolean isNotifEnd) {
        // When the badge was shown it is hidden and the notify flag for this teid is stored as
        // true through PreferencesUtils.
        if (isNotifEnd != false) {
            red_tv.setVisibility(View.INVISIBLE);
            PreferencesUtils.setNotifUpData(this, teid, true);
        }
    }

    @OnClick(R.id.program_img_back)
    void back() {
        // finish runs after onBackPressed, so the activity closes even if the back handling did
        // not finish it.
        onBackPressed();
        finish();
    }

    @OnClick(R.id.program_img_cancle)
    void cancle() {
        breakDelUI();
    }

    @OnClick(R.id.program_toolbar_done)
    void done() {
        if (currentPage.equals(PROGRAM)) {
            if (programHelp2 != null) {
                programHelp2.done(mIsSelectedAll);
            }
        } else if (currentPage.equals(NEWS)) {
            if (programHelp3 != null) {
                programHelp3.done(mIsSelectedAll);
            }
        }
    }

    @Bind(R.id.red_tv)
    TextView red_tv;

    @OnClick(R.id.program_add_layout)
    void addProgram() {
        if (currentPage.equals(PROGRAM)) {
            this.mProgramListPresenter.startAddProgramActivity(this, teid);
        } else {
            this.mProgramListPresenter.startAddNewsActivity(this, teid);
        }
    }

    @OnClick(R.id.program_delete)
    void deleteProgram() {
        if (currentPage.equals(PROGRAM)) {
            if (programHelp2 != null) {
                programHelp2.deleteButtonClick();
            }
        } else if (currentPage.equals(NEWS)) {
            if (programHelp3 != null) {
                programHelp3.deleteButtonClick();
            }
        }

    }


    @Override
    public void setmProgramDeleteEnabled(boolean isClickable) {
        mProgramDelete.setEnabled(isClickable);
        if (isClickable) {
            delete_text.setTextColor(getResources().getColor(R.color.white));
        } else {
            delete_text.setTextColor(getResources().getColor(R.color.text_bright_light_4));
        }
    }


    @Override
    public void showPopupWindow(final int total) {
        View view = View.inflate(this, R.layout.layout_program_delete_dialog, null);
        // Bottom padding equal to StatusUtils' bottom height keeps the popup buttons above the
        // bottom system bar.
        view.setPadding(0, 0, 0, StatusUtils.getBottomStatusHeight(this));
        TextView mSure = (TextView) view.findViewById(R.id.program_delete_sure);
        TextView mCancel = (TextView) view.findViewById(R.id.program_delete_cancle);
        mPopup = PopupWindowFactory.getPopupWindow(this, view, root);
        if (currentPage.equals(PROGRAM)) {
            mSure.setText(getString(R.string.program_delete) + total
                    + getString(R.string.program_choose_text_numb));
        } else if (currentPage.equals(NEWS)) {
            mSure.setText(getString(R.string.program_delete) + total
                    + getString(R.string.news_choose_text_numb));
        }
        mSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtils.e(TAG, "==total==" + total);
                if (total == 0) {
                    ToastUtils.setToastToShow(ProgramListActivity.this, R.string.program_no_choose_item);
                } else if (!InternetUtils.checkNetworkState(getApplicationContext())) {
                    ToastUtils.setToastToShow(ProgramListActivity.this, R.string.get_data_error);
                } else {
                    mTvDone.setEnabled(false);
                    setmProgramDeleteEnabled(false);
                    // Saved statically so errerProgramResult, which receives no count, can restore
                    // the title and buttons after a failed delete.
                    ProgramListActivity.total = total;
                    setDelProgramTitle(total);
                    if (currentPage.equals(PROGRAM)) {
                        if (programHelp2 != null) {
                            programHelp2.getSelectedProgramToDel();
                        }
                    } else if (currentPage.equals(NEWS)) {
                        if (programHelp3 != null) {
                            programHelp3.getSelectedNewsToDel();
                        }
                    }
                    mPopup.dismiss();
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });
    }

    @Override
    public void errerDelProgramResult(int total) {
        setCheckedTitle(total);
        mTvDone.setEnabled(true);
        setmProgramDeleteEnabled(total != 0);
    }


    @Override
    public void setIsSelectedAll(boolean isOk) {
        // Lets a list helper set the all-selected flag that done passes back to it.
        mIsSelectedAll = isOk;
    }

    @Override
    public void setmTvDoneText(String text) {
        mTvDone.setText(text);
    }

    //====================================== 删除后的IU改变 ======================================//
    @SuppressWarnings("all")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the visible tab is in delete mode, which is left instead;
        // otherwise normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPage.equals(PROGRAM)) {
                if (programHelp2 != null && programHelp2.getIsShowDeleteModel()) {
                    breakDelUI();
                    return true;
                }
            } else if (currentPage.equals(NEWS)) {
                if (programHelp3 != null && programHelp3.getIsShowDeleteModel()) {
                    breakDelUI();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Target of every toolbar animation; assigned in initData and nulled in onDestroy.
     */
    RelativeLayout program_toolbar_root;

    @Override
    public void breakDelUI() {
        mTvDone.setEnabled(true);
        isAnimationing = true;
        setTopToolbarOutAnimationTwo();
        setMBottonOutAnimationTwo();
        if (programHelp3 != null) {
            programHelp3.breadDelPresenter();
        }
        if (programHelp2 != null) {
            programHelp2.breadDelPresenter();
        }

    }

    @Override
    public void setTopToolbarOutAnimation(final int position) {
        MyAnimationUtils.setViewAnimation(ProgramListActivity.this, program_toolbar_root, R.anim.top_out, new LinearInterpolator(),
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        program_toolbar_root.clearAnimation();
                        showDelMode(position);
                        setTopToolbarInAnimation();
                    }
                });
    }

    private void setTopToolbarOutAnimationTwo() {
        // Exit counterpart of setTopToolbarOutAnimation: hideDeleteUI runs while the toolbar is
        // out of view, before it slides back in.
        MyAnimationUtils.setViewAnimation(ProgramListActivity.this, program_toolbar_root, R.anim.top_out, new LinearInterpolator(),
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        program_toolbar_root.clearAnimation();
                        hideDeleteUI();
                        setTopToolbarInAnimationTwo();
                    }
                });
    }

    private void setTopToolbarInAnimationTwo() {
        // End of the exit chain; clearing isAnimationing here lets screenData accept refresh
        // pushes again.
        MyAnimationUtils.setViewAnimation(ProgramListActivity.this, program_toolbar_root, R.anim.top_in, new LinearInterpolator(),
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        program_toolbar_root.clearAnimation();
                        isAnimationing = false;
                    }
                });
    }

    /**
     * Restores the normal toolbar of back, settings and screen name and tells both helpers to hide
     * their delete UI.
     */
    private void hideDeleteUI() {
        mImgBack.setVisibility(View.VISIBLE);
        mImgCancel.setVisibility(View.GONE);
        mImgSetting.setVisibility(View.VISIBLE);
        mTvDone.setVisibility(View.GONE);
        mTvTitle.setText(mScreenName);
        if (programHelp2 != null) {
            programHelp2.hideDeleteUI();
        }
        if (programHelp3 != null) {
            programHelp3.hideDeleteUI();
        }
    }

    private void showDelMode(int position) {
        // Swaps to the delete toolbar of cancel and done; only the visible tab's helper enters
        // delete mode at the given position.
        mImgBack.setVisibility(View.GONE);
        mImgCancel.setVisibility(View.VISIBLE);
        mImgSetting.setVisibility(View.GONE);
        mTvDone.setVisibility(View.VISIBLE);
        if (currentPage.equals(PROGRAM)) {
            if (programHelp2 != null) {
                programHelp2.showDeleteModel(position);
            }
        } else if (currentPage.equals(NEWS)) {
            if (programHelp3 != null) {
                programHelp3.showDeleteModel(position);
            }
        }

    }

    @Override
    public void showSelecedMode(int totalCount, int size) {
        if (totalCount == size) {
            mTvDone.setText(R.string.program_unselected_all);
            mIsSelectedAll = true;
        } else {
            mTvDone.setText(R.string.program_selected_all);
            mIsSelectedAll = false;
        }
    }

    private void setTopToolbarInAnimation() {

        // End of the entry chain; the helper's delete UI is shown only after the toolbar is back
        // in view, and isAnimationing is cleared.
        MyAnimationUtils.setViewAnimation(ProgramListActivity.this, program_toolbar_root, R.anim.top_in, new LinearInterpolator(),
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        program_toolbar_root.clearAnimation();
                        if (currentPage.equals(PROGRAM)) {
                            if (programHelp2 != null) {
                                programHelp2.showDeleteUI();
                            }
                        } else if (currentPage.equals(NEWS)) {
                            if (programHelp3 != null) {
                                programHelp3.showDeleteUI();
                            }
                        }
                        isAnimationing = false;
                    }
                });
    }

    @Override
    public void setMBottonOutAnimation() {
        // Entering delete mode: while the bottom bar is out of view the add button is hidden and
        // delete is shown, then the bar animates back in.
        MyAnimationUtils.setViewAnimation(ProgramListActivity.this, mBottom, R.anim.bottom_out,
                new LinearInterpolator(), new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mBottom.clearAnimation();
                        setBottomAddDelAndHideShow(View.GONE, View.VISIBLE);
                        setMBottonInAnimation();
                    }
                });
    }

    private void setBottomAddDelAndHideShow(int goneOrInvisible, int goneOrInvisible2) {
        // First argument sets the add layout's visibility and the second sets the delete button's.
        program_add_layout.setVisibility(goneOrInvisible);
        mProgramDelete.setVisibility(goneOrInvisible2);
    }


    private void setMBottonOutAnimationTwo() {
        // Exit counterpart: while the bar is out of view add is shown again and delete is hidden.
        MyAnimationUtils.setViewAnimation(ProgramListActivity.this, mBottom, R.anim.bottom_out,
                new LinearInterpolator(), new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mBottom.clearAnimation();
                        setBottomAddDelAndHideShow(View.VISIBLE, View.GONE);
                        setMBottonInAnimation();
                    }
                });

    }

    private void setMBottonInAnimation() {
        // Shared in-animation for both bottom-bar transitions; it only clears the animation once
        // finished.
        MyAnimationUtils.setViewAnimation(ProgramListActivity.this, mBottom, R.anim.bottom_in,
                new LinearInterpolator(), new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mBottom.clearAnimation();
                    }
                });
    }

    //====================================== 删除后的IU改变 ======================================//


    //====================================== ProgramListView ======================================//
    @Override
    public void renderProgramList(int menuIndex, Collection<ProgramListBeanModel> programModelCollection, ScreenMsgModel screenMsgModel) {

    }

    private void setScreenMsg(ScreenMsgModel screenMsgModel) {
        // A null model is ignored; otherwise teid, the screen name and the title all take the
        // model's values.
        if (screenMsgModel != null) {
            this.screenMsgModel = screenMsgModel;
            this.teid = screenMsgModel.getTeid();
            this.mScreenName = screenMsgModel.getName();
            mTvTitle.setText(mScreenName);
        }
    }

    @Override
    public void viewProgram(ProgramListBeanModel programModel) {

    }

    @Override
    public void deleteProgramResult() {
    }

    @Override
    public void errerProgramResult(String errer) {
        setCheckedTitle(total);
        isDel = false;
        mTvDone.setEnabled(true);
        setmProgramDeleteEnabled(total != 0);
        ToastUtils.setToastToShow(this, R.string.get_data_error);

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
        // Shows the presenter's message text directly as a toast.
        ToastUtils.setToastToShow(ProgramListActivity.this, message);
    }

    private void setSettingEnabled(boolean isTrue) {
        mImgSetting.setEnabled(isTrue);
    }

    @Override
    public void loadProgramListEnd(boolean isOk, int menuIndex) {

    }

    @Override
    public void delProgramEnd(boolean isOk, String info, int menuIndex, int total) {

    }

    @Override
    public void getCurrentProgramEnd(DataCurrentProgram dataCurrentProgram) {

    }

    @Override
    public void loadMsgEnd(ScreenMsgModel screenMsgModel) {
        setSettingHasNewVersion(screenMsgModel);
    }

    private void setSettingHasNewVersion(ScreenMsgModel screenMsgModel) {
        // A null model leaves the badge as it is; the badge shows only when VersionUtils reports a
        // newer top version and the stored notify flag for this teid is true, and shown once it
        // sets isNotifEnd.
        if (screenMsgModel != null) {
            boolean newVersion = VersionUtils.hasNewVersion(screenMsgModel.getVersion(), screenMsgModel.getTopVersion());
            if (newVersion && PreferencesUtils.isNotifUpData(this, teid)) {
                red_tv.setVisibility(View.VISIBLE);
                isNotifEnd = true;
            } else {
                red_tv.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public Context context() {
        // Returns the application context rather than the activity, so callers cannot use it for
        // UI tied to this window.
        return this.getApplicationContext();
    }
    //====================================== ProgramListView ======================================//


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any missing data, other request code or non-OK result is ignored; a result without
        // "screenName" also leaves the title unchanged.
        if (data == null || requestCode != REQUEST_CODE || resultCode != RESULT_OK) {
            return;
        }
        String screenName = data.getStringExtra("screenName");
        if (screenName != null) {
            mScreenName = screenName;
            mTvTitle.setText(screenName);
        }
    }

    /**
     * Static, so the pending delete count is shared by all instances; onDestroy resets it to 0.
     */
    private static int total = 0;

    @Override
    public void screenData(String code, int method) {
        // Logs the three gating values before any check so dropped pushes can be traced.
        LogUtils.e(TAG, isAnimationing + "  " + canLoad + " " + method);
        // type 3 is ignored, type 1 only refreshes the current program
        if (code != null && !isAnimationing && canLoad && teid.equals(code) && method != 3) {
            // Only pushes whose code equals this device's teid are handled; for example method 2
            // with a matching code while resumed and not animating reloads the program list, while
            // the news list is never refreshed from here.
            if (method == 1) {
                if (programHelp2 != null) {
                    programHelp2.getCurrentProgram(userId, teid);
                }
            } else {
                reFreshProgramList(teid, userId);
            }
        }
    }

    @Override
    public void progreamProgress(String code, ReFreshStatusModel reFreshStatusModel) {

    }

    /**
     * The second parameter, named jsessionId, receives userId from every caller in this class.
     */
    private void reFreshProgramList(String code, String jsessionId) {
        if (programHelp2 != null) {
            programHelp2.getLoadProgramList(code, jsessionId);
        }

    }

    private void reFreshNewsList(String code, String jsessionId) {
        if (programHelp3 != null) {
            programHelp3.getLoadNewsList(code, jsessionId);
        }

    }

    @Override
    public void setView(ProgramHelp2 programHelp2) {
        this.programHelp2 = programHelp2;
    }

    @Override
    public void setView(ProgramHelp3 programHelp3) {
        this.programHelp3 = programHelp3;
    }

    @Override
    public boolean getAnimationing() {
        return isAnimationing;
    }

    @Override
    public void setAnimationing(boolean isA) {
        // Lets a helper mark a transition as running, for example before it starts
        // setTopToolbarOutAnimation, whose chain clears the flag at its end.
        isAnimationing = isA;
    }

}
