/*
 * Screen-refresh callbacks: screen data by position, and program progress with a status model.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.ReFreshStatusModel;

public interface ReFreshScreenView {
    void screenData(String result, int position);
    void progreamProgress(String result, ReFreshStatusModel model);
}
