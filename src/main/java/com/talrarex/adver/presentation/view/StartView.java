/*
 * Startup view: sets the logged-out state and supplies a start-data string.
 */
package com.talrarex.adver.presentation.view;

public interface StartView extends LoadDataView {
    void setLoginState(boolean isLogout);

    String getStartData();
}
