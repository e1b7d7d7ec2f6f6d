/*
 * Runs a program list screen. It loads the list for a teid and user, renders it, then fetches the
 * current program, and it deletes a chosen set of programs one at a time. Each use case is
 * unsubscribed before execute, which drops the earlier subscription before the new one starts.
 * Subscribers check that view is still set because onDestroy nulls it while requests may still be
 * running. Deletion is a chain: each successful delete starts the next one up to the last index,
 * and any failure ends the chain.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.domain.DataProgramList;
import com.talrarex.adver.domain.exception.DefaultErrorBundle;
import com.talrarex.adver.domain.exception.ErrorBundle;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetCurrentProgram;
import com.talrarex.adver.domain.interactor.GetDeleteProgram;
import com.talrarex.adver.domain.interactor.GetProgramList;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.exception.ErrorMessageFactory;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ProgramItemView;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.showmaker.R;

import java.util.Collection;
import java.util.List;

public class ProgramItemPresenter {
    String teid;
    String userId;
    ProgramItemView view;
    private final UseCase programListUseCase;
    private final UseCase currentProgramUseCase;
    private UseCase deleteProgramUseCase;
    final ProgramModelDataMapper modelMapper;
    /**
     * Position of the next program to delete in programList. It moves forward right after each
     * delete is started.
     */
    private int index;
    /**
     * Programs chosen for deletion, kept from startDeleting so subscribers can read names by
     * index. It is cleared and dropped in onDestroy.
     */
    List<ProgramListBeanModel> programList;

    public ProgramItemPresenter(UseCase pListUC,
                                UseCase cpUC,
                                UseCase dpUC,
                                ProgramModelDataMapper mapper) {
        this.programListUseCase = pListUC;
        this.currentProgramUseCase = cpUC;
        this.deleteProgramUseCase = dpUC;
        this.modelMapper = mapper;
    }

    public void openEditor(Context context, String useCode, String teid, ProgramListBeanModel p) {
        // Only a canEdit value of exactly 1 opens the editor activity, which gets the whole
        // program as a Serializable plus its name and teid. Any other value shows a toast.
        if(1 == p.getCanEidt()) {
            Intent mIntent = WebActivity2.getCallingIntent(context,useCode);
            Bundle bundle = new Bundle();
            bundle.putSerializable("program", p);
            mIntent.putExtras(bundle);
            Log.e("ScreenSAy"," getProgramName=pl=="+p.getProgramName());
            mIntent.putExtra("programName",p.getProgramName());
            mIntent.putExtra("teid", teid);
            context.startActivity(mIntent);
        } else {
            ToastUtils.setToastToShow(
                    context,
                    context.getString(R.string.program_can_not_edit));
        }
    }

    void showErrorMessage(ErrorBundle errorBundle) {
        String errorMessage = ErrorMessageFactory.create(view.context(),
                errorBundle.getException());
        view.showError(errorMessage);
    }


    public void onStart() {}

    public void onStop() {

    }

    /**
     * Each resume resets the view to its empty state and clears the programs shown before a
     * reload.
     */
    public void onResume() {
        if(view != null) {
            view.showProgramEmpty();
            view.clearPrograms();
        }
    }

    public void onPause() {
        if(view != null) {
            view.hideProgramEmpty();
        }
    }

    /**
     * Releases every use case and the view. Subscriber callbacks that arrive later find view null
     * and change nothing on screen.
     */
    public void onDestroy() {
        programListUseCase.unsubscribe();
        currentProgramUseCase.unsubscribe();

        if (deleteProgramUseCase != null) {
            deleteProgramUseCase.unsubscribe();
        }

        if (programList != null) {
            programList.clear();
            programList = null;
        }

        view = null;
    }

    public void setView(ProgramItemView program) {
        this.view = program;
    }

    public void loadProgramList(String userId, String teid) {
        this.userId = userId;
        this.teid = teid;
        Log.e("loadItemProgram","=====teid=="+teid + " userId="+userId);
        if (view != null) {
            Log.e("loadItemProgram","=====loadProgramList==");
            view.hideRetry();
            view.loadMorePrograms();
            view.showLoading();
        }
        // The fields, not just the arguments, are set first because the list subscriber reads them
        // to start the current-program request.
        loadProgramListData(this.userId, this.teid);
    }

    private void loadProgramListData(String userId, String teid) {
        ((GetProgramList) this.programListUseCase).setParams(teid, this.userId);
        this.programListUseCase.unsubscribe();
        this.programListUseCase.execute(new ProgramListDataSubscriber(this));
    }

    /**
     * members must hold at least one program, because the first delete reads entry 0 at once. The
     * list is stored by reference, not copied.
     */
    public void startDeleting(String teid, List<ProgramListBeanModel> members, String userId) {
        this.programList = members;
        this.teid = teid;
        this.userId = userId;

        members.size();
        index = 0;

        deleteNextProgram();
    }

    /**
     * Starts deleting programList[index] and moves index forward. The subscriber keeps the index
     * it was created with, so its report names the program that was actually sent even though the
     * field has already advanced.
     */
    final void deleteNextProgram() {
        ((GetDeleteProgram)deleteProgramUseCase).setParams(teid, programList.get(index).getProgramName(), userId);
        deleteProgramUseCase.unsubscribe();
        deleteProgramUseCase.execute(new DeleteSubscriber(this, index));
        index++;
    }

    public void loadCurrentProgram(String teid, String userId) {
        ((GetCurrentProgram) currentProgramUseCase).setParams(teid, userId);
        currentProgramUseCase.unsubscribe();
        currentProgramUseCase.execute(new GetCurrentProgramSubscriber(this));
    }

    public void releaseDeleteUseCase() {
        if (deleteProgramUseCase != null) {
            deleteProgramUseCase.unsubscribe();
        }
    }

    private class ProgramListDataSubscriber extends DefaultSubscriber<DataProgramList> {
        final ProgramItemPresenter presenter;

        ProgramListDataSubscriber(ProgramItemPresenter presenter){
            this.presenter = presenter;
        }

        public void onCompleted() {
            super.onCompleted();
        }

        public void onError(Throwable e) {
            super.onError(e);
            if (presenter.view != null) {

                presenter.view.showRetry();
                presenter.view.hideLoading();
                presenter.showErrorMessage(new DefaultErrorBundle((Exception) e));
                Log.e("ProgramItemPresenter","==ProgramListDataSubscriber===onError=="+e.getMessage());
            }
        }

        public void onNext(DataProgramList programList) {
            super.onNext(programList);
            if (presenter.view == null) {
                return;
            }

            if (programList != null ) {
                Log.e("ProgramItemPresenter","==ProgramListDataSubscriber===onNext=="+programList.errorCode);
                if (programList.errorCode == 0) {
                    presenter.view.hideLoading();
                    presenter.view.hideRetry();
                    Collection<ProgramListBeanModel> programModels = presenter.modelMapper.mapProgramDetails(programList.getList());
                    Log.e("loadItemProgram","=====onNext=="+programList.errorCode);
                    presenter.view.renderPrograms(programList.errorCode, programModels);

                    // The current program is fetched only after a successful list, and only when
                    // both ids were set by loadProgramList or startDeleting.
                    if (presenter.teid != null && presenter.userId != null)
                        presenter.loadCurrentProgram(presenter.teid, presenter.userId);
                } else if (programList.errorCode == 3003 || programList.errorCode == 3005 || programList.errorCode == 3006 || programList.errorCode == 3007 || programList.errorCode == 3008) {
                    // These codes report failure without offering retry. Every other non-zero
                    // code, in the branch below, does offer retry.
                    presenter.view.hideLoading();
                    presenter.view.hideRetry();
                    presenter.view.onProgramResult(false, programList.errorCode);
                }
                else {
                    presenter.view.hideLoading();
                    presenter.view.showRetry();
                    presenter.view.onProgramResult(false, programList.errorCode);
                }
            } else {
                // A null response is handled like a failure with retry, but no result code is
                // reported.
                presenter.view.hideLoading();
                presenter.view.showRetry();
            }
        }
    }

    private final class GetCurrentProgramSubscriber extends DefaultSubscriber<DataCurrentProgram> {
        final ProgramItemPresenter presenter;

        GetCurrentProgramSubscriber(ProgramItemPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (presenter.view != null) {
                presenter.showErrorMessage(new DefaultErrorBundle((Exception) e));
            }
        }

        @Override
        public void onNext(DataCurrentProgram program) {
            super.onNext(program);

            // Only a successful response is shown; a non-zero code is ignored.
            if (program != null && (program.errorCode == 0)) {
                if (presenter.view != null)
                    presenter.view.showCurrentProgram(program);
            }
        }
    }

    private class DeleteSubscriber extends DefaultSubscriber<Common> {
        final ProgramItemPresenter presenter;
        private final int index;

        public DeleteSubscriber(ProgramItemPresenter presenter, int index) {
            this.presenter = presenter;
            this.index = index;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (presenter.view != null) {
                presenter.view.showProgramError(e.getMessage());
            }
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);

            if (presenter.view == null) {
                return;
            }

            if (common != null && (common.errorCode == 0)) {
                // The last argument is the count of successful deletes so far. Index 0 reports 1,
                // so three programs give 1, 2, 3.
                presenter.view.onProgramPageResult(true, presenter.programList.get(index).getProgramName(),common.errorCode,index + 1);

                // After the last program the list is refreshed. Otherwise the next delete starts
                // from this callback, so deletes never overlap.
                if (index == presenter.programList.size() - 1)
                    presenter.view.finishProgramRefresh();
                else {
                    presenter.deleteNextProgram();
                }
            } else if(common != null){
                // A failed delete reports its code with an empty name and count 0. The chain stops
                // there, so the remaining programs are not deleted.
                presenter.view.onProgramPageResult(false, "", common.errorCode, 0);
            }
        }
    }

}
