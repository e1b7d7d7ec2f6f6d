/*
 * Follow-up actions: clear the send-result list, refresh the group id, and refresh after a
 * release.
 */
package com.talrarex.adver.presentation.view;

/**
 * 功能：异步发送结果接口
 */
public interface WebEditView2_1 {
    void clearSendResultList();
    void reFreshGroupId();
    void refreshAfterRelease();
}
