/*
 * Loads an animation resource, attaches the caller's interpolator and listener, and starts it on
 * the view in one call.
 */
package com.talrarex.adver.presentation.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Runs an animation resource on a view with the given interpolator and listener.
 */
public class MyAnimationUtils {

    public static void startAnimation(Context context, View view, int animRes, Interpolator interpolator,
                                      Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        // Configured before startAnimation so that the interpolator and the listener apply from
        // the start, including onAnimationStart.
        animation.setInterpolator(interpolator);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
