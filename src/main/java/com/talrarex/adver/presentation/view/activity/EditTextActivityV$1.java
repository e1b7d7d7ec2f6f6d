package com.talrarex.adver.presentation.view.activity;

import android.widget.SeekBar;

import com.talrarex.adver.presentation.util.EditTextUtils;

class EditTextActivityV$1 implements SeekBar.OnSeekBarChangeListener {
  EditTextActivityV$1(EditTextActivityV argument) {
    this.activity = argument;
  }

  final EditTextActivityV activity;

  /**
   * Progress is alpha from 0 to 255, and the label truncates: 128 shows "50%". The text colour is
   * read back after setAple so it combines the new alpha with the current colour.
   */
  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    activity.opacityChanged = true;
    activity.alpTextv.setText((int) ((progress * 1.0 / 255.0) * 100) + "%");

    String aple = EditTextUtils.toAlphaString(progress);
    activity.touchFramelayout.setAple(aple);
    activity.editView.setTextColor(activity.touchFramelayout.getColor());
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
