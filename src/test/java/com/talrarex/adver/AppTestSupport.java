package com.talrarex.adver;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.talrarex.adver.presentation.util.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * What the app's tests share: the stand-in server, started once and reset for each test, and a wait
 * that lets the use cases' threads finish while it runs the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Also forgets what one test leaves in shared static state: the settings file that
     * PreferencesUtils keeps open and ButterKnife's click debounce, which a test that ends right
     * after a click would leave shut.
     */
    public static StandInServer server() {
        StandInServer server = StandInServer.start();
        server.reset();
        PreferencesUtils.release(RuntimeEnvironment.getApplication());
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
