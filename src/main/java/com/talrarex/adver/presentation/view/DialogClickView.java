/*
 * Dialog actions: resend a program, or open the send-status list.
 */
package com.talrarex.adver.presentation.view;

public interface DialogClickView {
    //刷TV
    void reSendProgram();
    //跳转至发送状态列表
    void toSendStatusActivity();
}
