/*
 * Paged program list on LoadDataView. It renders ProgramListBeanModel items per page index and
 * manages refresh, load-more, empty and cleared states. It reports overall results, and per-page
 * results with failure text and a code, and shows the program currently playing from a
 * DataCurrentProgram.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;

import java.util.Collection;

public interface ProgramItemView extends LoadDataView {
    void renderPrograms(int pageIndex,Collection<ProgramListBeanModel> programListBeanModels);
    void loadMorePrograms();
    void finishProgramRefresh();
    void showProgramError(String message);
    void showProgramEmpty();
    void hideProgramEmpty();
    void clearPrograms();
    void onProgramResult(boolean success, int code);
    void onProgramPageResult(boolean success, String failedResult, int failedCode, int pageIndex);
    void showCurrentProgram(DataCurrentProgram model);
}
