package com.talrarex.adver.news;

import static com.talrarex.adver.news.NewsTestSupport.all;
import static com.talrarex.adver.news.NewsTestSupport.click;
import static com.talrarex.adver.news.NewsTestSupport.call;
import static com.talrarex.adver.news.NewsTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.SendStatusActivity;
import com.talrarex.adver.presentation.view.dialog.DeleteStatusDialog;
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

/** The send status list, resending a program to a screen, deleting send records. */
@RunWith(RobolectricTestRunner.class)
public class SendStatusTest {

    /**
     * Query fragment added to every raw server call, so that calls act for the same demo user the
     * page is logged in as.
     */
    private static final String USER = "userId=" + StandInServer.DEMO_USER_ID;
    /** The demo programs "Welcome" (done on the on-line screen) and "Hours". */
    private static final String WELCOME = "20001", HOURS = "20003";

    private StandInServer server;
    /**
     * Set by open and torn down after each test; it stays null in tests that never open the page,
     * which tearDown checks.
     */
    private ActivityController<SendStatusActivity> status;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        NewsTestSupport.logInAsDemo();
    }

    @After
    public void tearDown() {
        if (status != null) {
            status.pause().stop().destroy();
        }
    }

    private void sendHours() {
        call("sendProgram?" + USER + "&programId=" + HOURS + "&teid=" + StandInServer.ONLINE_TEID);
    }

    /** Sends "Hours" to the on-line screen and loses the screen while it is sending. */
    private void failHours() {
        sendHours();
        call("getProcessAll?" + USER);
        server.setScreenOnline(StandInServer.ONLINE_TEID, false);
        call("getProcessAll?" + USER);
        server.setScreenOnline(StandInServer.ONLINE_TEID, true);
    }

    private SendStatusActivity open(Intent intent, final int rows) {
        status = Robolectric.buildActivity(SendStatusActivity.class, intent).setup();
        final View root = status.get().findViewById(R.id.pullToRefresh);
        // Clicks are only made once exactly rows records are shown; a page still loading has
        // fewer, so a wrong count keeps this waiting.
        settle(() -> all(root, R.id.send_status_root_layout).size() == rows);
        return status.get();
    }

    private SendStatusActivity openFromList(int rows) {
        return open(SendStatusActivity.createIntent(RuntimeEnvironment.getApplication(), "MeFragment"), rows);
    }

    private View resendButton(SendStatusActivity activity) {
        // Only a record that can be resent shows this button, so the first visible one is taken.
        // With a single failed record this picks it, and when none is visible the test fails with
        // its own message.
        for (View v : all(activity.findViewById(R.id.pullToRefresh), R.id.resend_tv)) {
            if (v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        throw new AssertionError("no resend button shown");
    }

    @Test
    public void meTabShowsTheSendAndFollowsItToTheEnd() {
        sendHours();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tab_me));
        // The Me tab's content is waited for before the send status entry can be clicked.
        settle(() -> main.get().findViewById(R.id.send_status) != null);
        click(main.get().findViewById(R.id.send_status));
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SendStatusActivity.class.getName(), opened.getComponent().getClassName());

        // Two rows are expected: the finished Welcome record and the Hours send begun above.
        SendStatusActivity activity = open(opened, 2);
        // The timer keeps asking while "Hours" is under way; the stand-in installs it at 100 %.
        settle(() -> server.programsOn(StandInServer.ONLINE_TEID).contains(HOURS));
        // Both records must end up showing success, the Hours one only after the server has
        // installed it.
        settle(() -> all(activity.findViewById(R.id.pullToRefresh), R.id.send_success_tv).stream()
                .filter(v -> v.getVisibility() == View.VISIBLE).count() == 2);
        // The main page is built here rather than by open, so tearDown would not close it.
        main.pause().stop().destroy();
    }

    @Test
    public void resendStartsTheFailedSendAgain() {
        failHours();
        SendStatusActivity activity = openFromList(2);
        click(resendButton(activity));

        settle(() -> server.programsOn(StandInServer.ONLINE_TEID).contains(HOURS));
        assertEquals(activity.getString(R.string.send_program_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resendOfAGoneSendSaysItFailed() {
        failHours();
        SendStatusActivity activity = openFromList(2);
        // The record is deleted on the server after the page has shown it, so the row still offers
        // a resend for a send the server no longer has.
        call("deleteProcess?" + USER + "&programName=" + HOURS + "&teid=" + StandInServer.ONLINE_TEID + "&type=0");
        click(resendButton(activity));

        settle(() -> activity.getString(R.string.send_program_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.programsOn(StandInServer.ONLINE_TEID).contains(HOURS));
    }

    @Test
    public void deletesTheSelectedRecordAndItsProgram() {
        SendStatusActivity activity = openFromList(1);
        click(activity.findViewById(R.id.toolbar_edite));
        // Edit mode is turned on from the toolbar before the only row, the Welcome record, is
        // clicked to select it.
        click(all(activity.findViewById(R.id.pullToRefresh), R.id.send_status_root_layout).get(0));
        click(activity.findViewById(R.id.program_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteStatusDialog);
        // The checkbox is ticked before confirming; with it the test expects the Welcome program
        // gone from the screen as well as its record.
        click(dialog.findViewById(R.id.checkbox));
        click(dialog.findViewById(R.id.tv_confirm));

        settle(() -> server.processCount() == 0);
        assertFalse(server.programsOn(StandInServer.ONLINE_TEID).contains(WELCOME));
        // The toast joins the count into its text: for one record it is delete_succeed, then 1,
        // then numb_record_2.
        settle(() -> (activity.getString(R.string.delete_succeed) + 1 + activity.getString(R.string.numb_record_2))
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteNeedsASelection() {
        SendStatusActivity activity = openFromList(1);
        click(activity.findViewById(R.id.toolbar_edite));
        View delete = activity.findViewById(R.id.program_delete);
        // In edit mode with nothing chosen, the delete button starts disabled.
        assertFalse(delete.isEnabled());

        View row = all(activity.findViewById(R.id.pullToRefresh), R.id.send_status_root_layout).get(0);
        click(row);
        assertTrue(delete.isEnabled());
        // A second click on the same row deselects it and disables delete again; the server still
        // has its one record, since selecting alone deletes nothing.
        click(row);
        assertFalse(delete.isEnabled());
        assertEquals(1, server.processCount());
    }
}
