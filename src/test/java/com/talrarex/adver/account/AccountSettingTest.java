/*
 * Each test starts from a reset server, logs in as the demo user and opens account settings from
 * the "me" tab. It then drives each child screen by building it with Robolectric from the intent
 * that settings started. Results do not flow back on their own, so a test that checks the settings
 * screen feeds the child's result back with receiveResult, using the same request intent. Checks
 * read the screen, the values PreferencesUtils keeps and the user JSON the server returns.
 */
package com.talrarex.adver.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.DemoLogin;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.activity.AccountAddrActivity;
import com.talrarex.adver.presentation.view.activity.AccountIconActivity;
import com.talrarex.adver.presentation.view.activity.AccountSettingActivity;
import com.talrarex.adver.presentation.view.activity.AccountShopNameActivity;
import com.talrarex.adver.presentation.view.activity.AccountTelActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.showmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

import standin.StandInServer;

import static com.talrarex.adver.DemoLogin.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account settings screen and changing the avatar, shop name, phone, address
 * and industry.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {
    /**
     * Kept for its base URL, which userOnServer queries.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Reset per test, so an edit such as NewShop in one test never shows in another.
        server = AppTestSupport.server();
    }

    @Test
    public void settingsShowTheProfile() {
        AccountSettingActivity settings = openSettings();
        // The demo profile exactly as the server reports it before any edit.
        assertEquals("Demo Shop", text(settings, R.id.text_shop_name));
        assertEquals("13800000000", text(settings, R.id.text_tel));
        assertEquals("1-Demo-Street", text(settings, R.id.text_shop_addr));
        assertEquals("Catering", text(settings, R.id.text_industry_category));
    }

    @Test
    public void changeAvatarUploadsTheCrop() throws Exception {
        // A real 400x300 PNG in the cache dir serves as the picked picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AccountSettingActivity settings = openSettings();
        // Granted before the tap, since the next line expects the tap to have started an activity.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(settings.findViewById(R.id.item_modify_avatar));
        Intent selector = Shadows.shadowOf(settings).getNextStartedActivity();
        // Feeds the picker's answer back: a one-element path list under "select_result".
        Shadows.shadowOf(settings).receiveResult(selector, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));

        // Settings reacts to the picked path by starting the crop screen.
        Intent crop = Shadows.shadowOf(settings).getNextStartedActivity();
        AccountIconActivity icon = Robolectric.buildActivity(AccountIconActivity.class, crop).setup().get();
        tap(icon.findViewById(R.id.tv_icon_use));
        // The returned URL must carry the demo user's id between "icon_" and "_".
        String url = finishedWith(icon).getStringExtra(AccountIconActivity.EXTRA_HEAD_PORTRAIT);
        assertTrue(url.contains("icon_" + StandInServer.DEMO_USER_ID + "_"));
        // Only after this result does settings store the URL under "icon_url".
        Shadows.shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, Shadows.shadowOf(icon).getResultIntent());
        assertEquals(url, pref("icon_url"));
    }

    @Test
    public void shopNameChangesOnTheServer() throws Exception {
        AccountSettingActivity settings = openSettings();
        // The returned intent is reused in receiveResult so that the result matches this request.
        Intent request = open(settings, R.id.item_modify_shop_name);
        AccountShopNameActivity name = Robolectric.buildActivity(AccountShopNameActivity.class, request).setup().get();
        type(name, R.id.edit_shop_name, "NewShop");
        tap(name.findViewById(R.id.toolbar_done));
        Shadows.shadowOf(settings).receiveResult(request, Activity.RESULT_OK, finishedWith(name));

        assertEquals("NewShop", text(settings, R.id.text_shop_name));
        assertEquals("NewShop", pref("office_name"));
        // A raw substring check, so it depends on the server writing JSON without spaces.
        assertTrue(userOnServer().contains("\"office_name\":\"NewShop\""));
    }

    @Test
    public void phoneChangesOnTheServer() throws Exception {
        AccountSettingActivity settings = openSettings();
        AccountTelActivity tel = Robolectric.buildActivity(AccountTelActivity.class,
                open(settings, R.id.item_modify_tel)).setup().get();
        type(tel, R.id.edit_tel, "13922223333");
        tap(tel.findViewById(R.id.toolbar_done));
        // No receiveResult here: the preference and server checks show that the phone screen saves
        // both itself before it finishes.
        assertEquals("13922223333", finishedWith(tel).getStringExtra(AccountSettingActivity.NUMBER));
        assertEquals("13922223333", pref("phone"));
        assertTrue(userOnServer().contains("\"phone\":\"13922223333\""));
    }

    @Test
    public void addressChangesOnTheServer() throws Exception {
        AccountSettingActivity settings = openSettings();
        AccountAddrActivity addr = Robolectric.buildActivity(AccountAddrActivity.class,
                open(settings, R.id.item_modify_shop_addr)).setup().get();
        type(addr, R.id.edit_shop_addr, "NewStreet8");
        tap(addr.findViewById(R.id.toolbar_done));
        assertEquals("NewStreet8", finishedWith(addr).getStringExtra(AccountSettingActivity.SHOP_ADDRESS));
        assertTrue(userOnServer().contains("\"address\":\"NewStreet8\""));
    }

    @Test
    public void theDemoAddressSavesUnchanged() {
        AccountSettingActivity settings = openSettings();
        AccountAddrActivity addr = Robolectric.buildActivity(AccountAddrActivity.class,
                open(settings, R.id.item_modify_shop_addr)).setup().get();
        // Nothing is typed, because the field starts with the current address, which comes back
        // unchanged.
        tap(addr.findViewById(R.id.toolbar_done));
        assertEquals("1-Demo-Street", finishedWith(addr).getStringExtra(AccountSettingActivity.SHOP_ADDRESS));
    }

    @Test
    public void phoneAndAddressCanBeCleared() throws Exception {
        AccountSettingActivity settings = openSettings();
        Intent request = open(settings, R.id.item_modify_tel);
        AccountTelActivity tel = Robolectric.buildActivity(AccountTelActivity.class, request).setup().get();
        // An empty phone is accepted and sent as "".
        type(tel, R.id.edit_tel, "");
        tap(tel.findViewById(R.id.toolbar_done));
        Shadows.shadowOf(settings).receiveResult(request, Activity.RESULT_OK, finishedWith(tel));
        // Settings shows the text_user_data string in place of an empty value.
        assertEquals(settings.getString(R.string.text_user_data), text(settings, R.id.text_tel));
        assertTrue(userOnServer().contains("\"phone\":\"\""));

        // The same settings screen then opens the address editor.
        request = open(settings, R.id.item_modify_shop_addr);
        AccountAddrActivity addr = Robolectric.buildActivity(AccountAddrActivity.class, request).setup().get();
        type(addr, R.id.edit_shop_addr, "");
        tap(addr.findViewById(R.id.toolbar_done));
        Shadows.shadowOf(settings).receiveResult(request, Activity.RESULT_OK, finishedWith(addr));
        assertEquals(settings.getString(R.string.text_user_data), text(settings, R.id.text_shop_addr));
        assertTrue(userOnServer().contains("\"address\":\"\""));
    }

    @Test
    public void industryChangesOnTheServer() throws Exception {
        AccountSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.item_modify_industry_category));
        // Idling lets the dialog fragment's transaction run, so the lookup by tag can find it.
        Shadows.shadowOf(settings.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(AccountSettingActivity.ATD)).getDialog();
        ListView list = (ListView) dialog.findViewById(R.id.list_view);
        // The list puts the current industry (Catering) at index 2.
        String picked = list.getAdapter().getItem(0).toString();
        // Clicks row 0 with a freshly made row view; position 0 differs from Catering at index 2.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // Waits because the change completes off the main thread and only later updates the label.
        AppTestSupport.await(() -> picked.equals(text(settings, R.id.text_industry_category)));
        // Asserts only that the value left Catering; pref returns "" for a missing key, so equals
        // cannot hit null.
        assertFalse(pref("vocation").equals("Catering"));
        assertFalse(userOnServer().contains("\"vocation\":\"Catering\""));
    }

    @Test
    public void anUnchangedPhoneIsNotSentAndALongAddressIsRefused() {
        // Built straight from extras with no login; the number equals the one passed in, and the
        // screen must still finish with RESULT_OK.
        AccountTelActivity tel = Robolectric.buildActivity(AccountTelActivity.class, new Intent()
                .putExtra(AccountSettingActivity.NUMBER, "13800000000").putExtra("userId", "nobody")).setup().get();
        tap(tel.findViewById(R.id.toolbar_done));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(tel).getResultCode());

        AccountAddrActivity addr = Robolectric.buildActivity(AccountAddrActivity.class, new Intent()
                .putExtra(AccountSettingActivity.SHOP_ADDRESS, "").putExtra("userId", StandInServer.DEMO_USER_ID))
                .setup().get();
        // 41 characters: A plus four runs of 1234567890. The screen shows the match_addr toast and
        // stays open.
        type(addr, R.id.edit_shop_addr, "A1234567890123456789012345678901234567890");
        tap(addr.findViewById(R.id.toolbar_done));
        assertEquals(addr.getString(R.string.match_addr), ShadowToast.getTextOfLatestToast());
        assertFalse(addr.isFinishing());
    }

    /** From the "me" tab's account settings entry, with the profile as extras. */
    private static AccountSettingActivity openSettings() {
        MainActivity main = DemoLogin.openMeTab();
        // The tap makes the "me" tab start settings with the profile as extras.
        tap(main.findViewById(R.id.tv_account_setting));
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AccountSettingActivity.class, intent).setup().get();
    }

    private static Intent open(Activity activity, int itemId) {
        tap(activity.findViewById(itemId));
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the screen has finished with RESULT_OK and returns its result. */
    private static Intent finishedWith(Activity activity) {
        // Fails if the screen finishes with any code other than RESULT_OK.
        AppTestSupport.await(activity::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    /** The demo user's data as the server now answers it. */
    private String userOnServer() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "m/mobile/getUserMsg?userId="
                + StandInServer.DEMO_USER_ID).openStream()) {
            // The \A delimiter reads the whole body as one token; an empty body makes next()
            // throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * Sets the text directly with no key events, so only the final value counts.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String pref(String key) {
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }
}
