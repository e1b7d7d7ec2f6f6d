package com.talrarex.adver.screens;

import static com.talrarex.adver.screens.ScreensTestSupport.call;
import static com.talrarex.adver.screens.ScreensTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.ScreenNameModifyActivity;
import com.talrarex.adver.presentation.view.activity.ScreenSettingActivity;
import com.talrarex.adver.presentation.view.widget.ComponentLayout;
import com.talrarex.adver.presentation.view.widget.CycleWheelView;
import com.talrarex.showmaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The settings of one screen; each command changes the stand-in's screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSettingTest {

    private static final String TEID = StandInServer.ONLINE_TEID;
    private StandInServer server;
    private ActivityController<ScreenSettingActivity> settings;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        server.setBusyMillis(300);
        // The user id is stored directly in preferences instead of going through a login.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "userId", StandInServer.DEMO_USER_ID);
    }

    @After
    public void tearDown() {
        // Either page may be missing, since not every test opens the settings page or the main
        // page.
        if (settings != null) {
            settings.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Opens the settings with the extras the screen's program list gives. */
    private void open(String teid, String name) {
        Intent intent = ScreenSettingActivity.createIntent(RuntimeEnvironment.getApplication())
                .putExtra("mScreenName", name).putExtra("teid", teid);
        settings = Robolectric.buildActivity(ScreenSettingActivity.class, intent).setup();
    }

    /** Opens the settings of the demo's on-line screen and waits until its rows are filled. */
    private void openFrontWindow() {
        open(TEID, "Front Window");
        // The update row's detail stays null until the screen's information has arrived, so a
        // non-null detail marks the rows as filled.
        settle(() -> row(R.id.screen_setting_update).getDetail() != null);
    }

    private ComponentLayout row(int id) {
        return (ComponentLayout) settings.get().findViewById(id);
    }

    private void confirm() {
        // Clicks the positive button of the last dialog shown, which is the confirmation a command
        // asks for.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
    }

    private String msg() {
        // The server's current record of the screen as text; tests look for JSON fragments in it,
        // such as "name":"Door".
        return call("getScreenMsg?teid=" + TEID + "&userId=" + StandInServer.DEMO_USER_ID);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The rows show the screen's orientation, version, storage, hours and playback. */
    @Test
    public void rowsShowTheScreen() {
        openFrontWindow();
        assertEquals("Front Window", row(R.id.screen_setting_name).getDescription());
        assertEquals(string(R.string.screen_horizontal), row(R.id.screen_setting_percentage).getDescription());
        // The detail holds the installed version 1.0.2, and the description holds the newest one,
        // 1.0.3, which the update test later installs.
        assertEquals(string(R.string.screen_version) + "1.0.2", row(R.id.screen_setting_update).getDetail());
        assertEquals("1.0.3", row(R.id.screen_setting_update).getDescription());
        assertEquals(string(R.string.remaining_memory) + "7.4G", row(R.id.screen_setting_format).getDescription());
        // The working hours begin at 08:00, the value startAfterEndIsRefused expects to stay
        // unchanged.
        assertTrue(row(R.id.screen_setting_timing_shutdown).getDetail().contains("08:00"));
        assertTrue(row(R.id.screen_setting_play).switchView.isOn());
        assertTrue(row(R.id.screen_setting_restart).isEnabled());
    }

    /** A busy screen (3005/3006/3008) shows its overlay, an off-line one (3003) locks. */
    @Test
    public void busyOrOfflineScreenShowsOverlayOrLocksRows() {
        String q = "?teid=" + TEID + "&userId=" + StandInServer.DEMO_USER_ID;
        // Each command is paired by index with the overlay its page should show.
        String[] commands = {"setScreenRet" + q + "&ret=1", "restartScreen" + q, "updateTerminalVersion" + q};
        final int[] overlays = {R.id.chang_ret_layout, R.id.restart_layout, R.id.update_layout};
        for (int i = 0; i < commands.length; i++) {
            server.reset();
            // The reset clears the previous command, and the long busy time keeps this one running
            // while the page opens.
            server.setBusyMillis(60000);
            call(commands[i]);
            open(TEID, "Front Window");
            final int overlay = overlays[i];
            settle(() -> settings.get().findViewById(overlay).getVisibility() == View.VISIBLE);
            assertFalse(row(R.id.screen_setting_name).isEnabled());
            // The page is closed inside the loop, since open replaces the field and tearDown would
            // only close the last one.
            settings.pause().stop().destroy();
        }

        open(StandInServer.OFFLINE_TEID, "Counter");
        // An off-line screen never fills the rows, so there is nothing to wait for; instead the
        // page is given half a second of wall time to answer.
        final long answered = System.currentTimeMillis() + 500;
        settle(() -> System.currentTimeMillis() > answered);
        assertNull(row(R.id.screen_setting_update).getDetail());
        assertFalse(row(R.id.screen_setting_restart).isEnabled());
        // Delete stays enabled, so an off-line screen can still be unbound.
        assertTrue(row(R.id.screen_setting_delete).isEnabled());
    }

    /** Rename through ScreenNameModifyActivity; the new name comes back as "name". */
    @Test
    public void renameChangesTheScreensName() {
        openFrontWindow();
        row(R.id.screen_setting_name).performClick();
        // The rename page is started for a result, so its intent is taken from the for-result
        // record.
        Intent edit = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        ActivityController<ScreenNameModifyActivity> modify = Robolectric.buildActivity(ScreenNameModifyActivity.class, edit).setup();
        ((android.widget.EditText) modify.get().findViewById(R.id.modify_screen_name)).setText("Door");
        modify.get().findViewById(R.id.toolbar_done).performClick();
        settle(() -> modify.get().isFinishing());
        assertTrue(msg().contains("\"name\":\"Door\""));

        Intent result = shadowOf(modify.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(modify.get()).getResultCode());
        // Robolectric does not pass results between activities by itself, so the result is handed
        // back to the settings page here.
        shadowOf(settings.get()).receiveResult(edit, Activity.RESULT_OK, result);
        assertEquals("Door", row(R.id.screen_setting_name).getDescription());
        modify.pause().stop().destroy();
    }

    /** An empty name is refused. */
    @Test
    public void emptyNameIsRefused() {
        // The page is built directly with the extras the settings page would give; refusing the
        // name needs no loaded screen.
        Intent edit = ScreenNameModifyActivity.createIntent(RuntimeEnvironment.getApplication())
                .putExtra("ScreenSettingActivity", "Front Window").putExtra("teid", TEID);
        ActivityController<ScreenNameModifyActivity> modify = Robolectric.buildActivity(ScreenNameModifyActivity.class, edit).setup();
        ((android.widget.EditText) modify.get().findViewById(R.id.modify_screen_name)).setText(" ");
        modify.get().findViewById(R.id.toolbar_done).performClick();
        assertEquals(string(R.string.add_screen_name), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.get().isFinishing());
        modify.pause().stop().destroy();
    }

    /** Picking portrait and confirming turns the screen; the overlay shows until it is done. */
    @Test
    public void orientationChangeTurnsTheScreen() {
        main = ScreensTestSupport.openMain(); // its UDP listener brings the stand-in's pushes
        openFrontWindow();
        row(R.id.screen_setting_percentage).performClick();
        settle(() -> settings.get().getSupportFragmentManager().findFragmentByTag("ScreenSettingActivity") != null);
        Fragment picker = settings.get().getSupportFragmentManager().findFragmentByTag("ScreenSettingActivity");
        ListView list = (ListView) picker.getView().findViewById(R.id.list_view);
        // Position 1 is the portrait entry, as the vertical description checked below confirms.
        list.performItemClick(null, 1, 1);
        confirm();
        // The overlay shows right after confirming, before the server has made the change.
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.chang_ret_layout).getVisibility());

        // Both the server's ret and the overlay going away are waited for; the latter follows a
        // push through the main page's listener.
        settle(() -> msg().contains("\"ret\":\"1\"")
                && settings.get().findViewById(R.id.chang_ret_layout).getVisibility() != View.VISIBLE);
        assertEquals(string(R.string.screen_vertical), row(R.id.screen_setting_percentage).getDescription());
    }

    /** Working hours from the picker, then the timing switch turns them off. */
    @Test
    public void workingHoursAreSetAndSwitchedOff() {
        openFrontWindow();
        pickHours(9, 18);
        // Hours 9 to 18 reach the server as beginTime 09:00 with timeWork 2, and the switch turns
        // on.
        settle(() -> msg().contains("\"beginTime\":\"09:00\"") && msg().contains("\"timeWork\":\"2\""));
        settle(() -> row(R.id.screen_setting_timing_shutdown).switchView.isOn());

        row(R.id.screen_setting_timing_shutdown).switchView.performClick();
        // The switch alone sets timeWork to 1.
        settle(() -> msg().contains("\"timeWork\":\"1\""));
    }

    /** A start after the end is refused. */
    @Test
    public void startAfterEndIsRefused() {
        openFrontWindow();
        // A start of 20 after an end of 9 is refused with a toast and nothing is sent, so the
        // server keeps 08:00.
        pickHours(20, 9);
        assertEquals(string(R.string.start_less_than_end), ShadowToast.getTextOfLatestToast());
        assertTrue(msg().contains("\"beginTime\":\"08:00\""));
    }

    /** Opens the time picker from the timing row, turns its hour wheels and confirms. */
    private void pickHours(int begin, int end) {
        row(R.id.screen_setting_timing_shutdown).performClick();
        settle(() -> settings.get().getSupportFragmentManager().findFragmentByTag("ScreenSettingActivity") != null);
        Fragment dialog = settings.get().getSupportFragmentManager().findFragmentByTag("ScreenSettingActivity");
        // The wait is on the end picker; begin is then looked up without a wait of its own.
        settle(() -> dialog.getChildFragmentManager().findFragmentByTag("end") != null);
        ((CycleWheelView) dialog.getChildFragmentManager().findFragmentByTag("begin").getView()
                .findViewById(R.id.layout_timing_pv_hour)).setSelection(begin);
        ((CycleWheelView) dialog.getChildFragmentManager().findFragmentByTag("end").getView()
                .findViewById(R.id.layout_timing_pv_hour)).setSelection(end);
        // The wheels are set by hour index, so 9 reaches the server as 09:00.
        dialog.getView().findViewById(R.id.ui_time_confirm).performClick();
    }

    /** The play row stops playback. */
    @Test
    public void playRowStopsPlayback() {
        openFrontWindow();
        row(R.id.screen_setting_play).performClick();
        // Stopped playback shows as state 2 on the server, and the switch goes off.
        settle(() -> msg().contains("\"state\":\"2\"") && !row(R.id.screen_setting_play).switchView.isOn());
    }

    /** The player is updated to the newest version behind the update overlay. */
    @Test
    public void updateBringsTheNewestVersion() {
        main = ScreensTestSupport.openMain(); // its UDP listener brings the stand-in's pushes
        openFrontWindow();
        row(R.id.screen_setting_update).performClick();
        confirm();
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.update_layout).getVisibility());
        // The update is done when the server has 1.0.3 and the overlay has gone.
        settle(() -> msg().contains("\"version\":\"1.0.3\"")
                && settings.get().findViewById(R.id.update_layout).getVisibility() != View.VISIBLE);
    }

    /** Cleaning shows the storage that remains. */
    @Test
    public void cleanShowsTheFreeStorage() {
        openFrontWindow();
        row(R.id.screen_setting_format).performClick();
        confirm();
        // After cleaning, the free storage rises to 8.0G and the screen has no programs left.
        settle(() -> (string(R.string.remaining_memory) + "8.0G").equals(row(R.id.screen_setting_format).getDescription()));
        assertTrue(server.programsOn(TEID).isEmpty());
    }

    /** Shut down, the rows lock and renaming is refused while it is off. */
    @Test
    public void shutDownLocksTheRows() {
        openFrontWindow();
        row(R.id.screen_setting_shutdown).performClick();
        confirm();
        settle(() -> !row(R.id.screen_setting_name).isEnabled());
        assertTrue(msg().contains("\"errorCode\":3007"));

        // While the screen is shut down, the name row only toasts and starts no rename page.
        row(R.id.screen_setting_name).performClick();
        assertEquals(string(R.string.screen_closed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings.get()).getNextStartedActivity());
    }

    /** Restart shows its overlay until the screen is back. */
    @Test
    public void restartShowsItsOverlayUntilBack() {
        main = ScreensTestSupport.openMain(); // its UDP listener brings the stand-in's pushes
        openFrontWindow();
        row(R.id.screen_setting_restart).performClick();
        confirm();
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.restart_layout).getVisibility());
        // The overlay is only hidden once the screen is back, which reaches the page through the
        // main page's listener.
        settle(() -> settings.get().findViewById(R.id.restart_layout).getVisibility() != View.VISIBLE);
        assertTrue(row(R.id.screen_setting_restart).isEnabled());
    }

    /** Delete unbinds the screen and goes back to the screen list. */
    @Test
    public void deleteUnbindsTheScreen() {
        main = ScreensTestSupport.openMain();
        // The card is waited for first, so that the later check that it has gone means something.
        settle(() -> ScreensTestSupport.card(main.get().findViewById(R.id.speedrecyclerview), "Front Window") != null);
        // The main page is sent to the background, as it would be behind the settings page.
        main.pause().stop();
        openFrontWindow();
        row(R.id.screen_setting_delete).performClick();
        confirm();
        settle(() -> !server.screenTeids(StandInServer.DEMO_USER_ID).contains(TEID));
        // peek waits without taking the intent off the record, so the next line can still read it.
        settle(() -> shadowOf(settings.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings.get()).getNextStartedActivity().getComponent().getClassName());
        // Bringing the main page back must reload its cards without the unbound screen's card.
        main.restart().resume();
        settle(() -> ScreensTestSupport.card(main.get().findViewById(R.id.speedrecyclerview), "Front Window") == null);
    }
}
