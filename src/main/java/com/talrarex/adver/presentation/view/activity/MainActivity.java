/*
 * Hosts the app's four tabbed pages in one container and relays message sending between result
 * screens and a presenter. Clicks on the tab radio buttons lazily add each page fragment once,
 * then show it and hide the previous one. currentTab records the selection so onSaveInstanceState
 * and onCreate can restore it. A chain of onActivityResult request codes (120, then 130, then 110)
 * leads through screen selection to SendMessagePresenter.startSending, whose progress and outcome
 * come back through the SendMessageView callbacks. A one-second Timer counts ticks in a static
 * counter and has the refresh presenter report the local IP on the main thread, and onDestroy
 * tears down the timer, presenters and bindings.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.HasComponent;
import com.talrarex.adver.presentation.internal.di.components.DaggerScreenComponent;
import com.talrarex.adver.presentation.internal.di.components.DaggerTemplateComponent;
import com.talrarex.adver.presentation.internal.di.components.TemplateComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.presenter.ReFreshScreenPresenter;
import com.talrarex.adver.presentation.presenter.SendMessagePresenter;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ProgressDialogFactory;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.SendMessageView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.adver.presentation.view.dialog.ReleaseNewsResultDialog;
import com.talrarex.adver.presentation.view.fragment.BoughtTemplateFragment;
import com.talrarex.adver.presentation.view.fragment.MeFragment;
import com.talrarex.adver.presentation.view.fragment.NewsFragment;
import com.talrarex.adver.presentation.view.fragment.ProgramFragment;
import com.talrarex.adver.presentation.view.fragment.ScreenFragment;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements HasComponent, SendMessageView, BoughtTemplateFragment.TemplateListListener {
    /**
     * Built by initComponent and handed out through getComponent.
     */
    private TemplateComponent templateComponent;
    @Inject
    SendMessagePresenter sendMessagePresenter;

    /**
     * Not injected; onCreate takes the shared instance from ReFreshScreenPresenter.getInstance()
     * before starting the timer that uses it.
     */
    ReFreshScreenPresenter reFreshScreenPresenter;
    /**
     * The tabs sit in a LinearLayout, not a RadioGroup, so nothing unchecks them automatically and
     * each tab switch unchecks the other three itself.
     */
    @Bind(R.id.tab_me)
    RadioButton tabMe;
    @Bind(R.id.red_tv)
    TextView redTv;
    @Bind(R.id.tab_program)
    RadioButton tabProgram;
    @Bind(R.id.tab_screen)
    RadioButton tabScreen;
    @Bind(R.id.tab_news)
    RadioButton tabNews;
    @Bind(R.id.navigation_bar)
    LinearLayout navigationBar;
    /**
     * The page currently shown in R.id.container; every tab switch hides it and then points it at
     * the new page.
     */
    private Fragment currentFragment;
    private Fragment meFragment;
    private Fragment programFragment;
    private NewsFragment newsFragment;
    private ProgressDialog progressDialog;
    public Fragment screenFragment;
    /**
     * Selected tab index: 0 screen, 1 program, 2 news, 3 me, as the tab switches set it; saved
     * under currentNavKey.
     */
    public int currentTab;
    private final String currentNavKey = "CURRENT_NAV";
    public static final String className = MainActivity.class.getName();
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Shared by every instance and the timer thread; each read and write locks on
     * MainActivity.class.
     */
    public static long idleSeconds = 0L;
    /**
     * Set by onCreate only while null and cleared in onDestroy.
     */
    public static MainActivity instance = null;
    /**
     * Created in startTimer and nulled in onDestroy; the timer thread copies it to a local before
     * posting, so a tick after teardown posts nothing.
     */
    Handler handler;
    /**
     * Set only by showRedDot when the dot becomes visible; navMeClicked passes it to
     * dismissRedDot.
     */
    private boolean hasNewVersion = false;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Puts ';' between names and '.' after the last, e.g. [A, B] gives "A;B." and [A] gives "A.";
     * a null or empty list gives an empty string.
     */
    private String joinNames(List<String> screenNames) {
        String names = "";
        if (screenNames != null && !screenNames.isEmpty()) {
            int size = screenNames.size();
            for (int i = 0; i < size; i++) {
                names += screenNames.get(i);
                if (i == size - 1) {
                    names += ".";
                } else {
                    names += ";";
                }
            }
        }
        return names;
    }

    /**
     * Acts only when the flag is true. It hides the dot and stores true under the className key,
     * which showRedDot reads as seen.
     */
    private void dismissRedDot(boolean isCurrentMeFragment) {
        if (!isCurrentMeFragment) {
            return;
        }
        redTv.setVisibility(View.INVISIBLE);
        PreferencesUtils.putBoolean(this, className, true);
    }

    /**
     * The dot shows only when the argument is true and the stored className flag is not. Setting
     * hasNewVersion here is what lets a Me-tab click dismiss the dot later.
     */
    public void showRedDot(boolean isCurrentNewsFragment) {
        if (isCurrentNewsFragment && (!PreferencesUtils.getBoolean(this, MainActivity.className))) {
            redTv.setVisibility(View.VISIBLE);
            hasNewVersion = true;
        } else {
            redTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 110:
                if (data != null) {
                    Log.e(className, "=====data==" + data.getStringExtra("data"));
                    // A missing position extra falls back to 0; missing string or list extras come
                    // back as null and are passed on unchanged.
                    int position = data.getIntExtra("position", 0);
                    String content = data.getStringExtra("content");
                    ArrayList<String> screenNamess = data.getStringArrayListExtra("screenNames");
                    ArrayList<String> teids = data.getStringArrayListExtra("teids");
                    String userId = data.getStringExtra("userId");
                    sendMessagePresenter.startSending(teids, screenNamess, userId, content, position, 0);
                }
                break;
            case 120:
                if (data != null) {
                    Intent adIntent = ActivityScreenName.attachIntent(this, "ActivityScreenName", data);
                    startActivityForResult(adIntent, 130);
                }
                break;
            case 130:
                // Without a news page there is no data to send, so the chain stops before opening
                // the next screen.
                if (newsFragment == null) {
                    return;
                }
                Intent intent = SendNewsScreenSelectedActivity.createIntent(this, "NewsFragment", 11, "", newsFragment.getNewsData(), newsFragment.getPosition());
                startActivityForResult(intent, 110);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so sendMessagePresenter is set before attachView below.
        DaggerScreenComponent.builder().applicationComponent(getApplicationComponent()).activityModule(new ActivityModule(this)).build().inject(this);
        if (savedInstanceState == null) {
            currentTab = 0;
        } else {
            currentTab = savedInstanceState.getInt(currentNavKey);
        }
        setContentView(R.layout.activity_main);
        setupStatusBar();
        initComponent();
        // Binding must follow setContentView and precede selectCurrentTab, which clicks a child of
        // navigationBar.
        ButterKnife.bind(this);
        if (instance == null) {
            instance = this;
        }


        Log.e("ondestroy", "======m oncreat=" + currentTab);
        // Fragments the framework restored after recreation are not held by the fresh fragment
        // fields, so they are removed before the tab click adds new instances to the container.
        removeAllFragments();
        selectCurrentTab();
        // Tab 3 is also shown through showMeFragment directly, which does not touch the red dot.
        if (currentTab == 3) {
            showMeFragment(tabMe);
        }
        // The dot appears only when the stored has_new_version flag is true and the className flag
        // is not yet set; an absent has_new_version counts as false.
        showRedDot(PreferencesUtils.getBoolean(this, "has_new_version", false));
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));
        reFreshScreenPresenter= ReFreshScreenPresenter.getInstance();
        reFreshScreenPresenter.init(this);
        sendMessagePresenter.attachView(this);
        reFreshScreenPresenter.start();
        // The timer starts last, after reFreshScreenPresenter is assigned, because its main-thread
        // callback uses that presenter.
        startTimer();
    }

    /**
     * The task first runs 500 ms after scheduling and then every 1000 ms, so the tenth tick lands
     * at 9500 ms. Once the counter reaches 10, every tick posts a report until the posted runnable
     * resets it, so a busy main thread can receive more than one post.
     */
    private void startTimer() {
        handler=new Handler();
        if (timer == null) {
            timer = new Timer();
        }

        // Ticks every second; after 10 ticks the local IP is reported on the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                final long ticks;
                synchronized (MainActivity.class) {
                    ticks = ++idleSeconds;
                }
                if (ticks >= 10) {
                    final Handler h = handler;
                    if(h!=null)
                    h.post(new Runnable() {
                        @Override
                        public void run() {
                            // The counter is reset only after a report, so while the presenter is
                            // null it keeps growing and every tick posts again.
                            if (reFreshScreenPresenter != null) {
                                reFreshScreenPresenter.reportLocalIp();
                                synchronized (MainActivity.class) {
                                    idleSeconds = 0L;
                                }
                            }
                        }
                    });
                }
            }
        };
        timer.schedule(timerTask, 500, 1000);
    }

    /**
     * Pads the content area by the system status bar height on top and the navigation bar height
     * at the bottom, then lets the window draw into the system bar areas; the padding keeps
     * content clear of them. The status bar height is found by name among android dimen resources,
     * and a lookup result of 0 would make getDimensionPixelSize throw.
     */
    private void setupStatusBar() {
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        contentFrameLayout.setBackgroundColor(Color.parseColor("#479DDC"));
        int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        contentFrameLayout.setPadding(0, getResources().getDimensionPixelSize(statusBarHeightResId), 0, StatusUtils.getNavigationBarHeight(this));
        MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Builds the template component from the application component and activity module;
     * getComponent returns it to any fragment that asks this activity for a component.
     */
    private void initComponent() {
        templateComponent = DaggerTemplateComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public Object getComponent() {
        return getTemplateComponent();
    }

    /**
     * Every tab switch unchecks the other three tabs, sets currentTab, adds its page once under
     * the page's simple class name as tag, then shows it and hides the previous page in one
     * transaction. Clicking the tab already shown commits a transaction that changes nothing.
     */
    @OnClick(R.id.tab_screen)
    void navScreenClicked(View view) {
        tabProgram.setChecked(false);
        tabMe.setChecked(false);
        tabNews.setChecked(false);

        int id = view.getId();
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();

        currentTab = 0;
        if (screenFragment == null) {
            screenFragment = ScreenFragment.getScreenFragment();
            tx.add(R.id.container, screenFragment, ScreenFragment.class.getSimpleName());
        }

        // A page created on this click is never currentFragment yet, so it is shown in the same
        // transaction that adds it.
        if (currentFragment != screenFragment) {
            tx.show(screenFragment);
            if (currentFragment != null) {
                tx.hide(currentFragment);
            }

            currentFragment = screenFragment;
        }

        // commitAllowingStateLoss lets a click arriving after onSaveInstanceState commit without
        // the IllegalStateException that commit would throw there.
        tx.commitAllowingStateLoss();
    }

    @OnClick(R.id.tab_program)
    void navProgramClicked(View view) {
        tabScreen.setChecked(false);
        tabMe.setChecked(false);
        tabNews.setChecked(false);
        int id = view.getId();

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        currentTab = 1;
        if (programFragment == null) {
            programFragment = ProgramFragment.newInstance(className, "");
            tx.add(R.id.container, programFragment, ProgramFragment.class.getSimpleName());
        }

        if (currentFragment != programFragment) {
            tx.show(programFragment);
            if (currentFragment != null) {
                tx.hide(currentFragment);
            }

            currentFragment = programFragment;
        }

        tx.commitAllowingStateLoss();
    }

    @OnClick(R.id.tab_news)
    void newsClicked(View view) {
        tabScreen.setChecked(false);
        tabProgram.setChecked(false);
        tabMe.setChecked(false);

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        currentTab = 2;
        if (newsFragment == null) {
            newsFragment = NewsFragment.newInstance(className, "");
            tx.add(R.id.container, newsFragment, NewsFragment.class.getSimpleName());
        }

        if (currentFragment != newsFragment) {
            tx.show(newsFragment);
            if (currentFragment != null) {
                tx.hide(currentFragment);
            }

            currentFragment = newsFragment;
        }

        tx.commitAllowingStateLoss();
    }

    @OnClick(R.id.tab_me)
    void navMeClicked(View view) {
        dismissRedDot(hasNewVersion);
        showMeFragment(view);
    }

    /**
     * Used by both the Me tab click and the restore path in onCreate.
     */
    private void showMeFragment(View view) {
        tabScreen.setChecked(false);
        tabProgram.setChecked(false);
        tabNews.setChecked(false);
        int id = view.getId();

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        currentTab = 3;
        if (meFragment == null) {
            meFragment = new MeFragment();
            tx.add(R.id.container, meFragment, MeFragment.class.getSimpleName());
        }
        if (currentFragment != meFragment) {
            tx.show(meFragment);
            if (currentFragment != null) {
                tx.hide(currentFragment);
            }

            currentFragment = meFragment;
        }

        tx.commitAllowingStateLoss();
    }

    @Override
    public void renderRecipients(List<String> failList, List<String> screenNames) {
        ReleaseNewsResultDialog resultDialog = new ReleaseNewsResultDialog(this, joinNames(screenNames), joinNames(failList));
        if (!resultDialog.isShowing()) {
            resultDialog.show();
        }
    }

    @Override
    public void showSendProgress() {
        //发送消息
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(this, getString(R.string.progress_commit));
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideSendProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishSend() {
        ToastUtils.setToastToShow(this, getString(R.string.internet_error));
    }

    /**
     * currentTab is used as a child position, so restoring the right tab depends on the navigation
     * bar's child order.
     */
    protected void selectCurrentTab() {
        navigationBar.getChildAt(currentTab).performClick();
    }

    public TemplateComponent getTemplateComponent() {
        return templateComponent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    // 清空Fragment
    private void removeAllFragments() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list != null) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            for (int ii = 0; ii < list.size(); ii++) {
                Fragment item = list.get(ii);
                if (item != null) {
                    Log.e(className, "remove fragment  = " + item.getClass().getSimpleName());
                    tx.remove(item);
                }
            }
            tx.commit();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (screenFragment != null) {
            Log.e("ondestroyedl", "======onRestart=");
            ((ScreenFragment) screenFragment).screenSynchronized(false);
        }
    }

    /**
     * Starts at 0, so the first Back is measured against the epoch and always shows the toast.
     */
    long lastBackPressTime = 0;

    /**
     * A second Back within 2000 ms quits; otherwise a toast is shown and the key is consumed. For
     * example, presses at 0 ms and 1500 ms quit, while 0 ms and 2500 ms toast twice. All other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long nowTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isQuit = nowTime - lastBackPressTime < 2000l;
            lastBackPressTime = nowTime;
            if (isQuit) {
                finish();
                //退出动画渐隐
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return super.onKeyDown(keyCode, event);
            } else {
                Toast.makeText(this, getString(R.string.logout_app), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferencesUtils.release(getApplicationContext());
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler=null;
        if (screenFragment != null) {
            screenFragment=null;
        }
        // Presenters stop before the views are released; ButterKnife.unbind then clears the view
        // fields through the binder's unbind.
        sendMessagePresenter.stop();
        reFreshScreenPresenter.stop();
        ToastUtils.cleanToast();
        ButterKnife.unbind(this);
        // Clears the static reference so it no longer holds this destroyed activity.
        instance = null;
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back under the same key to restore the selected tab.
        outState.putInt(currentNavKey, currentTab);
    }
}
