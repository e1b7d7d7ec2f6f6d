package com.talrarex.adver.templates;

import static com.talrarex.adver.AppTestSupport.await;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrarex.adver.DemoLogin;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.widget.StarButton;
import com.talrarex.showmaker.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * Shared steps of the template tests: log in as demo, open the program tab, read and click the
 * template grids.
 */
final class TemplatesTestSupport {

    private TemplatesTestSupport() {
    }

    /**
     * Waits for the condition like AppTestSupport.await, letting the main looper's clock run, so
     * that layout passes and posted delays happen meanwhile.
     */
    static void waitFor(Callable<Boolean> condition) {
        await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.call();
        });
    }

    /** Clicks the star of the template called name in a grid. */
    static void star(Activity activity, int recyclerId, String name) {
        // The cells drop star clicks that come within 300 ms of the last one.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item(activity, recyclerId, name).findViewById(R.id.btn_star).performClick();
    }

    /** Whether the star in this cell is drawn as set. */
    static boolean starShown(View cell) throws ReflectiveOperationException {
        Field favorite = StarButton.class.getDeclaredField("favorite");
        favorite.setAccessible(true);
        return favorite.getBoolean(cell.findViewById(R.id.btn_star));
    }

    /** Flings a grid down to its last row, laid out at the window's size again first. */
    static void scrollToEnd(RecyclerView rv) {
        rv.requestLayout();
        waitFor(() -> !rv.isLayoutRequested());
        rv.smoothScrollBy(0, 1000000);
        waitFor(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Logs in as demo through the login screen and returns the MainActivity it opens. */
    static MainActivity loginToMain() {
        return Robolectric.buildActivity(MainActivity.class, DemoLogin.logIn()).setup().get();
    }

    /** Logs in and opens the program tab; returns once the store grid shows its first page. */
    static MainActivity openStore() {
        MainActivity main = loginToMain();
        main.findViewById(R.id.tab_program).performClick();
        waitFor(() -> !names(main, R.id.rv_store_template).isEmpty());
        return main;
    }

    /** Switches the program tab to "My templates" and then to its inner tab 0 (bought) or 1 (starred). */
    static void openMy(Activity main, int innerTab) {
        ((ViewGroup) main.findViewById(R.id.template_tablayout)).getChildAt(1).performClick();
        waitFor(() -> main.findViewById(R.id.tablayout_sort) != null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout_sort)).getChildAt(0);
        tabs.getChildAt(innerTab).performClick();
    }

    /** The template names a grid shows, in order. */
    static List<String> names(Activity activity, int recyclerId) {
        List<String> names = new ArrayList<>();
        for (View item : items(activity, recyclerId)) {
            names.add(((TextView) item.findViewById(nameId(recyclerId))).getText().toString());
        }
        return names;
    }

    /** The grid cell showing the template called name. */
    static View item(Activity activity, int recyclerId, String name) {
        for (View item : items(activity, recyclerId)) {
            if (((TextView) item.findViewById(nameId(recyclerId))).getText().toString().equals(name)) {
                return item;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /** Picks an entry of a filter list in the store's drop-down menu. */
    static void pick(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Whether the store page shows the view with this id (the other pages have the same ids). */
    static boolean shownInStore(Activity activity, int viewId) {
        View page = (View) activity.findViewById(R.id.rv_store_template).getParent();
        View view = page.findViewById(viewId);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** The ids of the templates the stand-in has marked as starred by demo. */
    static String starredOnServer() {
        try (InputStream in = new URL(StandInServer.start().baseUrl()
                + "m/mobile/getMarkModels?index=0&pageSize=100&userId=" + StandInServer.DEMO_USER_ID).openStream()) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Matcher m = Pattern.compile("\"modelId\":\"(\\w+)\"").matcher(json);
            StringBuilder ids = new StringBuilder();
            while (m.find()) {
                ids.append(ids.length() > 0 ? "," : "").append(m.group(1));
            }
            return ids.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<View> items(Activity activity, int recyclerId) {
        RecyclerView rv = (RecyclerView) activity.findViewById(recyclerId);
        List<View> items = new ArrayList<>();
        if (rv == null || rv.getAdapter() == null) {
            return items;
        }
        // Lay the grid out tall enough for every cell to be bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.findViewById(nameId(recyclerId)) != null) {
                items.add(child);
            }
        }
        return items;
    }

    private static int nameId(int recyclerId) {
        if (recyclerId == R.id.rv_starred_template) {
            return R.id.tv_starred_template_name;
        }
        return recyclerId == R.id.rv_bought_template ? R.id.tv_bought_template_name : R.id.tv_template_name;
    }
}
