/*
 * Reload and load-more callback contract for screen settings.
 */
package com.talrarex.adver.presentation.view;

public interface ScreenSettingReStartOrUpDataView extends ReStartOrUpDataView {
}
