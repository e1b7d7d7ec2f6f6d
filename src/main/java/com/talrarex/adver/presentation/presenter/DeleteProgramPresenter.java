/*
 * Deletes a list of programs one at a time by reusing a single injected use case, and starts each
 * deletion only after the previous one reports success. deleteProgram stores the terminal id, the
 * user and the list, then setCurrentDel starts the deletion at currentDel. A DeleteSubscriber is
 * bound to that index and either reports progress and moves on, or stops the chain and reports the
 * failure. All progress and results go to ProgramListView, which must be set before deleteProgram
 * is called.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetDeleteProgram;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.view.ProgramListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DeleteProgramPresenter implements Presenter {
    private final UseCase getDeleteProgram;
    private ProgramListView programListView;
    /**
     * Holds the caller's list object itself, so destroy clears the caller's list too.
     */
    private List<ProgramListBeanModel> list;
    private String teid;
    private String userId;
    private int currentDel;
    private int count;
    private List<String> programNames;

    @Inject
    public DeleteProgramPresenter(@Named("deleteProgram") UseCase getDeleteProgram) {
        this.getDeleteProgram = getDeleteProgram;
    }

    public void setView(ProgramListView programListView) {
        this.programListView = programListView;
    }

    /**
     * 删除节目
     */
    public void deleteProgram(String teid, List<ProgramListBeanModel> data, String userId) {
        this.list = data;
        this.teid = teid;
        this.userId = userId;
        count = data.size();
        currentDel = 0;
        if (programNames == null) {
            programNames = new ArrayList<>();
        }
        setCurrentDel();
    }

    /**
     * The injected "deleteProgram" use case must be a GetDeleteProgram, or the cast throws
     * ClassCastException. Its inputs are overwritten for each program, and it is unsubscribed
     * before every new execute.
     */
    private void setCurrentDel() {
        ((GetDeleteProgram) getDeleteProgram).setData(teid, list.get(currentDel).getProgramName(), userId);
        getDeleteProgram.unsubscribe();
        getDeleteProgram.execute(new DeleteSubscriber(currentDel));
        // The increment comes after execute, so the subscriber keeps the index of the program it
        // is deleting while currentDel already points at the next one.
        currentDel++;
    }

    public void delUnsubscribe() {
        if (getDeleteProgram != null)
            getDeleteProgram.unsubscribe();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Clears the list and the names and unsubscribes the use case. Any callback that arrives after
     * this would find a null view and list.
     */
    @Override
    public void destroy() {
        this.programListView = null;
        if (list != null) list.clear();
        if (programNames != null) programNames.clear();
        programNames = null;
        list = null;
        getDeleteProgram.unsubscribe();
    }

    class DeleteSubscriber extends DefaultSubscriber<Common> {
        private final int i;

        public DeleteSubscriber(int i) {
            this.i = i;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            programListView.errerProgramResult(e.getMessage());
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            // Success is errorCode 0. The fourth argument is the count deleted so far, for example
            // 2 once index 1 finishes.
            if (common != null && common.errorCode == 0) {  // 删除成功
                programListView.delProgramEnd(true, list.get(i).getProgramName(), common.errorCode, i + 1);
                // With 3 programs, success on index 2 equals size minus 1, so the final result is
                // reported and no further deletion starts.
                if (i == list.size() - 1) {
                    programListView.deleteProgramResult();
                } else {
                    setCurrentDel();
                }
            }else{
                // Any failure stops the chain. A null response is reported with error code 1.
                programListView.delProgramEnd(false,"", common !=null?common.errorCode:1, 0);
            }
        }
    }
}
