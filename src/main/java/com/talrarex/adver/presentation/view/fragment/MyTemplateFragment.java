/*
 * Hosts a two-tab pager of bought and starred templates and relays star changes between the tabs
 * and an outer listener. The root view is inflated once and kept, and the pager is set up only on
 * the first onViewCreated; the pager adapter creates each page with this fragment as its listener
 * and the current filter values. Star changes from either page are passed to the listener and
 * applied to the other page. Becoming visible triggers a one-time preload of the bought page, and
 * being hidden asks the starred page to check its bottom state. setFilter only affects pages
 * created after it is called.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.widget.LazyViewPager;
import com.talrarex.showmaker.R;

public class MyTemplateFragment extends BaseFragment implements View.OnClickListener,
        BoughtTemplateFragment.BoughtTemplateListener, StarredTemplateFragment.StarredTemplateListListener {
    private View rootView;
    private LazyViewPager viewPager;
    private TabLayout tabLayout;
    private boolean pagerInitialized = false;
    private boolean preloaded = false;
    private MyTemplateListener listener;
    BoughtTemplateFragment boughtFragment;
    StarredTemplateFragment starredFragment;
    String filterName;
    String filterValue;

    private void initViewPager() {
        viewPager = (LazyViewPager) rootView.findViewById(R.id.viewpager_my_template);
        viewPager.init(getChildFragmentManager(), this);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout_sort);
    }

    /**
     * The adapter is set before the tabs are linked to the pager, and the flag stops a second
     * setup when the kept view is shown again.
     */
    private void setupPager() {
        initViewPager();
        viewPager.setAdapter(new HorizontalPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setFirstPositionCurrentItem();
        pagerInitialized = true;
    }

    class HorizontalPagerAdapter extends FragmentPagerAdapter {
        /**
         * The tab count follows this array: position 0 is the bought page and any other position
         * is the starred page.
         */
        int[] titles = {R.string.already_buy, R.string.already_star};

        public HorizontalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * FragmentPagerAdapter calls getItem only for a page not already in the fragment manager,
         * so these fields hold the most recently created pages.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                boughtFragment = new BoughtTemplateFragment();
                boughtFragment.setListener(MyTemplateFragment.this);
                boughtFragment.setTemplateIds(filterName, filterValue);
                return boughtFragment;
            } else {
                starredFragment = new StarredTemplateFragment();
                starredFragment.setListener(MyTemplateFragment.this);
                starredFragment.setFilter(filterName, filterValue);
                return starredFragment;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            Resources res = getResources();
            // The modulo keeps the index within the two titles; if no resources are returned the
            // title is empty.
            return res != null ? res.getString(titles[position % titles.length]) : "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void onTemplateSelected(StoreTemplateModel template, boolean isStarred) {
        // Expects listener to be set. The starred page is updated only once it has been created.
        listener.onStarChanged(template.getModelId(), isStarred);
        if (starredFragment != null) {
            starredFragment.addOrRemoveTemplate(template, isStarred);
        }
    }

    /**
     * 星标改变回调
     */
    public interface MyTemplateListener {
        void onStarChanged(String templateId, boolean starred);
    }

    public MyTemplateFragment() {
        super();
    }

    public void setListener(MyTemplateListener listener) {
        this.listener = listener;
    }


    public void setFilter(String name, String value) {
        filterName = name;
        filterValue = value;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the first inflated view keeps the pager already set up inside it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_template, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!pagerInitialized) {
            setupPager();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The preload runs at most once, and preloaded is set only once the bought page exists, so
        // a visible hint that comes earlier is retried on a later one.
        if (isVisibleToUser && isVisible() && !preloaded) {
            Log.i("预加载", "My");
            if (boughtFragment != null) {
                boughtFragment.onTemplateLoad();
                preloaded = true;
            }
        }
        // When this fragment is hidden, the starred page drops the templates unstarred meanwhile.
        if (!isVisibleToUser || !isVisible()) {
            if (starredFragment != null) {
                starredFragment.checkBottomStateIfVisible();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStarredChanged(String templateId, boolean isStarred) {
        Log.i("starred", templateId + ":" + isStarred);
        // Both boughtFragment and listener must be set by the time the starred page reports a
        // change; the bought page's check state is updated first.
        boughtFragment.setItemChecked(templateId, isStarred);
        listener.onStarChanged(templateId, isStarred);
    }

    /**
     * Applies a star change made elsewhere to both pages; a null model is ignored, and both pages
     * must already have been created.
     */
    public void updateTemplate(StoreTemplateModel model, boolean starred) {
        if (model != null) {
            boughtFragment.setItemChecked(model.getModelId(), starred);
            starredFragment.addOrRemoveTemplate(model, starred);
        }

    }
}
