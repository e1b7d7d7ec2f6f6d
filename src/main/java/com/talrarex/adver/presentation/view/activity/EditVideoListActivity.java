/*
 * Hosts the video list editing screen. onCreate sets the layout and app bar, relabels the
 * toolbar's done text, builds the program component and, on a fresh start, adds the list fragment.
 * The fragment can then reach the component through getComponent.
 */
package com.talrarex.adver.presentation.view.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.talrarex.adver.presentation.internal.di.HasComponent;
import com.talrarex.adver.presentation.internal.di.components.DaggerProgramComponent;
import com.talrarex.adver.presentation.internal.di.components.ProgramComponent;
import com.talrarex.adver.presentation.view.fragment.EditVideoListActivityFragment;
import com.talrarex.showmaker.R;

public class EditVideoListActivity extends BaseActivity implements HasComponent {

    private ProgramComponent programComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video_list);
        setupAppBar(getString(R.string.edit_video_list_title));
        ((TextView) findViewById(R.id.toolbar_done))
                .setText(getString(R.string.edit_video_list_done));
        this.initInjector();

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new EditVideoListActivityFragment());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the screen, and the item is still passed on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getComponent returns null until this has run.
     */
    private void initInjector() {
        this.programComponent = DaggerProgramComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    public ProgramComponent getProgramComponent() {
        return programComponent;
    }

    @Override
    public Object getComponent() {
        return getProgramComponent();
    }
}
