package com.talrarex.adver.presentation.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;

/**
 * Subtracts 2 to turn ListView positions into programList indexes. In select mode a tap toggles an
 * item unless a delete is in flight; otherwise rows from 2 up open the editor.
 */
class ProgramItemFragment$3 implements AdapterView.OnItemClickListener {
    final ProgramItemFragment fragment;

    ProgramItemFragment$3(ProgramItemFragment programItemFragment) {
        this.fragment = programItemFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.fragment.inSelectMode) {
            if (!this.fragment.submitting) {
                this.fragment.toggleItem(i - 2);
            }
        } else if (i >= 2) {
            this.fragment.presenter.openEditor(this.fragment.getContext(), "ProgramItemFragment", this.fragment.argument, (ProgramListBeanModel) this.fragment.programList.get(i - 2));
        }
    }
}
