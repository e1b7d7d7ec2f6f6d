package com.talrarex.adver.presentation.view.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager of fragment pages that load lazily: each page loads in setUserVisibleHint once it
 * is visible. The pager hint can come before a page has its view, so after init the pager hints
 * the page again once it is shown (on setFirstPositionCurrentItem for page 0, and on every page
 * change), while the host fragment itself is visible to the user.
 */
public class LazyViewPager extends ViewPager {

    private FragmentManager fragmentManager;
    private Fragment host;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** fragmentManager is the one the pages' adapter uses; host is the fragment holding the pager. */
    public void init(FragmentManager fragmentManager, Fragment host) {
        this.fragmentManager = fragmentManager;
        this.host = host;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                hintVisible(position);
            }
        });
    }

    public void setFirstPositionCurrentItem() {
        setCurrentItem(0, false);
        post(new Runnable() {
            @Override
            public void run() {
                hintVisible(0);
            }
        });
    }

    private void hintVisible(int position) {
        if (fragmentManager == null || getAdapter() == null) {
            return;
        }
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<item id>".
        Fragment page = fragmentManager.findFragmentByTag("android:switcher:" + getId() + ":" + position);
        if (page != null && page.isVisible() && host.getUserVisibleHint()) {
            page.setUserVisibleHint(true);
        }
    }
}
