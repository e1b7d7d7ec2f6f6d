package com.talrarex.adver.screens;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.showmaker.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Test helpers for the screens tab and screen settings: the demo user as logged in, a wait that
 * lets frames happen, the screen cards by name, and direct calls to the stand-in's API.
 */
final class ScreensTestSupport {

    private ScreensTestSupport() {
    }

    /** Logged in as the demo user, MainActivity opens on the screens tab. */
    static ActivityController<MainActivity> openMain() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "userId", StandInServer.DEMO_USER_ID);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Like AppTestSupport.await, but moves the main looper's clock on so frames get drawn. */
    static void settle(final Callable<Boolean> condition) {
        AppTestSupport.await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /** The card that shows this screen name, or null. */
    static View card(View root, String name) {
        if (root.getId() == R.id.screen_item_layout_root
                && name.equals(text(root, R.id.screen_name))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = card(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of a visible TextView under root, else null. */
    static String text(View root, int id) {
        View view = root == null ? null : root.findViewById(id);
        return view != null && view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    /** Calls one stand-in endpoint, e.g. "getScreenMsg?teid=..&userId=..", and returns its JSON. */
    static String call(String endpoint) {
        try (InputStream in = new URL(StandInServer.start().baseUrl() + "m/mobile/" + endpoint).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
