/*
 * Hosts a StoreTemplateFragment page and a MyTemplateFragment page in a LazyViewPager, kept in
 * step with a two-segment tab bar. Each page reports to this fragment through its listener
 * interface, and this fragment relays the event to the other page. A checked store template
 * updates the second page, and a star change updates the first page. The root view is kept across
 * view recreation, and the adapter and tabs are set up only when the view was freshly inflated.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.widget.LazyViewPager;
import com.talrarex.showmaker.R;

public class ProgramFragment extends BaseFragment implements MyTemplateFragment.MyTemplateListener, StoreTemplateFragment.StoreTemplateListener {

    private final String tag = "ProgramFragment";

    private View rootView;
    public boolean reused;

    /**
     * source is stored under the key "AddProgramActivity" and compared with that same text in
     * onCreateView to decide whether the back button shows; both pages also receive source and
     * teId.
     */
    public static ProgramFragment newInstance(String source, String teId) {
        ProgramFragment programFragment = new ProgramFragment();
        Bundle bundle = new Bundle();
        bundle.putString("AddProgramActivity", source);
        bundle.putString("ARGUMENT_TEID", teId);
        programFragment.setArguments(bundle);
        return programFragment;
    }

    @Bind(R.id.template_tablayout)
    SegmentTabLayout tabLayout;
    @Bind(R.id.template_viewpager)
    LazyViewPager viewPager;
    @Bind(R.id.program_img_back)
    ImageView backButton;

    MyTemplateFragment myFragment;
    StoreTemplateFragment storeFragment;

    public String source;
    public String teId = "";

    /**
     * 初始化tab和ViewPager
     */
    private void initTabs() {
        // Title order must match the adapter: position 0 is the store page and 1 the "my" page,
        // because tab and page positions are used as each other's indices.
        String[] titles = new String[] {
                getString(R.string.template_store),
                getString(R.string.template_my)
        };
        tabLayout.setTabData(titles);
        // Tab taps move the pager and page changes move the tab, so both show the same position.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                Log.i(tag, "onTabSelect:" + position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                Log.i(tag, "onPageSelected:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onTemplateChecked(StoreTemplateModel storeTemplateModel, boolean isStar) {
        // myFragment is assigned in instantiateItem for page 1, so this depends on the pager having
        // created or restored that page.
        myFragment.updateTemplate(storeTemplateModel, isStar);
    }

    @Override
    public void onStarChanged(String id, boolean isStar) {
        // storeFragment is assigned in instantiateItem for page 0.
        storeFragment.setTemplateChecked(id, isStar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance; source is later used with equals, so it must not be
        // null.
        source = getArguments().getString("AddProgramActivity");
        teId = getArguments().getString("ARGUMENT_TEID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On view recreation the stored root, with its pager and tabs already set up, is returned
        // as is; reused records which case happened.
        rootView = inflateOrReuse(inflater, container, rootView, R.layout.fragment_program);
        ButterKnife.bind(this, rootView);
        // The back button is made visible only for that source; otherwise it keeps the visibility
        // set in the layout.
        if (source.equals("AddProgramActivity")) {
            backButton.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused root already has its adapter and tab listeners, so setting them again is
        // skipped.
        if (reused) return;
        viewPager.setAdapter(new TabPageIndicatorAdapter(getChildFragmentManager()));
        initTabs();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, but rootView is kept, and the next onCreateView binds
        // the fields again against it.
        ButterKnife.unbind(this);
    }

    /**
     * With no earlier view it inflates a new one without attaching it to the parent; otherwise it
     * returns the earlier view. In both cases it sets reused, which onViewCreated reads.
     */
    public View inflateOrReuse(LayoutInflater inflater, ViewGroup parent, View olderView, int resourceId) {
        View view;
        if (olderView == null) {
            //init
            reused = false;
            view = inflater.inflate(resourceId, parent, false);
        } else {
            reused = true;
            view = olderView;
        }
        return view;
    }

    @OnClick(R.id.program_img_back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    /**
     * FragmentPagerAdapter keeps its pages in the child fragment manager, so after a restore
     * getItem may not run, and instantiateItem is where the page fields and listeners are set
     * again.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        int[] titleIds = new int[] {
                R.string.template_store,
                R.string.template_my
        };

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titleIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment already held by the manager or a new one from getItem;
            // handling both here keeps storeFragment and myFragment pointing at the live pages.
            Object item = super.instantiateItem(container, position);
            if (item instanceof StoreTemplateFragment) {
                storeFragment = (StoreTemplateFragment) item;
                storeFragment.setTemplateListener(ProgramFragment.this);
            } else if (item instanceof MyTemplateFragment) {
                myFragment = (MyTemplateFragment) item;
                myFragment.setListener(ProgramFragment.this);
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    storeFragment = new StoreTemplateFragment();
                    storeFragment.setTemplateListener(ProgramFragment.this);
                    // Each page receives the same source and teId that came from the arguments.
                    storeFragment.setPageInfo(source, teId);
                    fragment = storeFragment;
                    break;
                case 1:
                    myFragment = new MyTemplateFragment();
                    myFragment.setListener(ProgramFragment.this);
                    myFragment.setFilter(source, teId);
                    fragment =  myFragment;
                    break;
                default:
                    // Only positions 0 and 1 exist, matching getCount of 2.
                    throw new RuntimeException("no such item");
            }
            return fragment;
        }
    }
}
