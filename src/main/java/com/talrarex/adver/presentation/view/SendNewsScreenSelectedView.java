/*
 * LoadDataView that renders a list of ScreenListModel screens for sending news.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.ScreenListModel;

import java.util.List;

public interface SendNewsScreenSelectedView extends LoadDataView {
    void renderNewsScreens(List<ScreenListModel> hardIDList);
}
