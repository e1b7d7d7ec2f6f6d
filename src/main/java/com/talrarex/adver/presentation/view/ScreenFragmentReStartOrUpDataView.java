/*
 * Reload and load-more callback contract for a screen fragment.
 */
package com.talrarex.adver.presentation.view;

public interface ScreenFragmentReStartOrUpDataView extends ReStartOrUpDataView {
}
