/*
 * Shows and edits the settings of one screen identified by screenId: name, orientation, timed
 * on/off, playback, version update, format, shutdown, restart and deletion. onCreate injects the
 * presenters and binds the views. showSettingForm then reads the ids, disables the rows and either
 * fetches the screen model or renders the cached one. Each action confirms through a dialog,
 * checks the network, calls a presenter method and often shows a progress dialog or an in-progress
 * overlay. The presenter answers through the show callbacks, which update screenMsg and the rows
 * and toast the result code; screenData refetches when a status push names this screen.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.talrarex.adver.presentation.internal.di.components.DaggerScreenComponent;
import com.talrarex.adver.presentation.model.model.ReFreshStatusModel;
import com.talrarex.adver.presentation.model.model.ScreenMsgModel;
import com.talrarex.adver.presentation.presenter.ReFreshScreenPresenter;
import com.talrarex.adver.presentation.presenter.ScreenSettingPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ProgressDialogFactory;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ReFreshScreenView;
import com.talrarex.adver.presentation.view.ScreenSettingView;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog;
import com.talrarex.adver.presentation.view.fragment.IndustryCategoryDialogFragment;
import com.talrarex.adver.presentation.view.fragment.TimePickerDialogFragment;
import com.talrarex.adver.presentation.view.widget.ComponentLayout;
import com.talrarex.showmaker.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ScreenSettingActivity extends BaseActivity implements ReFreshScreenView, ScreenSettingView {
    /**
     * The intent carries no extras; callers must add the "mScreenName" and "teid" extras, which
     * initScreenData reads.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ScreenSettingActivity.class);
    }

    /**
     * Holds the horizontal label and then the vertical label, so the index of each entry matches
     * the orientation value 0 or 1 that is passed to the picker.
     */
    private ArrayList<String> options;
    /**
     * 0 means horizontal and 1 means vertical. updateOrientation sets it from the row's label just
     * before the picker opens, and showScreenRotate reads it to know which way the screen was
     * turned.
     */
    private int orientation = 0;
    @Bind(R.id.root)
    LinearLayout rootLayout;
    @Bind(R.id.screen_setting_name)
    ComponentLayout mScreenName;
    @Bind(R.id.screen_setting_percentage)
    ComponentLayout mScreenPercentage;
    @Bind(R.id.screen_setting_timing_shutdown)
    ComponentLayout mScreenTiming;
    @Bind(R.id.screen_setting_play)
    ComponentLayout mScreenPlay;
    @Bind(R.id.screen_setting_update)
    ComponentLayout mScreenUpdate;
    @Bind(R.id.screen_setting_format)
    ComponentLayout mScreenFormat;
    @Bind(R.id.screen_setting_shutdown)
    ComponentLayout mScreenShutdown;
    @Bind(R.id.screen_setting_restart)
    ComponentLayout mScreenRestart;
    @Bind(R.id.screen_setting_delete)
    ComponentLayout mScreenDelete;

    @Bind(R.id.update_layout)
    RelativeLayout updateLayout;
    @Bind(R.id.restart_layout)
    RelativeLayout restartLayout;
    @Bind(R.id.chang_ret_layout)
    RelativeLayout changRetLayout;
    /**
     * Holds the newest version last reported. It is null until showScreenInfo or
     * showScreenNameResult sets it, and updateScreen fetches it first when it is null.
     */
    public String topVersion;
    private boolean initFlagOne = true;
    private boolean initFlagTwo = true;
    private boolean initFlagThree = true;
    /**
     * Set only by updateScreen's version request and cleared by showScreenNameResult. A version
     * reply from an explicit tap therefore toasts or opens the update dialog, while any other
     * reply only refreshes the row.
     */
    private boolean updateRequested = false;
    /**
     * Preference file named "TimingShutdown"; showScreenDetail writes the confirmed picker times
     * here.
     */
    private SharedPreferences preferences;
    /**
     * Taken from the "teid" extra; screenData compares pushed ids against it.
     */
    String screenId;
    /**
     * Only the most recently created dialog is kept, and dismissProgressDialog dismisses that one.
     */
    private ProgressDialog progressDialog;
    /**
     * True when a timing change comes from the picker (timingShutdown) and false when it comes
     * from the switch. showScreenDetail saves the picker values and rewrites the detail text only
     * when it is true.
     */
    boolean timingEditing;
    TimePickerDialogFragment timePickerFragment;
    /**
     * True from a picker confirm until showScreenDetail or showScreenOwner. While it is true, the
     * timing switch callback ignores changes, so showScreenDetail can turn the switch on without
     * sending a second request.
     */
    boolean timingRequesting;
    String userId;
    ScreenSettingPresenter screenSettingPresenter;
    /**
     * Cached screen model, null until the first successful showScreenMsg. Most click handlers read
     * it without a null check, so they rely on it being loaded.
     */
    ScreenMsgModel screenMsg;
    /**
     * Last confirmed playback state. It chooses the toggle message and is the value the play
     * switch goes back to when a toggle fails.
     */
    private boolean playing = false;
    /**
     * Shared instance; this activity registers under key 2 in onCreate and removes that key in
     * onDestroy.
     */
    ReFreshScreenPresenter reFreshScreenPresenter;


    // Enables or disables the setting rows; the flag tells which operation is in progress
    // (1002 upgrade, 1005 restart, 1007 orientation change, 1006 screen off or not loaded).
    private void setControlsEnabled(int flag, boolean b) {
        Log.e("ScreenSettingActivity", "=tag=" + flag + "=b=" + b);
        // The play row's children stay disabled while its switch is off, whatever b is; its own
        // enabled and clickable state still follows b.
        Boolean switchViewPlay = mScreenPlay.switchView.isOn();
        if (!switchViewPlay) {
            mScreenPlay.setChildEnable(switchViewPlay);
        } else {
            mScreenPlay.setChildEnable(b);
        }

        mScreenPlay.setClickable(b);
        mScreenPlay.setEnabled(b);
        mScreenPlay.switchView.setEnabled(b);


        // Format and shutdown follow b for every flag.
        mScreenFormat.setEnabled(b);
        mScreenFormat.setChildEnable(b);
        mScreenShutdown.setEnabled(b);
        mScreenShutdown.setChildEnable(b);

        // With flag 1006 and none of the three in-progress overlays visible, delete and timing are
        // forced on even when b is false. A screen that is off can therefore still be deleted or
        // scheduled; in every other case they follow b.
        if (1006 == flag && restartLayout.getVisibility() != View.VISIBLE
                && updateLayout.getVisibility() != View.VISIBLE && changRetLayout.getVisibility() != View.VISIBLE) {
            mScreenDelete.setEnabled(true);
            mScreenDelete.setChildEnable(true);

            mScreenTiming.setChildEnable(true);
            mScreenTiming.setClickable(true);
            mScreenTiming.setEnabled(true);
            mScreenTiming.switchView.setEnabled(true);
        } else {
            mScreenDelete.setEnabled(b);
            mScreenDelete.setChildEnable(b);

            mScreenTiming.setChildEnable(b);
            mScreenTiming.setClickable(b);
            mScreenTiming.setEnabled(b);
            mScreenTiming.switchView.setEnabled(b);
        }

        // Each flag touches only its own subset of rows and leaves out the row that its overlay
        // covers. For example, 1002 toggles percentage, name and restart but not update, 1007
        // leaves percentage alone, and 1004 toggles only restart and update.
        if (flag == 1004) {
            mScreenRestart.setEnabled(b);
            mScreenRestart.setChildEnable(b);

            mScreenUpdate.setEnabled(b);
            mScreenUpdate.setChildEnable(b);
        } else if (flag == 1002) {
            mScreenPercentage.setEnabled(b);
            mScreenPercentage.setChildEnable(b);
            mScreenName.setEnabled(b);
            mScreenName.setChildEnable(b);

            mScreenRestart.setEnabled(b);
            mScreenRestart.setChildEnable(b);
        } else if (1005 == flag) {

            mScreenPercentage.setEnabled(b);
            mScreenPercentage.setChildEnable(b);

            mScreenName.setEnabled(b);
            mScreenName.setChildEnable(b);

            mScreenUpdate.setEnabled(b);
            mScreenUpdate.setChildEnable(b);
        } else if (1006 == flag) {
            mScreenPercentage.setEnabled(b);
            mScreenPercentage.setChildEnable(b);

            mScreenName.setEnabled(b);
            mScreenName.setChildEnable(b);

            mScreenRestart.setEnabled(b);
            mScreenRestart.setChildEnable(b);
            mScreenUpdate.setEnabled(b);
            mScreenUpdate.setChildEnable(b);
        } else if (1007 == flag) {
            mScreenName.setEnabled(b);
            mScreenName.setChildEnable(b);

            mScreenRestart.setEnabled(b);
            mScreenRestart.setChildEnable(b);
            mScreenUpdate.setEnabled(b);
            mScreenUpdate.setChildEnable(b);
        }
    }


    /**
     * Uses reflection over ShSwitchView's declared fields to find the knobMoveAnimator field and
     * set its duration to 400 ms, returning at the first match. If no field has that name, nothing
     * changes. An access failure prints the stack trace and the scan goes on.
     */
    private void setKnobAnimationDuration(ShSwitchView shSwitchView) {
        Class<ShSwitchView> shSwitchViewClass = ShSwitchView.class;
        Field[] fields = shSwitchViewClass.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            if (fieldName.equals("knobMoveAnimator")) {
                try {
                    ObjectAnimator objectAnimator = (ObjectAnimator) field.get(shSwitchView);
                    objectAnimator.setDuration(400);
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Posts to the UI thread and applies a priority chain: a pending restart wins, then a pending
     * update, then a pending orientation change, then the shutdown flag. Every setControlsEnabled
     * call also sets the play, format, shutdown, delete and timing rows, so the last call in the
     * chain decides them. Example: (false, true, false, false) shows the restart row, enables
     * 1005, then shows the update overlay and disables 1002; percentage is not touched.
     */
    private void applyScreenState(final boolean percentageHidden, final boolean restartHidden, final boolean updateHidden, final boolean isShutdown) {
        Log.e("ScreenSettingActivity", "==restart=" + restartHidden + "==upData=" + updateHidden + "==isClose=" + isShutdown);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (restartHidden) {
                    setRestartVisibility(View.INVISIBLE, View.VISIBLE);
                    setControlsEnabled(1005, false);
                } else {
                    setRestartVisibility(View.VISIBLE, View.INVISIBLE);
                    setControlsEnabled(1005, true);
                    if (updateHidden) {
                        setUpdateVisibility(View.INVISIBLE, View.VISIBLE);
                        setControlsEnabled(1002, false);
                    } else {
                        setUpdateVisibility(View.VISIBLE, View.INVISIBLE);
                        setControlsEnabled(1002, true);
                        if (percentageHidden) {
                            setPercentageVisibility(View.INVISIBLE, View.VISIBLE);
                            setControlsEnabled(1007, false);
                        } else {
                            setPercentageVisibility(View.VISIBLE, View.INVISIBLE);
                            setControlsEnabled(1007, true);
                            if (isShutdown) {
                                setControlsEnabled(1004, false);
                            } else {
                                setControlsEnabled(1004, true);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * The row and its overlay are given opposite visibilities by every caller. The overlay stands
     * in for the row while its operation is pending, and setControlsEnabled checks whether that
     * overlay is visible.
     */
    private void setPercentageVisibility(int percentageVisibility, int changRetLayoutVisibility) {
        mScreenPercentage.setVisibility(percentageVisibility);
        changRetLayout.setVisibility(changRetLayoutVisibility);
    }

    final void setRestartVisibility(int restartVisibility, int restartLayoutVisibility) {
        mScreenRestart.setVisibility(restartVisibility);
        restartLayout.setVisibility(restartLayoutVisibility);
    }

    final void setUpdateVisibility(int updateBtnVisibility, int updateLayoutVisibility) {
        mScreenUpdate.setVisibility(updateBtnVisibility);
        updateLayout.setVisibility(updateLayoutVisibility);
    }

    /**
     * Any label other than the horizontal one, including the vertical label or an empty one, gives
     * 1. For example, the horizontal label sets 0.
     */
    private void updateOrientation(String screenOrientation) {
        if (screenOrientation.equals(getString(R.string.screen_horizontal))) {
            orientation = 0;
        } else {
            orientation = 1;
        }
    }

    /**
     * Stores the dialog so that the result callback can dismiss it.
     */
    private void showProgressDialog(int resId) {
        progressDialog = ProgressDialogFactory.create(this, getString(resId));
    }

    /**
     * Asks for state 2 when the screen currently reports 1 (playing), and for 1 otherwise. The
     * progress dialog is dismissed by showScreenSize on a result or by showScreenRemark through
     * showScreenAddress.
     */
    private void togglePlayWithProgress(String msg) {
        progressDialog = ProgressDialogFactory.create(this, msg);
        Log.e("ScreenSettingActivity", "==========chuang==state===" + screenMsg.getState());
        screenSettingPresenter.setScreenState(screenId, userId, screenMsg.getState() == 1 ? 2 : 1);
    }

    private void showScreenInfo() {
        // A timeWork of 2 means timing is on. skipSwitchCallback is set before setOn so that the
        // timing listener ignores this change, and it is set only when the switch is turned on.
        boolean isTiming = screenMsg.getTimeWork() == 2;
        if (isTiming) {
            skipSwitchCallback = true;
        }
        mScreenTiming.switchView.setOn(isTiming);

        // bindTimingListener and timingShutdown parse this two-time detail text back when
        // screenMsg is null, so its format has to keep exactly two HH:MM times.
        mScreenTiming.setDetail(String.format(getString(R.string.screen_kaiji), screenMsg.getBeginTime()) + "  " + String.format(getString(R.string.screen_guanji), screenMsg.getEndTime()));
        setKnobAnimationDuration(mScreenTiming.switchView);


        // State 1 is playing, 2 is stopped and 0 is off. For state 0 the switch is disabled and
        // playing keeps its previous value.
        boolean playingTemp = screenMsg.getState() == 1;
        if (!playingTemp) {
            mScreenPlay.setTitleColor(getResources().getColor(R.color.text_bright_light));
        }

        if (screenMsg.getState() == 0) {
            mScreenPlay.switchView.setEnabled(false);
        } else {
            playing = playingTemp;
            mScreenPlay.switchView.setOn(playingTemp);
        }


        // This runs before bindPlayListeners attaches the play listeners, so the setOn above
        // cannot start a toggle request.
        setKnobAnimationDuration(mScreenPlay.switchView);

        // A ret of "0" shows the horizontal label and any other value shows the vertical label;
        // modifyPercentage and showScreenRotate rely on this same mapping.
        mScreenPercentage.setDescription(screenMsg.getRet().equals("0") ? getString(R.string.screen_horizontal) : getString(R.string.screen_vertical));
        mScreenUpdate.setDetail(getString(R.string.screen_version) + screenMsg.getVersion());

        mScreenFormat.setDescription(getString(R.string.remaining_memory) + screenMsg.getSize() + "G");

        topVersion = screenMsg.getTopVersion();

        // The update badge appears only when the installed version differs from the newest
        // version.
        if (screenMsg.getVersion().equals(screenMsg.getTopVersion())) {
            mScreenUpdate.isShowUpdate(false);
            mScreenUpdate.setDescription(getString(R.string.new_version_code));
        } else {
            mScreenUpdate.isShowUpdate(true);
            mScreenUpdate.setDescription(screenMsg.getTopVersion());
        }
    }

    /**
     * On confirm, when the network is up, it shows the update overlay, disables the other rows
     * with 1002 and sends the update for this screen's teid. showScreenName undoes the overlay
     * when the request fails.
     */
    private void showUpdateDialog() {
        mScreenUpdate.setClickable(false);
        SimpleDialog updateDialog = new SimpleDialog(this, 1002);
        updateDialog.setScreenUpdateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                    setUpdateVisibility(View.INVISIBLE, View.VISIBLE);
                    setControlsEnabled(1002, false);
                    screenSettingPresenter.updateScreenVersion(screenMsg.getTeid(), userId);
                } else {
                    ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                }

            }
        });
        updateDialog.show();
        mScreenUpdate.setClickable(true);
    }

    /**
     * Acts only when the failed request came from the timing switch. It flips the switch back and
     * sets skipSwitchCallback first, so the flip does not send another request.
     */
    private void restoreTimingSwitch() {
        if (timingToggled) {
            skipSwitchCallback = true;
            mScreenTiming.switchView.setOn(!mScreenTiming.switchView.isOn());
        }
    }

    /**
     * Both the row click and the switch change go to togglePlayback. The switch callback acts only
     * while the switch is enabled, and togglePlayback disables it at once. The setOn calls in
     * showScreenSize happen before it is re-enabled, so they do not start a second toggle.
     */
    private void bindPlayListeners() {
        mScreenPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        mScreenPlay.switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                Log.e("mscreenTimingswitchview", "=====mScreenPlay====" + isOn);
                if (mScreenPlay.switchView.isEnabled()) {
                    togglePlayback();
                }
            }
        });
    }

    // set when the timing switch is turned on from loaded data, so its change callback is ignored once
    boolean skipSwitchCallback = false;

    /**
     * A pending skip is used once and cleared. Changes are ignored while a picker request is
     * running. Otherwise the listener marks the change as switch-driven and sends the stored times
     * with timeWork flipped: 2 becomes 1 and anything else becomes 2.
     */
    private void bindTimingListener() {
        mScreenTiming.switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                Log.e("ScreenSettingActivity", "========setOn==" + skipSwitchCallback);
                if (skipSwitchCallback) {
                    skipSwitchCallback = false;
                    return;
                }

                if (timingRequesting) {
                    return;
                }

                timingEditing = false;
                timingToggled = true;
                if (screenMsg != null) {
                    screenSettingPresenter.setScreenWorkTime(screenId, screenMsg.beginTime, screenMsg.endTime, screenMsg.getTimeWork() == 2 ? 1 : 2, userId);
                } else {
                    // When there is no model, the times are parsed from the detail text. For a
                    // detail such as "on 08:30  off 18:00", splitting on ":" gives "on 08", "30
                    // off 18" and "00", which produce 08:30 and 18:00. Here the switch's new state
                    // sets timeWork instead of a flip.
                    String timeArray[] = mScreenTiming.getDetail().split(":");
                    String beginTime = timeArray[0].substring(timeArray[0].length() - 2) + ":" + timeArray[1].substring(0, 2);
                    String endTime = timeArray[1].substring(timeArray[1].length() - 2) + ":" + timeArray[2].substring(0, 2);
                    screenSettingPresenter.setScreenWorkTime(screenId, beginTime, endTime, mScreenTiming.switchView.isOn() ? 2 : 1, userId);
                }
            }
        });
    }

    /**
     * Disables the switch before sending, so further taps and programmatic setOn calls do nothing
     * until showScreenSize or showScreenRemark re-enables it.
     */
    private void togglePlayback() {
        mScreenPlay.switchView.setEnabled(false);
        if (!playing) {
            togglePlayWithProgress(getString(R.string.screen_player_kai));
        } else {
            togglePlayWithProgress(getString(R.string.screen_player_guan));
        }
    }

    /**
     * Must run before any request, because it sets screenId and userId. userId defaults to an
     * empty string when it is not stored.
     */
    private void initScreenData() {
        options = new ArrayList<>();
        options.add(getString(R.string.screen_horizontal));
        options.add(getString(R.string.screen_vertical));

        mScreenDelete.setLineViewHide(true);
        mScreenFormat.setLineViewHide(true);
        mScreenTiming.setLineViewHide(true);

        userId = PreferencesUtils.getString(this, "userId", "");
        preferences = getApplication().getSharedPreferences("TimingShutdown", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        String screenName = intent.getStringExtra("mScreenName");
        screenId = intent.getStringExtra("teid");
        if (screenMsg != null) {
            Log.e("ScreenSettingActivity", "==screenMsg=" + screenMsg.toString());
        }
        mScreenName.setDescription(screenName);
    }

    /**
     * Does nothing when no dialog was created; the reference is kept after dismissal.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSettingForm() {
        // initScreenData has to come first, since getScreenMsg needs screenId and userId. All rows
        // stay disabled through 1006 until data arrives.
        initScreenData();
        Log.e("ScreenSettingActivity", "=isnull=" + (screenMsg == null));
        setControlsEnabled(1006, false);
        if (screenMsg == null) {
            screenSettingPresenter.getScreenMsg(screenId, userId);
        } else {
            // The play listeners are bound only once a model exists, either here or in
            // showScreenMsg. The timing listener below is bound in both cases.
            showScreenInfo();
            bindPlayListeners();
        }
        bindTimingListener();
    }

    @Override
    public void showScreenType(int resultCode) {
    }

    @Override
    public void showScreenSize(int data, int resultCode) {
        Log.e("ScreenSettingActivity", "======state====" + data + "==code=" + resultCode);
        dismissProgressDialog();
        if (resultCode == 0) {
            playing = data == 1;
            screenMsg.setState(playing ? 1 : 2);

            if (playing) {
                mScreenPlay.setChildEnable(true);
                mScreenPlay.switchView.setOn(true);
                ToastUtils.setToastToShow(this, getString(R.string.screen_play_kai));
            } else {
                mScreenPlay.setChildEnable(false);
                mScreenPlay.switchView.setOn(false);
                ToastUtils.setToastToShow(this, getString(R.string.screen_play_guan));
            }
        } else {
            if (playing) {
                mScreenPlay.switchView.setOn(true);
                mScreenPlay.setChildEnable(true);
            } else {
                mScreenPlay.switchView.setOn(false);
                mScreenPlay.setChildEnable(false);
            }

            ToastUtils.reusltCode(this, resultCode);
        }

        mScreenPlay.switchView.setEnabled(true);
    }

    @Override
    public void showScreenDetail(int resultCode, String startTime, String endTime, int timeWork) {
        Log.e("ScreenSettingPresenter", "==" + endTime + "====timeWork===" + timeWork);

        dismissProgressDialog();
        if (resultCode == 0) {
            if (screenMsg != null) {
                screenMsg.setBeginTime(startTime);
                screenMsg.setEndTime(endTime);
                screenMsg.setTimeWork(timeWork);
            }

            // For a picker change it saves the chosen times and turns the switch on.
            // timingRequesting is still true here, so the timing listener ignores this setOn.
            if (timingEditing) {
                SharedPreferences.Editor editor = preferences.edit();
                String startHour = timePickerFragment.getStartHour();
                String startMinute = timePickerFragment.getStartMinute();
                String endHour = timePickerFragment.getEndHour();
                String endMinute = timePickerFragment.getEndMinute();
                editor.putString("start_time_minute", startMinute);
                editor.putString("end_time_hour", endHour);
                editor.putString("end_time_minute", endMinute);
                editor.apply();

                mScreenTiming.switchView.setOn(true);

                mScreenTiming.setDetail(startHour + ":" + startMinute + getString(R.string.shut_up) + " " + endHour + ":" + endMinute
                        + getString(R.string.shut_down));
            }
            Log.e("ScreenSettingActivity", "=timeWork====" + timeWork);
            // A screen in state 0, or no model at all, gets the alternative success message.
            if (screenMsg != null) {
                if (screenMsg.getState() == 0) {
                    ToastUtils.setToastToShow(this, R.string.timework_xiugai_succeed_0);
                } else {
                    ToastUtils.setToastToShow(this, R.string.timework_xiugai_succeed);
                }
            } else {
                ToastUtils.setToastToShow(this, R.string.timework_xiugai_succeed_0);
            }
            if (timePickerFragment != null) {
                timePickerFragment.dismiss();
                timePickerFragment = null;
            }
        } else {
            restoreTimingSwitch();
            ToastUtils.reusltCode(this, resultCode);
        }

        timingToggled = false;
        timingRequesting = false;
    }

    @Override
    public void showScreenMsg(ScreenMsgModel screenMsgData, int resultCode) {
        Log.e("ScreenSettingActivity", "=dataScreenMsg=code=" + resultCode);
        switch (resultCode) {
            case 3003:
                setControlsEnabled(1006, false);
                break;
            case 3005:
                applyScreenState(true, false, false, false);
                break;
            case 3006:
                applyScreenState(false, true, false, false);
                break;
            case 3008:
                applyScreenState(false, false, true, false);
                break;
            case 3007:
                setControlsEnabled(1006, false);
                break;
            default:
                if (resultCode == 0) {
                    mScreenName.setDescription(screenMsgData.getName());
                    // On the first load it renders the model and binds the play listeners. Later
                    // loads replace the model without re-rendering and keep the local playing
                    // state, unless the screen reports state 0.
                    if (screenMsg == null) {
                        this.screenMsg = screenMsgData;
                        showScreenInfo();
                        bindPlayListeners();
                    } else {
                        this.screenMsg = screenMsgData;
                        if (screenMsg.getState() != 0) {
                            screenMsg.setState(playing ? 1 : 2);
                        }
                    }

                    Log.e("ScreenSettingActivity", "=dataScreenMsg=state=" + screenMsg.getState());
                    if (screenMsg.getState() == 0) { // 关机了
                        setControlsEnabled(1006, false);
                    } else {
                        // A running screen with nothing pending gets every row enabled; the chain
                        // ends with 1004 set to true.
                        applyScreenState(false, false, false, false);
                    }

                } else if (resultCode == 6001) {
                    ToastUtils.reusltCode(this, resultCode);
                }
                break;
        }
    }

    @Override
    public void showScreenName(String msg) {
        setUpdateVisibility(View.VISIBLE, View.INVISIBLE);
        setControlsEnabled(1002, true);
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @Override
    public void showScreenNameResult(String version, int resultCode) {
        if (resultCode == 0) {
            topVersion = version;
            if (version.equals(screenMsg.getVersion())) {
                mScreenUpdate.isShowUpdate(false); //图标隐藏
                mScreenUpdate.setDescription(getString(R.string.new_version_code));
                if (updateRequested) {
                    ToastUtils.setToastToShow(this, R.string.new_version_code);
                    mScreenUpdate.setDetail(getString(R.string.screen_version) + version);
                }
            } else {
                mScreenUpdate.isShowUpdate(true); //图标显示
                mScreenUpdate.setDescription(version);
                if (updateRequested) {
                    showUpdateDialog();
                }
            }
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }

        updateRequested = false;
    }

    @OnClick(R.id.screen_setting_name)
    void modifyScreenName() {
        if (screenMsg.getState() == 0) {
            ToastUtils.setToastToShow(this, R.string.screen_closed);
        } else {
            Intent intent = ScreenNameModifyActivity.createIntent(this);
            intent.putExtra("ScreenSettingActivity", mScreenName.getDescription().trim());
            intent.putExtra("teid", screenId);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void showScreenRotate(int resultCode) {
        if (resultCode == 0) {
            if (orientation == 0) {
                mScreenPercentage.setDescription(getString(R.string.screen_vertical));
                screenMsg.setRet("1");
            } else {
                mScreenPercentage.setDescription(getString(R.string.screen_horizontal));
                screenMsg.setRet("0");
            }
            ToastUtils.setToastToShow(this, getString(R.string.xiugai_succeed));
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @Override
    public void showScreenPassword(String msg) {
        setRestartVisibility(View.VISIBLE, View.INVISIBLE);
        setControlsEnabled(1005, true);
        ToastUtils.setToastToShow(this, getString(R.string.get_data_error));
    }

    @Override
    public void showScreenPasswordResult(String size, int resultCode) {
        dismissProgressDialog();
        if (resultCode == 0) {
            screenMsg.setSize(size);
            mScreenFormat.setDescription(getString(R.string.remaining_memory) + screenMsg.getSize() + "G");
            ToastUtils.setToastToShow(this, getString(R.string.screen_format_succeed));
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @OnClick(R.id.screen_setting_percentage)
    void modifyPercentage() {
        if (screenMsg.getState() == 0) {
            ToastUtils.setToastToShow(this, R.string.screen_closed);
        } else {
            final String screenOrientation = mScreenPercentage.getDescription();
            updateOrientation(screenOrientation);

            final IndustryCategoryDialogFragment fragment = IndustryCategoryDialogFragment.newInstance(options, orientation, getString(R.string.choose_screen_percentage));
            fragment.show(getSupportFragmentManager(), "ScreenSettingActivity");
            fragment.setItemClickListener(new IndustryCategoryDialogFragment.OnItemClickListener() {
                @Override
                public void onItemSelected(String industryCategory, int position) {
                    fragment.dismiss();
                    if (!screenOrientation.equals(industryCategory)) {
                        SimpleDialog modifyPercentageDialog = new SimpleDialog(ScreenSettingActivity.this, 1001);
                        modifyPercentageDialog.setModifyScreenPercentageListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                                    setPercentageVisibility(View.INVISIBLE, View.VISIBLE);
                                    setControlsEnabled(1007, false);
                                    screenSettingPresenter.setScreenRet(screenId, screenMsg.getRet().equals("0") ? 1 : 0, userId);
                                } else {
                                    ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                                }
                            }
                        });
                        modifyPercentageDialog.show();
                    }
                }
            });

        }
    }

    @Override
    public void showScreenBrightness(int resultCode) {
        if (resultCode == 0) {
            ToastUtils.setToastToShow(this, mScreenName.getDescription() + getString(R.string.screen_update_setting_ui));
            screenMsg.setVersion(topVersion);
            mScreenUpdate.setDescription(getString(R.string.new_version_code));
            mScreenUpdate.isShowUpdate(false); //图标隐藏
            mScreenUpdate.setDetail(getString(R.string.screen_version) + screenMsg.getTopVersion());
        } else if (resultCode == 3003) {
            ToastUtils.setToastToShow(this, mScreenName.getDescription() + screenMsg.getName() + getString(R.string.screen_update_unsucceed)); //升级失败
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @Override
    public void showScreenAddress(String msg) {
        dismissProgressDialog();
        ToastUtils.setToastToShow(this, R.string.screen_setting_error);
    }



    /**
     * True only while a pending timing request came from the switch rather than the picker.
     * restoreTimingSwitch checks it, and both timing result callbacks clear it.
     */
    boolean timingToggled = false;

    @OnClick(R.id.screen_setting_timing_shutdown)
    void timingShutdown() {
        timingEditing = true;
        if (screenMsg == null) {
            String timeArray[] = mScreenTiming.getDetail().split(":");
            String beginTime = timeArray[0].substring(timeArray[0].length() - 2) + ":" + timeArray[1].substring(0, 2);
            String endTime = timeArray[1].substring(timeArray[1].length() - 2) + ":" + timeArray[2].substring(0, 2);
            timePickerFragment = TimePickerDialogFragment.newInstance(beginTime, endTime);
        } else {
            timePickerFragment = TimePickerDialogFragment.newInstance(screenMsg.getBeginTime(), screenMsg.getEndTime());
        }

        timePickerFragment.show(getSupportFragmentManager(), "ScreenSettingActivity");
        timePickerFragment.setCancelable(false);
        timePickerFragment.setOnButtonClickListener(new TimePickerDialogFragment.OnClickListener() {
            @Override
            public void onCancelClick(View view) {
                timePickerFragment.dismiss();
                timePickerFragment = null;
            }

            @Override
            public void onConfirmClick(View v, String startHour, String startMinute, String endHour, String endMinute) {
                if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                    if (startHour.equals(endHour) && startMinute.equals(endMinute)) {
                        ToastUtils.setToastToShow(ScreenSettingActivity.this, getString(R.string.start_less_than_end));
                    } else {
                        int i_startHour = Integer.parseInt(startHour);
                        int i_startMinute = Integer.parseInt(startMinute);
                        int i_endHour = Integer.parseInt(endHour);
                        int i_endMinute = Integer.parseInt(endMinute);
                        if (i_startHour > i_endHour || (i_startHour == i_endHour && i_startMinute > i_endMinute)) {
                            ToastUtils.setToastToShow(ScreenSettingActivity.this, getString(R.string.start_less_than_end));
                        } else {
                            String beginTimes = startHour + ":" + startMinute;
                            String endTimes = endHour + ":" + endMinute;
                            if (screenMsg != null) {
                                if (screenMsg.getBeginTime().equals(beginTimes) && screenMsg.getEndTime().equals(endTimes) && mScreenTiming.switchView.isOn()) {
                                    timePickerFragment.dismiss();
                                    return;
                                }
                            } else {
                                String timeArray[] = mScreenTiming.getDetail().split(":");
                                String beginTime = timeArray[0].substring(timeArray[0].length() - 2) + ":" + timeArray[1].substring(0, 2);
                                String endTime = timeArray[1].substring(timeArray[1].length() - 2) + ":" + timeArray[2].substring(0, 2);
                                if (beginTime.equals(beginTimes) && endTime.equals(endTimes) && mScreenTiming.switchView.isOn()) {
                                    timePickerFragment.dismiss();
                                    return;
                                }
                            }

                            showProgressDialog(R.string.xiugai_screen_dialog);
                            timingRequesting = true;
                            screenSettingPresenter.setScreenWorkTime(screenId,beginTimes, endTimes, 2, userId); //亮屏定时
                        }
                    }
                } else {
                    ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                }
            }
        });

    }


    @Override
    public void showScreenVolume(int resultCode) {
        dismissProgressDialog();
        if (resultCode == 0) {
            screenMsg.setState(0);
            ToastUtils.setToastToShow(this, getString(R.string.screen_shutdown_succeed));
            setControlsEnabled(1006, false);// 关机了
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @Override
    public void  showScreenOwner(String data) {
        showScreenAddress(data);
        restoreTimingSwitch();
        timingToggled = false;
        timingRequesting = false;
    }

    @OnClick(R.id.screen_setting_update)
    void updateScreen() {
        if (topVersion != null) {
            if (topVersion.equals(screenMsg.getVersion())) {
                ToastUtils.setToastToShow(this, R.string.new_version_code);
            } else {
                showUpdateDialog();
            }

        } else {
            // fetch the latest version first; the result decides whether to offer the update
            updateRequested = true;
            screenSettingPresenter.getScreenVersion(screenMsg.getTeid(), userId);
        }
    }

    @Override
    public void showScreenTimer(int resultCode) {
        if (resultCode == 0) {
            ToastUtils.setToastToShow(this, R.string.screen_restart_succeed);
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @Override
    public void showScreenRemark(String msg) {
        showScreenAddress(msg);
        if (playing) {
            mScreenPlay.setChildEnable(true);
            mScreenPlay.switchView.setOn(true);
        } else {
            mScreenPlay.setChildEnable(false);
            mScreenPlay.switchView.setOn(false);
        }
        mScreenPlay.switchView.setEnabled(true);
    }



    @OnClick(R.id.screen_setting_format)
    void formatScreen() {
        mScreenFormat.setClickable(false);
        SimpleDialog cleanedDialog = new SimpleDialog(this, 1003);
        cleanedDialog.setScreenFormatListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                    showProgressDialog(R.string.format_screen_dialog);
                    screenSettingPresenter.cleanScreen(screenId, userId);
                } else {
                    ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                }
            }
        });
        cleanedDialog.show();
        mScreenFormat.setClickable(true);
    }

    @Override
    public void showScreenMode(int resultCode) {
        dismissProgressDialog();
        if (resultCode == 0) {
            startActivity(MainActivity.newIntent(this));
            Toast.makeText(this, mScreenName.getDescription() + getString(R.string.screen_delete_succeed), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }


    @OnClick(R.id.screen_setting_shutdown)
    void shutdownScreen() {
        mScreenShutdown.setClickable(false);
        SimpleDialog simpleDialog = new SimpleDialog(this, 1004);
        simpleDialog.setScreenShutdownListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null) {
                    if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                        showProgressDialog(R.string.guanji_screen_dialog);
                        screenSettingPresenter.shutDownScreen(screenId, userId);
                    } else {
                        ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                    }
                }
            }
        });
        simpleDialog.show();
        mScreenShutdown.setClickable(true);
    }

    @OnClick(R.id.screen_setting_restart)
    void restartScreen() {
        mScreenRestart.setClickable(false);
        SimpleDialog restartDialog = new SimpleDialog(this, 1005);
        restartDialog.setScreenRestartListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                    setRestartVisibility(View.INVISIBLE, View.VISIBLE);
                    setControlsEnabled(1005, false);
                    screenSettingPresenter.restartScreen(screenId, userId);
                } else {
                    ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                }
            }
        });
        restartDialog.show();
        mScreenRestart.setClickable(true);
    }


    @OnClick(R.id.screen_setting_delete)
    void deleteScreen() {
        mScreenDelete.setClickable(false);
        SimpleDialog simpleDialog = new SimpleDialog(this, 1006);
        simpleDialog.setScreenDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                    showProgressDialog(R.string.dek_screen_dialog);
                    screenSettingPresenter.deleteScreen(screenId, userId);
                } else {
                    ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                }
            }
        });
        simpleDialog.show();
        mScreenDelete.setClickable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) { // ScreenNameModifyActivity
            String newName = data.getStringExtra("name");
            mScreenName.setDescription(newName);
            screenMsg.setName(newName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerScreenComponent.builder().applicationComponent(this.getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);

        setContentView(R.layout.activity_screen_setting);
        ButterKnife.bind(this);
        setupAppBar(getString(R.string.screen_setting));

        screenSettingPresenter.attachView(this);
        reFreshScreenPresenter = ReFreshScreenPresenter.getInstance();
        reFreshScreenPresenter.setView(2, this);
        screenSettingPresenter.reloadView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        screenSettingPresenter.detachView();
        reFreshScreenPresenter.removeView(2);
        reFreshScreenPresenter = null;
        ToastUtils.cleanToast();
        screenMsg = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            intent.putExtra("screenName",mScreenName.getDescription());
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            Intent intent = getIntent();
            intent.putExtra("screenName",mScreenName.getDescription());
            setResult(RESULT_OK, intent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (screenSettingPresenter != null) {
            screenSettingPresenter.getScreenMsg(screenId, userId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void progreamProgress(String mTeid, ReFreshStatusModel mNotificationEntity) {

    }

    @Override
    public void screenData(String Teid, int code) {
        Log.e("ScreenSettingActivity", "===typeCode==" + code);
        if (Teid != null && Teid.equals(screenId) && (code == 2 || code == 5 || code == 6)) {
            screenSettingPresenter.getScreenMsg(Teid, userId);
        }
    }
}
