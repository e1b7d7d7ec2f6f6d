package com.talrarex.adver.news;

import static com.talrarex.adver.news.NewsTestSupport.all;
import static com.talrarex.adver.news.NewsTestSupport.click;
import static com.talrarex.adver.news.NewsTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.SendNewsScreenSelectedActivity;
import com.talrarex.adver.presentation.view.dialog.ReleaseNewsResultDialog;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog2;
import com.talrarex.showmaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** A news text from the news tab to the screens the user ticks. */
@RunWith(RobolectricTestRunner.class)
public class SendNewsTest {

    /**
     * Tests use this to set whether a screen is online and to count the messages each screen
     * received.
     */
    private StandInServer server;
    /**
     * Set only by openNewsTab; tests that never open the tab leave it null.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        NewsTestSupport.logInAsDemo();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Opens the news tab of MainActivity and returns the tab's view. */
    private View openNewsTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tab_news));
        // settle moves the looper's clock on in 50 ms steps, so the fragment transaction started
        // by the tab click commits before the lookup.
        settle(() -> main.get().getSupportFragmentManager().findFragmentByTag("NewsFragment") != null);
        return main.get().getSupportFragmentManager().findFragmentByTag("NewsFragment").getView();
    }

    private ActivityController<SendNewsScreenSelectedActivity> pickScreens(final List<View> rows, String text) {
        View news = openNewsTab();
        ((EditText) news.findViewById(R.id.news_et)).setText(text);
        click(news.findViewById(R.id.tv_center_roll_layout));
        click(news.findViewById(R.id.toolbar_done));
        final ShadowActivity shadow = shadowOf(main.get());
        // Peeks rather than takes, so the request stays queued for the test to take later with
        // getNextStartedActivityForResult.
        settle(() -> shadow.peekNextStartedActivityForResult() != null);
        ActivityController<SendNewsScreenSelectedActivity> pick = Robolectric.buildActivity(
                SendNewsScreenSelectedActivity.class, shadow.peekNextStartedActivityForResult().intent).setup();
        final View root = pick.get().findViewById(R.id.activity_screen_selected_recycler_view);
        // Rows come from RecyclerView layout, which only happens as frames are drawn, so the wait
        // repeats until both screens' rows exist.
        settle(() -> all(root, R.id.root_layout).size() == 2);
        rows.addAll(all(root, R.id.root_layout));
        return pick;
    }

    @Test
    public void sendsToTheTickedScreensAndListsWhichGotIt() {
        // Counter must be online while the picker is shown so it can be ticked; it is taken
        // offline before done, so its send fails.
        server.setScreenOnline(StandInServer.OFFLINE_TEID, true);
        List<View> rows = new ArrayList<>();
        ActivityController<SendNewsScreenSelectedActivity> pick = pickScreens(rows, "Half price today");
        click(rows.get(0));
        click(rows.get(1));
        // "Counter" drops off line after it was ticked.
        server.setScreenOnline(StandInServer.OFFLINE_TEID, false);
        click(pick.get().findViewById(R.id.toolbar_done));
        assertEquals(Activity.RESULT_OK, shadowOf(pick.get()).getResultCode());

        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        // Hands the picker's result intent to MainActivity, which then sends the news and shows
        // the result dialog.
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(pick.get()).getResultIntent());
        settle(() -> ShadowDialog.getLatestDialog() instanceof ReleaseNewsResultDialog);

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Front Window.", ((TextView) result.findViewById(R.id.tv_success_screen_list)).getText().toString());
        assertEquals("Counter.", ((TextView) result.findViewById(R.id.tv_fail_screen_list)).getText().toString());
        // The online screen's count is checked alongside the offline screen's zero, which matches
        // the success and fail lists above.
        assertEquals(2, server.messageCount(StandInServer.ONLINE_TEID));
        assertEquals(0, server.messageCount(StandInServer.OFFLINE_TEID));
    }

    @Test
    public void textIsNeededAndStopsAt200Characters() {
        View news = openNewsTab();
        EditText text = (EditText) news.findViewById(R.id.news_et);
        View done = news.findViewById(R.id.toolbar_done);
        assertFalse(done.isEnabled());

        // A char array starts as 250 '\0' characters, which replace turns into 250 letters; the
        // field keeps 200, leaving a counter of 0.
        text.setText(new String(new char[250]).replace('\0', 'a'));
        assertEquals(200, text.getText().length());
        assertEquals("0", ((TextView) news.findViewById(R.id.news_text_count)).getText().toString());
        assertTrue(done.isEnabled());

        text.setText("");
        assertFalse(done.isEnabled());
    }

    @Test
    public void doneWithNoScreenTickedSendsNothing() {
        List<View> rows = new ArrayList<>();
        ActivityController<SendNewsScreenSelectedActivity> pick = pickScreens(rows, "Hello");
        click(pick.get().findViewById(R.id.toolbar_done));

        // With nothing ticked, the picker stays open and only shows a toast asking for a screen.
        assertFalse(pick.get().isFinishing());
        assertEquals(main.get().getString(R.string.fabu_choose_screen), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noScreenOnLineIsSaidInsteadOfPicking() {
        // With no screen online, done is expected to show a SimpleDialog2; the assertNull then
        // checks that no picker was started for result.
        server.setScreenOnline(StandInServer.ONLINE_TEID, false);
        View news = openNewsTab();
        ((EditText) news.findViewById(R.id.news_et)).setText("Hello");
        click(news.findViewById(R.id.toolbar_done));

        settle(() -> ShadowDialog.getLatestDialog() instanceof SimpleDialog2);
        assertNull(shadowOf(main.get()).getNextStartedActivityForResult());
    }
}
