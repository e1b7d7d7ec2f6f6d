/*
 * Robolectric tests cover StartActivity's routing, LoginActivity's checks and saved preferences,
 * the FindBackActivity password reset, leaving during a login, and MainActivity's quit on a double
 * back press. Login state comes from DemoLogin.logIn and is checked through pref. Accounts are set
 * up either through the app's screens or by mobile, which calls the server's m/mobile/ endpoints
 * directly over HTTP. Each following screen is built from the intent that next takes from its
 * predecessor.
 */
package com.talrarex.adver.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.DemoLogin;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.activity.FindBackActivity;
import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.StartActivity;
import com.talrarex.showmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import standin.StandInServer;

import static com.talrarex.adver.DemoLogin.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start screen, logging in, resetting a forgotten password and quitting.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @Test
    public void firstStartShowsLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With no saved login, StartActivity finishes during setup and starts LoginActivity
        // without any wait.
        assertTrue(start.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void savedUserGoesStraightToMain() {
        DemoLogin.logIn();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With a saved user, StartActivity finishes asynchronously, hence the wait before checking
        // the MainActivity start.
        AppTestSupport.await(start::isFinishing);
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void loginSavesTheUserAndOpensMain() {
        // logIn returns the intent MainActivity was started with; the preferences checked below
        // are the ones that login saved.
        assertEquals(MainActivity.class.getName(), DemoLogin.logIn().getComponent().getClassName());
        assertEquals(StandInServer.DEMO_USER_ID, pref("userId"));
        assertEquals(StandInServer.DEMO_PASSWORD, pref("password"));
        assertEquals("Demo Shop", pref("office_name"));
        assertTrue(pref("vocation_list").contains("Retail"));
        assertTrue(pref("holiday_list").contains("New Year"));
    }

    /** Leaving the login screen while the login is under way leaves its answer unused. */
    @Test
    public void leavingDuringALoginIgnoresItsAnswer() {
        // RxJava hands a subscriber's crash to the thread's handler, which on a device ends the app.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // A one-element array lets the lambda record the throwable; the previous handler is
        // restored in finally.
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
            type(login.get(), R.id.edit_login_user, StandInServer.DEMO_USER);
            type(login.get(), R.id.edit_login_password, StandInServer.DEMO_PASSWORD);
            // Runs pending main-thread work before the click.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            login.get().findViewById(R.id.tv_login).performClick();
            // Destroyed right after the click, so the login's answer arrives after the activity is
            // gone.
            login.pause().stop().destroy();
            long until = System.currentTimeMillis() + 2000;
            // Used with a deadline condition, await acts as a two-second wait that gives the
            // answer time to arrive.
            AppTestSupport.await(() -> System.currentTimeMillis() > until);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Any throwable seen by the temporary handler fails the test.
        assertNull(crash[0]);
    }

    @Test
    public void emptyFieldOrWrongPasswordKeepsTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_login_user, StandInServer.DEMO_USER);
        tap(login.findViewById(R.id.tv_login));
        // The password was left empty, and this toast is checked without waiting.
        assertEquals(login.getString(R.string.account_login_empty), ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_login_password, "wrong1");
        tap(login.findViewById(R.id.tv_login));
        String wrongPassword = login.getString(R.string.error_code_2002);
        // The server refuses the wrong password, and its error_code_2002 message arrives
        // asynchronously.
        AppTestSupport.await(() -> wrongPassword.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login saves no password.
        assertEquals("", pref("password"));
    }

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        String phone = "13900000001";
        // Creates the account through the server's endpoints in order: send code, check code,
        // register; each step relies on the one before.
        mobile("sendRegisterVerificationCode?emailAddress=&mobilePhone=" + phone);
        String registerCode = server.lastCodeSentTo(phone);
        mobile("checkVerificationCode?username=" + phone + "&vcode=" + registerCode);
        mobile("register?username=" + phone + "&password=old123&office=Shop&hangye_id=1&phone=&address=");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_find_back));
        FindBackActivity find = Robolectric.buildActivity(FindBackActivity.class, next(login)).setup().get();
        type(find, R.id.edit_email_find_back, phone);
        tap(find.findViewById(R.id.tv_get_verification_code_find_back));
        // The reset sends a fresh code; waiting until it differs from registerCode avoids typing
        // the stale one.
        AppTestSupport.await(() -> !registerCode.equals(server.lastCodeSentTo(phone)));
        type(find, R.id.edit_verification_code_find_back, server.lastCodeSentTo(phone));
        type(find, R.id.edit_password_find_back, "new123");
        tap(find.findViewById(R.id.tv_done_find_back));
        AppTestSupport.await(find::isFinishing);

        // Logging in with the new password shows the reset reached the server.
        assertEquals(MainActivity.class.getName(), DemoLogin.logIn(phone, "new123").getComponent().getClassName());
    }

    /** A code for an account that does not exist is refused with 2001. */
    @Test
    public void resetCodeForAnUnknownAccountSaysItDoesNotExist() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_find_back));
        FindBackActivity find = Robolectric.buildActivity(FindBackActivity.class, next(login)).setup().get();
        // No test here registers this number.
        type(find, R.id.edit_email_find_back, "13900000009");
        tap(find.findViewById(R.id.tv_get_verification_code_find_back));
        String noAccount = find.getString(R.string.error_code_2001);
        AppTestSupport.await(() -> noAccount.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backTwiceQuitsMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DemoLogin.logIn()).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only leaves MainActivity open; the second, sent straight after,
        // finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    private static Intent next(Activity activity) {
        // Consumes one queued start; returns null when none is left.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String pref(String key) {
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * Reads one byte so the request is sent and answered, and ignores the body; an HTTP error
     * status makes openStream throw, which fails the test.
     */
    private void mobile(String call) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "m/mobile/" + call).openStream()) {
            in.read();
        }
    }
}
