package com.talrarex.adver.news;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.presentation.util.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Test helpers for the news and send-status tests: the demo user as logged in, a wait that also
 * lets frames (layout of lists) happen, views by id, and direct calls to the stand-in's API.
 */
final class NewsTestSupport {

    private NewsTestSupport() {
    }

    static void logInAsDemo() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "userId", StandInServer.DEMO_USER_ID);
    }

    /** Like AppTestSupport.await, but moves the main looper's clock on so frames get drawn. */
    static void settle(final Callable<Boolean> condition) {
        AppTestSupport.await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /**
     * Clicks with the main looper run before and after, so ButterKnife's debounce (re-armed by a
     * post) lets each click through.
     */
    static void click(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every view with this id under root, in layout order. */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(all(group.getChildAt(i), id));
            }
        }
        return found;
    }

    /** Calls one stand-in endpoint, e.g. "sendProgram?userId=..&programId=..&teid=..". */
    static String call(String endpoint) {
        try (InputStream in = new URL(StandInServer.start().baseUrl() + "m/mobile/" + endpoint).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
