package com.talrarex.adver.templates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class TmpProbeTest {
    @Test
    public void probe() throws Exception {
        standin.StandInServer.start().reset();
        System.out.println("PROBE early sdk=" + android.os.Build.VERSION.SDK_INT);
        System.out.println("PROBE sys=" + ClassLoader.getSystemClassLoader() + " res=" + ClassLoader.getSystemClassLoader().getResource("android/os/Build.class"));
        System.out.println("PROBE rx=" + rx.Observable.class.getClassLoader());
        System.out.println("PROBE sp=" + android.os.SystemProperties.class.getClassLoader());
        System.out.println("PROBE test=" + getClass().getClassLoader());
        for (java.lang.reflect.Method m : android.os.SystemProperties.class.getDeclaredMethods()) {
            if (m.getName().contains("native_get")) System.out.println("PROBE m=" + m);
        }
        System.out.println("PROBE login=" + com.talrarex.adver.DemoLogin.logIn());
        System.out.println("PROBE sdk=" + android.os.Build.VERSION.SDK_INT);
    }
}
