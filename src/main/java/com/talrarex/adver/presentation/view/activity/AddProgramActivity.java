package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.view.fragment.BoughtTemplateFragment;
import com.talrarex.adver.presentation.view.fragment.ProgramFragment;
import com.talrarex.showmaker.R;

/**
 * Adds a program to one screen: hosts ProgramFragment (store and my templates) with the source
 * "AddProgramActivity" and the screen's teid, so a template opened from here goes through the web
 * editor and is published to this screen.
 */
public class AddProgramActivity extends BaseActivity implements BoughtTemplateFragment.TemplateListListener {

    public static Intent getCallingIntent(Context context, String teid) {
        Intent intent = new Intent(context, AddProgramActivity.class);
        intent.putExtra("teid", teid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        setContentView(R.layout.activity_add_program);

        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            addFragment(R.id.add_program_fragment,
                    ProgramFragment.newInstance("AddProgramActivity", getIntent().getStringExtra("teid")));
        }
    }
}
