package com.talrarex.adver.presentation.view.fragment;

import android.util.Log;
import android.widget.SeekBar;

class EditTextActivityFragment$1 implements SeekBar.OnSeekBarChangeListener {
    final EditTextActivityFragment fragment;

    EditTextActivityFragment$1(EditTextActivityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This is the inverse of the mapping in onActivityCreated: size = progress × 1.5 + 10. For
     * example, 20 gives 40, and the ends are pinned to 10 and 160. It runs for user and
     * programmatic changes alike.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress == 0) {
            this.fragment.textSize = 10.0f;
        } else if (progress == 100) {
            this.fragment.textSize = 160.0f;
        } else {
            this.fragment.textSize = (((float) progress) * this.fragment.sizeStep) + 10.0f;
        }

        // Unit 2 is scaled pixels (sp), the same unit used when the model's size is first applied.
        this.fragment.textEditor.setTextSize(2, this.fragment.textSize);
        Log.i("develop", this.fragment.textSize + "： " + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
