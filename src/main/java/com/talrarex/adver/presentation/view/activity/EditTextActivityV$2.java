package com.talrarex.adver.presentation.view.activity;

import com.sevenheaven.iosswitch.ShSwitchView.OnSwitchStateChangeListener;

class EditTextActivityV$2 implements OnSwitchStateChangeListener {
  EditTextActivityV$2(EditTextActivityV argument) {
    this.activity = argument;
  }

  final EditTextActivityV activity;

  /**
   * Any switch change, including one set by code, marks the style as changed so that Done returns
   * a result.
   */
  @Override public void onSwitchStateChange(boolean isOn) {
    activity.styleChanged = true;
    activity.editView.setBoldText(isOn);
  }
}
