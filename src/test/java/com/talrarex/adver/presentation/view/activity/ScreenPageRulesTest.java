package com.talrarex.adver.presentation.view.activity;

import static com.talrarex.adver.AppTestSupport.await;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.click;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.deleteSelected;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.list;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.longPress;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.openScreen;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.rows;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.selectTab;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.showmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.StandInServer;

/** The rules the screen page's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPageRulesTest {

    private static final String TEID = StandInServer.ONLINE_TEID;
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * Goes two levels up from the tab's list to the container that holds both it and the screen's
     * state view, and returns that view's visibility.
     */
    private static int stateLayout(TestProgramListActivity page, int tab) {
        return ((View) list(page, tab).getParent().getParent()).findViewById(R.id.screen_state_layout).getVisibility();
    }

    /** Deleting with nothing selected only asks for a selection. */
    @Test
    public void deleteWithNothingSelectedAsksForSelection() {
        TestProgramListActivity page = openScreen(TEID, "Front Window");
        // The long press starts selection with Menu and the tap then deselects it, leaving
        // selection mode on with nothing chosen.
        longPress(list(page, 0), "Menu");
        tap(list(page, 0), "Menu");
        click(page.deleteLayout);
        assertEquals("Nothing selected", ShadowToast.getTextOfLatestToast());
        assertNull(page.popupWindow);
        // Both programs of the screen are still there; the delete never reached the server.
        assertEquals(2, server.programsOn(TEID).size());
    }

    /** Closing a second page of the screen (a card tapped twice) leaves the first one able to select. */
    @Test
    public void closingASecondPageKeepsSelectingOnTheFirst() {
        TestProgramListActivity first = openScreen(TEID, "Front Window");
        ActivityController<TestProgramListActivity> second = Robolectric.buildActivity(TestProgramListActivity.class,
                first.getIntent()).setup();
        // Waiting for both of the second page's lists keeps their answers from arriving after it
        // is destroyed.
        await(() -> rows(list(second.get(), 0)) == 2 && rows(list(second.get(), 1)) == 1);
        second.get().finish();
        second.pause().stop().destroy();
        longPress(list(first, 0), "Menu");
        assertEquals("Selected 1 programs", first.titleText.getText().toString());
        // Selection is cancelled before changing tabs, so that the News tab starts a selection of
        // its own.
        click(first.cancelImage);
        selectTab(first, 1);
        longPress(list(first, 1), "Welcome to our shop");
        assertEquals("Selected 1 news items", first.titleText.getText().toString());
    }

    /** A program that cannot be edited is not opened. */
    @Test
    public void programThatCannotBeEditedOnlyToasts() {
        TestProgramListActivity page = openScreen(TEID, "Front Window");
        tap(list(page, 0), "Menu");
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        assertEquals("This program cannot be edited", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An off line (3003) or restarting (3006) screen shows its state on both tabs instead of lists,
     * and a delete refused with 3003 keeps the selection and says so.
     */
    @Test
    public void screenThatCannotAnswerShowsItsState() throws IOException {
        TestProgramListActivity offline = openScreen(StandInServer.OFFLINE_TEID, "Counter");
        assertEquals(View.VISIBLE, stateLayout(offline, 0));
        assertEquals(View.VISIBLE, stateLayout(offline, 1));

        // A long busy time keeps the restart under way for as long as the next page is open.
        server.setBusyMillis(60000);
        // The restart is sent straight to the server over HTTP, so the page learns of it only from
        // what the server answers.
        HttpURLConnection restart = (HttpURLConnection) new URL(server.baseUrl() + "m/mobile/restartScreen?teid="
                + TEID + "&userId=" + StandInServer.DEMO_USER_ID).openConnection();
        assertEquals(200, restart.getResponseCode());
        TestProgramListActivity restarting = openScreen(TEID, "Front Window");
        assertEquals(View.VISIBLE, stateLayout(restarting, 0));
        assertEquals(View.VISIBLE, stateLayout(restarting, 1));

        // The reset ends the restart, so the last page loads its lists normally.
        server.reset();
        final TestProgramListActivity page = openScreen(TEID, "Front Window");
        longPress(list(page, 0), "Menu");
        // The screen drops after the selection but before the delete, so the server refuses it;
        // the toast text has a trailing space, and both rows must remain.
        server.setScreenOnline(TEID, false);
        deleteSelected(page);
        await(() -> "Failed to delete ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(list(page, 0)));
    }
}
