package com.talrarex.adver.presentation.view.adapter;

import android.content.Intent;
import android.view.View;

import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.view.activity.TestProgramListActivity;

/**
 * Opens TestProgramListActivity for the clicked screen with its name and teid as extras. The model
 * is the one captured at bind time.
 */
class CardAdapter$1 implements View.OnClickListener {
    final CardAdapter adapter;

    final ScreenListModel model;

    CardAdapter$1(CardAdapter adapter, ScreenListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Intent intent = TestProgramListActivity.createIntent(adapter.context);
        intent.putExtra("name", model.getName());
        intent.putExtra("teid", model.getTeid());
        // Started from the adapter's context as given.
        adapter.context.startActivity(intent);
    }
}
