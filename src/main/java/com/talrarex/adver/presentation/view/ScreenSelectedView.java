/*
 * Receives the selected screens with a count, and a single screen selection together with its
 * group name.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.model.model.ScreenListSelectModel;

import java.util.List;

public interface ScreenSelectedView {

    void renderSelectedScreens(List<ScreenListModel> hardIDList, int num);
    void onScreenSelected(ScreenListSelectModel item, String groupName);
}
