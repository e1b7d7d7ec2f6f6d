package com.talrarex.adver;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.showmaker.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import standin.StandInServer;

/**
 * Logs in through the login screen, as a user would: types the account and password, taps
 * "log in" and waits until the screen has opened the next one. tap() clicks the way a user does.
 */
public final class DemoLogin {

    private DemoLogin() {
    }

    /** Logs in as the stand-in's demo user; returns the intent that opens MainActivity. */
    public static Intent logIn() {
        return logIn(StandInServer.DEMO_USER, StandInServer.DEMO_PASSWORD);
    }

    public static Intent logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_user)).setText(account);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
        tap(login.findViewById(R.id.tv_login));
        AppTestSupport.await(login::isFinishing);
        return Shadows.shadowOf(login).getNextStartedActivity();
    }

    /** Logs in as demo and opens MainActivity on its "me" tab. */
    public static MainActivity openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn()).setup().get();
        tap(main.findViewById(R.id.tab_me));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Clicks a view and lets the main looper run, as a frame would: ButterKnife's click listeners
     * drop every click until the frame after the last one (a shared flag, which a test that ends
     * before that frame leaves set for the tests after it).
     */
    public static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
