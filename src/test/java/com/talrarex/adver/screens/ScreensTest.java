/*
 * Robolectric tests of MainActivity's screens list and of adding a screen through
 * ActivityScreenName, run against the StandInServer from AppTestSupport.server(). Each test opens
 * MainActivity through ScreensTestSupport.openMain. It waits with settle, which moves the main
 * looper on 50 ms per poll. It finds a screen's card by the name it shows. Naming tests build
 * ActivityScreenName directly with the extras the scanner would send. They then check both the
 * toasts and the server's own records. Controllers are created inside each test and torn down in
 * tearDown.
 */
package com.talrarex.adver.screens;

import static com.talrarex.adver.screens.ScreensTestSupport.card;
import static com.talrarex.adver.screens.ScreensTestSupport.settle;
import static com.talrarex.adver.screens.ScreensTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.presentation.view.activity.ActivityScreenName;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.TestProgramListActivity;
import com.talrarex.adver.presentation.view.component.zxing.CaptureActivity;
import com.talrarex.showmaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The screens tab lists the user's screens, keeps them live, and adds a scanned one. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The server handle for the current test; the retry test replaces it after stopping the first
     * one.
     */
    private StandInServer server;
    /**
     * Null until a test opens MainActivity, which is why tearDown checks it before destroying.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set only by name(); tests that never name a screen leave it null.
     */
    private ActivityController<ActivityScreenName> naming;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * Destroys the naming activity before MainActivity, then starts StandInServer again so the
     * next test gets a running server even after the retry test stopped it.
     */
    @After
    public void tearDown() {
        if (naming != null) {
            naming.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        StandInServer.start();
    }

    private View tab() {
        // Looked up on each call so that card() always searches the list MainActivity currently
        // holds.
        return main.get().findViewById(R.id.speedrecyclerview);
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The screens are listed, and a card click opens the screen's page. */
    @Test
    public void cardsShowEachScreenAndOpenIt() {
        main = ScreensTestSupport.openMain();
        settle(() -> card(tab(), "Front Window") != null && card(tab(), "Counter") != null);
        // text() returns null for a view that is not shown, so these asserts also check that each
        // field is visible.
        assertEquals("Welcome", text(card(tab(), "Front Window"), R.id.play_content));
        assertEquals(string(R.string.screen_state_0), text(card(tab(), "Counter"), R.id.screen_text_null));

        card(tab(), "Front Window").performClick();
        // Robolectric records the started intent instead of launching it, so the target and extras
        // can be read here.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TestProgramListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(StandInServer.ONLINE_TEID, open.getStringExtra("teid"));
        assertEquals("Front Window", open.getStringExtra("name"));
    }

    /** With the stand-in down the retry view shows, and retry loads the list. */
    @Test
    public void retryLoadsTheListOnceTheServerAnswers() {
        // Stopped before MainActivity opens, so its first load fails and the retry view appears.
        server.stop();
        main = ScreensTestSupport.openMain();
        // Captured once; the same view is clicked and checked again after the server comes back.
        final View retry = main.get().findViewById(R.id.rl_retry);
        settle(() -> retry.getVisibility() == View.VISIBLE);

        // A fresh server has to exist before the click, or the retry would fail again.
        server = AppTestSupport.server();
        retry.performClick();
        settle(() -> card(tab(), "Counter") != null);
        assertEquals(View.GONE, retry.getVisibility());
    }

    /** A screen coming on line is pushed over UDP and its card is updated in place. */
    @Test
    public void pushedStateChangeUpdatesTheCard() {
        main = ScreensTestSupport.openMain();
        settle(() -> card(tab(), "Counter") != null);

        // OFFLINE_TEID belongs to the "Counter" card; flipping it online should fill that card's
        // play_content in place.
        server.setScreenOnline(StandInServer.OFFLINE_TEID, true);
        settle(() -> "Hours".equals(text(card(tab(), "Counter"), R.id.play_content)));
        assertEquals("Screen \"Counter\" is now online", ShadowToast.getTextOfLatestToast());
    }

    /** + opens the scanner; the scanned screen is added under the typed name and listed. */
    @Test
    public void scannedScreenIsAddedUnderItsName() throws PackageManager.NameNotFoundException {
        main = ScreensTestSupport.openMain();
        settle(() -> card(tab(), "Counter") != null);
        // Granted before the tap, since the next assert expects CaptureActivity to be started
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.get().findViewById(R.id.img_right).performClick();
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // MainActivity is paused and stopped while ActivityScreenName runs, as if the scanner had
        // taken over.
        main.pause().stop();
        name("TE1001", "Kitchen");
        // Finishing is the sign that the name was accepted and the add request went through.
        settle(() -> naming.get().isFinishing());
        assertTrue(server.screenTeids(StandInServer.DEMO_USER_ID).contains("TE1001"));
        Intent back = shadowOf(naming.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Reads the manifest's launch mode for MainActivity, so returning reuses the existing
        // instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication()
                .getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // The same controller is restarted rather than a new one built, so the Kitchen card must
        // come from reloading on resume.
        main.restart().resume();
        settle(() -> card(tab(), "Kitchen") != null);
    }

    /** A name already used or with other characters is refused before any request. */
    @Test
    public void duplicateOrMalformedNameIsRefused() {
        main = ScreensTestSupport.openMain();
        settle(() -> card(tab(), "Counter") != null);

        // "Counter" is already in the list, so this is refused as a duplicate.
        name("TE1001", "Counter");
        assertEquals(string(R.string.has_this_screen_name), ShadowToast.getTextOfLatestToast());
        ((EditText) naming.get().findViewById(R.id.edit_screen_name)).setText("Back door!");
        // One settle pass lets the new text reach the view before done is tapped.
        settle(() -> true);
        naming.get().findViewById(R.id.toolbar_done).performClick();
        // "Back door!" holds a space and "!", and is refused with the add_screen_name toast.
        assertEquals(string(R.string.add_screen_name), ShadowToast.getTextOfLatestToast());
        settle(() -> true);
        // The activity stays open and the server never gets TE1001, so neither refusal sent a
        // request.
        assertFalse(naming.get().isFinishing());
        assertFalse(server.screenTeids(StandInServer.DEMO_USER_ID).contains("TE1001"));
    }

    /** An empty field submits the default name, "screen" plus the time. */
    @Test
    public void emptyNameSubmitsTheDefault() {
        main = ScreensTestSupport.openMain();
        settle(() -> card(tab(), "Counter") != null);

        name("TE1002", "");
        settle(() -> naming.get().isFinishing());
        // The hint is read after submitting; the server's list must hold exactly that text as the
        // screen's name.
        String hint = ((EditText) naming.get().findViewById(R.id.edit_screen_name)).getHint().toString();
        assertTrue(ScreensTestSupport.call("getScreenList?userId=" + StandInServer.DEMO_USER_ID)
                .contains("\"name\":\"" + hint + "\""));
    }

    /** Opens ActivityScreenName as the scanner does, types the name and taps done. */
    private void name(String teid, String name) {
        // setup() runs create, start and resume, so the views exist before the text is set.
        naming = Robolectric.buildActivity(ActivityScreenName.class, ActivityScreenName
                .createIntent(RuntimeEnvironment.getApplication())
                .putExtra("teid", teid).putExtra("des", "lobby").putExtra("type", "1")).setup();
        ((EditText) naming.get().findViewById(R.id.edit_screen_name)).setText(name);
        // Lets the typed text settle before done is tapped.
        settle(() -> true);
        naming.get().findViewById(R.id.toolbar_done).performClick();
    }
}
