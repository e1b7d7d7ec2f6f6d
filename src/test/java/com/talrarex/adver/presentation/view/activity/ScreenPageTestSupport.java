package com.talrarex.adver.presentation.view.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.DemoLogin;
import com.talrarex.showmaker.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * Shared steps of the screen page tests: open one screen's page as the demo user, find the rows of
 * its Programs (page 0) and News (page 1) lists, and let animations and scrolls finish.
 */
final class ScreenPageTestSupport {

    private ScreenPageTestSupport() {
    }

    /**
     * Logs in as demo and opens the page of a screen with the extras a card click gives, then waits
     * until both lists have answered.
     */
    static TestProgramListActivity openScreen(String teid, String name) {
        DemoLogin.logIn();
        final TestProgramListActivity activity = Robolectric.buildActivity(TestProgramListActivity.class,
                TestProgramListActivity.createIntent(RuntimeEnvironment.getApplication())
                        .putExtra("name", name).putExtra("teid", teid)).setup().get();
        AppTestSupport.await(() -> loaded(list(activity, 0)) && loaded(list(activity, 1)));
        return activity;
    }

    private static boolean loaded(ListView list) {
        View progress = ((View) list.getParent().getParent()).findViewById(R.id.rl_progress);
        return progress.getVisibility() != View.VISIBLE;
    }

    static ListView list(TestProgramListActivity activity, int page) {
        return (ListView) activity.getSupportFragmentManager().getFragments().get(page).getView()
                .findViewById(android.R.id.list);
    }

    /** The visible list row whose title reads title, or null. */
    static View row(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.activity_screen_list_item_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount();
    }

    static void tap(ListView list, String title) {
        View row = row(list, title);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle(list);
    }

    static void longPress(ListView list, String title) {
        View row = row(list, title);
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        settle(list);
    }

    /** Taps the tab with that index and lets the pager scroll to it. */
    static void selectTab(TestProgramListActivity activity, int index) {
        click(((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(index));
    }

    /**
     * Taps a view and lets the looper run, which also re-arms ButterKnife's click debouncing (it is
     * shared by all views and stays off until the looper runs).
     */
    static void click(View view) {
        view.performClick();
        settle(view);
    }

    /** Taps "Delete" in the bottom bar and then the confirm button of the popup. */
    static void deleteSelected(TestProgramListActivity activity) {
        click(activity.deleteLayout);
        activity.popupWindow.getContentView().findViewById(R.id.program_delete_sure).performClick();
    }

    /**
     * Runs the looper for two seconds in 16 ms frames. Robolectric does not draw, so the pager's
     * scroll is advanced here as each drawn frame would.
     */
    static void settle(View anyView) {
        View pager = anyView.getRootView().findViewById(R.id.program_viewpager);
        for (int i = 0; i < 120; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (pager != null) {
                pager.computeScroll();
            }
        }
    }
}
