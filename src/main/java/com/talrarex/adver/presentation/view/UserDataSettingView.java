/*
 * BeanView subtype for the user-data settings screen; it adds no methods.
 */
package com.talrarex.adver.presentation.view;

public interface UserDataSettingView extends BeanView {

}
