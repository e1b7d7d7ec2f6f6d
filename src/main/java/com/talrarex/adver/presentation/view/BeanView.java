/*
 * Callbacks that report a user-data result by position, or an error message.
 */
package com.talrarex.adver.presentation.view;

public interface BeanView {
    void resultSetUserData(int position);

    void errerResult(String message);
}
