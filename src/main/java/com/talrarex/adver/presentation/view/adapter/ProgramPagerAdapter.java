/*
 * Serves a two-page pager: program and news pages for one programId and helper. Both fragments are
 * created once in the constructor, and getItem returns those same instances. titles and fragments
 * are parallel arrays indexed by position, and the count comes from titles, so the two must stay
 * the same length.
 */
package com.talrarex.adver.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talrarex.adver.presentation.view.TestProgramHelp1;
import com.talrarex.adver.presentation.view.fragment.ProgramItemFragment;
import com.talrarex.adver.presentation.view.fragment.ProgramNewsItemFragment;
import com.talrarex.showmaker.R;

public class ProgramPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final Fragment[] fragments;
    private final TestProgramHelp1 helper;
    private final Context context;
    private final String programId;

    public ProgramPagerAdapter(FragmentManager fm, Context context, String programId, TestProgramHelp1 helper) {
        super(fm);

        this.titles = new String[]{ context.getString(R.string.program), context.getString(R.string.news)};
        this.context = context;
        this.programId = programId;
        this.helper = helper;
        // The order matches titles: index 0 is the program page, index 1 is the news page.
        this.fragments = new Fragment[]{ProgramItemFragment.newInstance(this.programId, this.helper), ProgramNewsItemFragment.newInstance(this.programId, this.helper)};
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 throws an array index exception.
        return this.fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
