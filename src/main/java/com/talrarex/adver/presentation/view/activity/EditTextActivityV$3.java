package com.talrarex.adver.presentation.view.activity;

import com.sevenheaven.iosswitch.ShSwitchView.OnSwitchStateChangeListener;

class EditTextActivityV$3 implements OnSwitchStateChangeListener {
  EditTextActivityV$3(EditTextActivityV argument) {
    this.activity = argument;
  }

  final EditTextActivityV activity;

  /**
   * Marks the style as changed and applies or removes the shadow to match the switch.
   */
  @Override public void onSwitchStateChange(boolean isOn) {
    activity.styleChanged = true;
    if (isOn) {
      activity.editView.setShadowText();
    } else {
      activity.editView.hideShadowText();
    }
  }
}
