/*
 * Send-status list on LoadDataView. It renders process entries per page index and controls
 * refreshing, the delete and resend buttons, and the empty and cleared states, and it shows errors
 * or status text. onDeleteProcess reports a deletion with its model, page index, count and error
 * code.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.DeleteProcessModel;
import com.talrarex.adver.presentation.model.model.ProgramProcessListModel;

import java.util.List;

public interface SendStatusView extends LoadDataView {
    void renderProcessList(int pageIndex, List<ProgramProcessListModel> subList2);

    void setRefreshing(boolean refreshing);

    void showDeleteButton();

    void hideDeleteButton();

    void showResendButton();

    void hideResendButton();

    void onDeleteProcess(DeleteProcessModel model, int pageIndex, int count, int errorCode);

    void showStatusError(String message);

    void clearStatusList();

    void showStatusMessage(String str_sel);

    void showStatusEmpty();

    void hideStatusEmpty();
}
