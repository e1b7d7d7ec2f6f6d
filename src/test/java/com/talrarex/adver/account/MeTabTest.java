/*
 * Robolectric tests drive the "me" tab of MainActivity by tapping its rows and confirming dialogs.
 * They check the results in shared preferences, started activities and services, toasts,
 * broadcasts and the StandInServer that setUp obtains before each test. Most tests enter through
 * DemoLogin.openMeTab. Screens that follow are built from the intent the previous activity
 * started, because Robolectric only records such starts and does not launch them. The private
 * helpers read the next started intent, a TextView's text, or the downloaded file path from the
 * recorded broadcasts.
 */
package com.talrarex.adver.account;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.DemoLogin;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.activity.AboutUsActivity;
import com.talrarex.adver.presentation.view.activity.FeedbackActivity;
import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.StartActivity;
import com.talrarex.adver.presentation.view.service.DownloadService;
import com.talrarex.showmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static com.talrarex.adver.DemoLogin.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The "me" tab: the profile, log out, feedback, clearing the cache,
 * updating the app and the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Application context used for preferences, the cache directory and resource strings
     * throughout the tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        // Obtained again before each test; tests read its recorded comments or change its app
        // version.
        server = AppTestSupport.server();
    }

    @Test
    public void meTabShowsTheSavedProfile() {
        MainActivity main = DemoLogin.openMeTab();
        // These values are the demo shop's profile, saved by the login that openMeTab performs.
        assertEquals("Demo Shop", text(main, R.id.tv_me_user_name));
        assertEquals("13800000000", text(main, R.id.tv_shop_number));
        assertEquals("1-Demo-Street", text(main, R.id.tv_shop_address));
    }

    @Test
    public void logOutThenTheNextStartShowsLogin() {
        MainActivity main = DemoLogin.openMeTab();
        tap(main.findViewById(R.id.tv_log_out));
        // Confirms the dialog that tv_log_out opened; the checks below see the state after that
        // confirmation.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        // An empty saved password is the state the fresh StartActivity below must route on.
        assertEquals("", PreferencesUtils.getString(app, "password", ""));
        assertEquals(LoginActivity.class.getName(), nextActivity(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // A brand-new StartActivity shows that the log-out persisted in preferences, not only in
        // the finished MainActivity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextActivity(start).getComponent().getClassName());
    }

    @Test
    public void feedbackReachesTheServer() {
        MainActivity main = DemoLogin.openMeTab();
        tap(main.findViewById(R.id.tv_feedback));
        // Built from the intent MainActivity started, so FeedbackActivity gets the extras a real
        // launch would.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextActivity(main)).setup().get();
        // Done stays disabled while the content field is empty.
        assertFalse(feedback.findViewById(R.id.toolbar_done).isEnabled());

        EditText content = (EditText) feedback.findViewById(R.id.feedback_content);
        content.setText("a".repeat(250));
        // 250 characters were typed but 200 kept, so the field enforces a 200-character cap.
        assertEquals(200, content.length());
        content.setText("More templates please");
        ((EditText) feedback.findViewById(R.id.feedback_contact)).setText("13811112222");
        tap(feedback.findViewById(R.id.toolbar_done));
        AppTestSupport.await(feedback::isFinishing);
        // The recorded comment joins content, contact and the logged-in user id with " | ".
        assertEquals("More templates please | 13811112222 | " + StandInServer.DEMO_USER_ID, server.comments().get(0));
    }

    @Test
    public void clearCacheReportsTheFreedSize() throws Exception {
        // A 4096-byte file gives the first clear something to free, so it reports success instead
        // of the nothing-to-clear message.
        File cached = new File(app.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MainActivity main = DemoLogin.openMeTab();
        tap(main.findViewById(R.id.tv_clear_cache));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        assertFalse(cached.exists());
        // Only the prefix is compared because the toast carries more text after the fixed message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.me_cache_clear_succeed)));
        // With the cache now empty, the second tap shows the no-clear toast directly, and no
        // dialog is confirmed.
        tap(main.findViewById(R.id.tv_clear_cache));
        assertEquals(app.getString(R.string.me_cache_no_clear_do), ShadowToast.getTextOfLatestToast());
    }

    /** A new version puts the dot on the "me" tab until the tab is opened; the update downloads it. */
    @Test
    public void updateDownloadsTheNewVersion() {
        // The intent from logIn is reused to build two MainActivity instances one after the other.
        Intent start = DemoLogin.logIn();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, start).setup();
        // The dot starts visible because the server's default version is newer than the app's.
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.red_tv).getVisibility());
        tap(first.get().findViewById(R.id.tab_me));
        assertEquals(View.INVISIBLE, first.get().findViewById(R.id.red_tv).getVisibility());
        // Destroying the first instance before building the second means the dot's hidden state
        // has to come from storage.
        first.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.red_tv).getVisibility());
        tap(main.findViewById(R.id.tab_me));
        // Granted before the update check, so the flow needs no permission prompt here.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.tv_check_update));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // The confirmed update starts DownloadService; its downloadApkPath extra must equal the
        // path saved under new_version_download_path.
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PreferencesUtils.getString(app, "new_version_download_path", ""),
                service.getStringExtra("downloadApkPath"));

        // Robolectric does not run started services, so the IntentService is created and its
        // intent handled directly.
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        // The download completes asynchronously; the test waits for a broadcast that carries the
        // file path, then checks the file is non-empty.
        AppTestSupport.await(() -> downloadedFile() != null);
        assertTrue(new File(downloadedFile()).length() > 0);
    }

    @Test
    public void noNewVersionSaysSo() {
        // Setting version 1.0, the version the About screen shows, leaves no newer version to
        // offer.
        server.setAppVersion("1.0");
        MainActivity main = DemoLogin.openMeTab();
        tap(main.findViewById(R.id.tv_check_update));
        assertEquals(app.getString(R.string.new_version_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        MainActivity main = DemoLogin.openMeTab();
        tap(main.findViewById(R.id.tv_about_us));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, nextActivity(main)).setup().get();
        assertTrue(text(about, R.id.tv_about_version).contains("1.0"));
    }

    /** The path DownloadService broadcast for the finished download, or null so far. */
    private String downloadedFile() {
        // Walks the broadcasts in send order and returns the first update-action "code" extra that
        // is neither "begin" nor "lose"; any other value counts as the path. A null result keeps
        // await polling.
        for (Intent intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            String code = intent.getStringExtra("code");
            if ("xhb.app.updata.action".equals(intent.getAction()) && code != null
                    && !code.equals("begin") && !code.equals("lose")) {
                return code;
            }
        }
        return null;
    }

    private static Intent nextActivity(Activity activity) {
        // Removes the intent from Robolectric's queue, so each call consumes one start and returns
        // null when none is left.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        // A view that is not a TextView makes the cast throw ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
