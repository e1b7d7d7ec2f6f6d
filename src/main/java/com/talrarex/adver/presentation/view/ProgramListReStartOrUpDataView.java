/*
 * Reload and load-more callback contract for program lists.
 */
package com.talrarex.adver.presentation.view;

public interface ProgramListReStartOrUpDataView extends ReStartOrUpDataView {
}
