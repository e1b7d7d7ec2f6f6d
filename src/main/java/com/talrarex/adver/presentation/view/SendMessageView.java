/*
 * Message-sending view: renders recipient group names and IDs, toggles progress, and finishes the
 * send.
 */
package com.talrarex.adver.presentation.view;

import java.util.List;

public interface SendMessageView {
    void finishSend();

    void renderRecipients(List<String> groupNames, List<String> groupIDs);

    void hideSendProgress();

    void showSendProgress();

}
