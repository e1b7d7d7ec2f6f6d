package com.talrarex.adver.screens;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.presentation.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrProbeTest {
    @Test
    public void probe() {
        AppTestSupport.server();
        System.out.println("SDK=" + android.os.Build.VERSION.SDK_INT);
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("OK");
    }
}
