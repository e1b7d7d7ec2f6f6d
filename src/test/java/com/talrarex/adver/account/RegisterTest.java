/*
 * Robolectric tests walk the sign-up flow from LoginActivity's register link through
 * AccountRegisterActivity and AccountShopDataActivity to ActivityScan. They check toasts, started
 * activities and the preferences saved at the end. Verification codes are read back from
 * StandInServer with lastCodeSentTo, so no code is ever hard-coded. requestCode must run before
 * the code field is filled, since it is what makes the server send a code to PHONE. openRegister
 * and openShopData build each next screen from the intent its predecessor started.
 */
package com.talrarex.adver.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.data.net.AdverClient;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.activity.AccountRegisterActivity;
import com.talrarex.adver.presentation.view.activity.AccountShopDataActivity;
import com.talrarex.adver.presentation.view.activity.ActivityScan;
import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.XieYiWebViewActivity;
import com.talrarex.adver.presentation.view.component.zxing.CaptureActivity;
import com.talrarex.showmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import standin.StandInServer;

import static com.talrarex.adver.DemoLogin.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Registering with a verification code, the agreement, the shop data and the first
 * run's "add a screen" choice.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The only number these tests register; openShopData also checks that it is passed on as
     * registNumber.
     */
    private static final String PHONE = "13900000002";
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @Test
    public void registerNewShopOpensScan() {
        AccountRegisterActivity register = openRegister();
        requestCode(register);
        // The code button stays disabled during the countdown that follows a sent code.
        assertFalse(register.findViewById(R.id.tv_get_verification_code).isEnabled());
        // Read only after requestCode has waited for the send, so the server already holds the
        // code for PHONE.
        type(register, R.id.edit_verification_code, server.lastCodeSentTo(PHONE));
        type(register, R.id.edit_password, "abc123");
        AccountShopDataActivity shop = openShopData(register);

        type(shop, R.id.edit_shop_name, "NewShop");
        tap(shop.findViewById(R.id.tv_hangye));
        // Runs the pending fragment transaction so the dialog fragment can be found by its tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) shop.getSupportFragmentManager()
                .findFragmentByTag("AccountShopDataActivity")).getDialog();
        ListView list = (ListView) dialog.findViewById(R.id.list_view);
        // performItemClick needs a row view, so position 0's view is built from the adapter.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        type(shop, R.id.edit_address, "MainStreet2");
        tap(shop.findViewById(R.id.toolbar_done));
        // Registration completes asynchronously, and the screen finishes once it succeeds.
        AppTestSupport.await(shop::isFinishing);

        assertEquals(ActivityScan.class.getName(),
                Shadows.shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        // The saved userId must be the id the server assigned to PHONE, and the typed password is
        // stored unchanged.
        assertEquals(server.userIdOf(PHONE), pref("userId"));
        assertEquals("abc123", pref("password"));
    }

    @Test
    public void registerRefusesBadPasswordWrongCodeAndLongShopName() {
        AccountRegisterActivity register = openRegister();
        requestCode(register);
        String code = server.lastCodeSentTo(PHONE);
        type(register, R.id.edit_verification_code, code);
        type(register, R.id.edit_password, "abc");
        tap(register.findViewById(R.id.tv_next));
        // The short password is refused synchronously: the toast is checked without waiting.
        assertEquals(register.getString(R.string.match_register_password), ShadowToast.getTextOfLatestToast());

        type(register, R.id.edit_password, "abc123");
        // Appending 9 makes a code that differs from the one sent, so the server refuses it with
        // the error_code_2004 message.
        type(register, R.id.edit_verification_code, code + "9");
        tap(register.findViewById(R.id.tv_next));
        String wrongCode = register.getString(R.string.error_code_2004);
        AppTestSupport.await(() -> wrongCode.equals(ShadowToast.getTextOfLatestToast()));
        // peek checks without consuming, and no next screen was started by the refused code.
        assertNull(Shadows.shadowOf(register).peekNextStartedActivity());

        type(register, R.id.edit_verification_code, code);
        AccountShopDataActivity shop = openShopData(register);
        // At 26 letters the name is refused with mstch_shop_name, and the screen stays open.
        type(shop, R.id.edit_shop_name, "ShopNameOfTwentySixLetters");
        tap(shop.findViewById(R.id.toolbar_done));
        assertEquals(shop.getString(R.string.mstch_shop_name), ShadowToast.getTextOfLatestToast());
        assertFalse(shop.isFinishing());
    }

    @Test
    public void agreementLinkShowsTheServersPage() throws Exception {
        AccountRegisterActivity register = openRegister();
        tap(register.findViewById(R.id.tv_xbh_agreement));
        Intent intent = Shadows.shadowOf(register).getNextStartedActivity();
        XieYiWebViewActivity page = Robolectric.buildActivity(XieYiWebViewActivity.class, intent).setup().get();
        // The shadow records the URL the WebView was asked to load.
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.web_agreement)).getLastLoadedUrl();

        // The URL is built from AdverClient.host; fetching it must return a page containing "User
        // agreement".
        assertEquals("http://" + AdverClient.host + "/apm-web/m/mobile/agreement.html", url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("User agreement"));
        }
    }

    @Test
    public void scanOrLaterAfterRegistering() {
        // ActivityScan is opened directly, with only a saved userId, which is the state right
        // after registering.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "userId", StandInServer.DEMO_USER_ID);
        ActivityScan scan = Robolectric.buildActivity(ActivityScan.class).setup().get();
        // The camera permission is granted first, so tv_scan goes straight to CaptureActivity.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(scan.findViewById(R.id.tv_scan));
        assertEquals(CaptureActivity.class.getName(),
                Shadows.shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        tap(scan.findViewById(R.id.tv_later_say));
        // MainActivity starts asynchronously after "later"; by then the holiday list and office
        // name have been saved.
        AppTestSupport.await(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pref("holiday_list").contains("New Year"));
        assertEquals("Demo Shop", pref("office_name"));
    }

    /** From the login screen's "register" link. */
    private static AccountRegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_register));
        Intent intent = Shadows.shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(AccountRegisterActivity.class, intent).setup().get();
    }

    private void requestCode(AccountRegisterActivity register) {
        type(register, R.id.edit_email_register, PHONE);
        tap(register.findViewById(R.id.tv_get_verification_code));
        TextView button = (TextView) register.findViewById(R.id.tv_get_verification_code);
        // Read before the wait so the comparison is against the unchanged label.
        String label = register.getString(R.string.get_verification_code);
        // The 60 s countdown replaces the label once the code is sent.
        AppTestSupport.await(() -> !label.equals(button.getText().toString()));
    }

    /** Taps "next" and opens the shop data screen it starts. */
    private static AccountShopDataActivity openShopData(AccountRegisterActivity register) {
        tap(register.findViewById(R.id.tv_next));
        // Waits with peek, not get, so the start is still queued for the get that follows.
        AppTestSupport.await(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(register).getNextStartedActivity();
        // The phone number must reach the shop data screen under registNumber.
        assertEquals(PHONE, intent.getStringExtra("registNumber"));
        return Robolectric.buildActivity(AccountShopDataActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String pref(String key) {
        // Missing keys read as the empty string.
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }
}
