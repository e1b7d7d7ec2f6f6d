/*
 * Loads a user's screen list through three use cases and reports results to a ScreenListView.
 * loadScreenListByUser fetches and maps the list, then requests the current program of each screen
 * whose status is 1, one after another, each request chained from the previous subscriber's
 * onNext, and renders the whole list only after the last answer. queryScreenStates instead checks
 * each given teid's state and, for a non-zero state, follows up with a current-program request,
 * reporting each result to the view separately. The subscribers read and write the presenter's
 * screenModels and activeScreenModels, and destroy unsubscribes all three use cases and detaches
 * the view.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.domain.DataGetScreenState;
import com.talrarex.adver.domain.DataScreenList;
import com.talrarex.adver.domain.ScreenListBean;
import com.talrarex.adver.domain.exception.DefaultErrorBundle;
import com.talrarex.adver.domain.exception.ErrorBundle;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetCurrentProgram;
import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.GetScreenState;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.exception.ErrorMessageFactory;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;
import com.talrarex.adver.presentation.model.model.CurrentProgramModel;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.model.model.ScreenStateModel;
import com.talrarex.adver.presentation.view.ScreenListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScreenListPresenter {
    /**
     * Every mapped screen from the last list fetch; CurrentProgramSubscriber updates entries in
     * place and the whole collection is rendered.
     */
    public Collection<ScreenListModel> screenModels = null;
    /**
     * Subset of screenModels with status 1, in list order; the sequential program loading walks it
     * by index.
     */
    public List<ScreenListModel> activeScreenModels = null;
    private final UseCase screenListUseCase;
    /**
     * Package-visible so GetScreenStateSubscriber can reuse it for follow-up requests; the list
     * chain and the per-teid requests share this one use case.
     */
    final UseCase currentProgramUseCase;
    private final UseCase screenStateUseCase;
    private final ScreenModelDataMapper mapper;

    ScreenListView view;

    /**
     * Saved by loadScreenListByUser and used for every chained current-program request.
     */
    private String userId;

    /**
     * The use cases must be a GetScreenList, a GetCurrentProgram and a GetScreenState in that
     * order, because the methods cast each field to that type before setting parameters.
     */
    public ScreenListPresenter(UseCase useCase, UseCase currentProgramCase,
                               UseCase screenStateUseCase,
                               ScreenModelDataMapper mapper) {
        this.screenListUseCase = useCase;
        this.currentProgramUseCase = currentProgramCase;
        this.screenStateUseCase = screenStateUseCase;
        this.mapper = mapper;
    }

    public void setView(ScreenListView view) {
        this.view = view;
    }


    public void onStart() {

    }

    public void loadScreenListByUser(String userId) {
        this.userId = userId;
        loadScreenList(userId);
    }

    /**
     * Unlike loadCurrentProgram this neither unsubscribes first nor touches the list; the
     * subscriber has no screen state, so the result goes to loadCurrnetProgramEnd.
     */
    public void loadCurrentProgramByTeid(String userId, String teid) {
        ((GetCurrentProgram) this.currentProgramUseCase).setParams(teid, userId);
        this.currentProgramUseCase.execute(new GetCurrentProgramSubscriber(this, teid, null));
    }

    /**
     * One use case serves every teid, with params set right before each execute; an empty list
     * sends nothing.
     */
    public void queryScreenStates(List<String> teidStrings, String userId) {
        for (String teid : teidStrings) {
            ((GetScreenState) this.screenStateUseCase).setParams(userId, teid);
            this.screenStateUseCase.execute(new GetScreenStateSubscriber(this, teid, userId));
        }
    }

    public void onStop() {
    }

    /**
     * Unsubscribing ends pending use-case work; subscriber callbacks that check view skip the view
     * once it is null.
     */
    public void destroy() {
        this.screenListUseCase.unsubscribe();
        this.screenStateUseCase.unsubscribe();
        this.currentProgramUseCase.unsubscribe();
        this.view = null;
    }

    /**
     * Copies display fields only; errorCode is not carried over, so callers pass it to the view
     * separately.
     */
    private CurrentProgramModel toCurrentProgramModel(DataCurrentProgram currentProgram) {
        CurrentProgramModel currentProgramModel = new CurrentProgramModel();
        currentProgramModel.setRet(currentProgram.getRet());
        currentProgramModel.setName(currentProgram.getName());
        currentProgramModel.setCanEidt(currentProgram.getCanEidt());
        currentProgramModel.setImgurl(currentProgram.getImgurl());
        currentProgramModel.setLength(currentProgram.getLength());
        currentProgramModel.setProgramName(currentProgram.getProgramName());
        return currentProgramModel;
    }

    /**
     * Returns null for null input. Missing or empty state and ret become 0; other strings go
     * through Integer.parseInt, so "2" becomes 2 and a non-numeric value throws
     * NumberFormatException.
     */
    private ScreenStateModel toScreenStateModel(DataGetScreenState dataGetScreenState) {
        ScreenStateModel screenState = null;
        if (dataGetScreenState != null) {
            screenState = new ScreenStateModel();
            screenState.errorCode = dataGetScreenState.errorCode;
            screenState.msg = dataGetScreenState.msg;
            screenState.result = dataGetScreenState.result;

            if (dataGetScreenState.state != null && !dataGetScreenState.state.equals("")) {
                screenState.state = Integer.parseInt(dataGetScreenState.state);
            } else {
                screenState.state = 0;
            }

            if (dataGetScreenState.ret != null && !dataGetScreenState.ret.equals("")) {
                screenState.ret = Integer.parseInt(dataGetScreenState.ret);
            } else {
                screenState.ret = 0;
            }
        }
        return screenState;
    }

    /**
     * Does nothing without a view, since the message factory needs the view's context.
     */
    private void showError(ErrorBundle error) {
        if (this.view == null) return;
        String errorMessage = ErrorMessageFactory.create(this.view.context(), error.getException());
        this.view.showError(errorMessage);
    }

    final void hideLoading() {
        if (this.view != null) {
            this.view.hideLoading();
        }
    }

    final void showRetry() {
        if (this.view != null) {
            this.view.showRetry();
        }
    }

    final void hideRetry() {
        if (this.view != null) {
            this.view.hideRetry();
        }
    }

    /**
     * Unsubscribes the previous program request before executing, so the newest request in the
     * chain is the live one; index and length tell the subscriber whether to render or continue.
     */
    final void loadCurrentProgram(ScreenListModel screenListModel, int index, int length) {
        Log.e("ScreenListPresenter", "===loadCurrentProgram===" + index);
        ((GetCurrentProgram) this.currentProgramUseCase).setParams(screenListModel.getTeid(), userId);
        this.currentProgramUseCase.unsubscribe();
        this.currentProgramUseCase.execute(new CurrentProgramSubscriber(this, screenListModel.getTeid(), index, length));
    }

    /**
     * With no screens, or none with status 1, renders straight away; otherwise starts the chain at
     * index 0. Example: three screens with statuses 1, 0, 1 give two active screens, so requests
     * go out for index 0 then 1 and rendering follows the answer for index 1.
     */
    private void handleScreenList(Collection<ScreenListBean> beans) {
        Collection<ScreenListModel> listModels = this.mapper.mapList(beans);
        this.screenModels = listModels;
        if (listModels.size() == 0) {
            this.view.hideLoading();
            this.view.renderScreenList(this.screenModels);
            return;
        }

        if (this.activeScreenModels == null) {
            this.activeScreenModels = new ArrayList<>();
        }
        // Cleared on every fetch so a reload rebuilds the active subset from the new list.
        this.activeScreenModels.clear();
        for (ScreenListModel s : this.screenModels) {
            if (s.getStatus() == 1) {
                this.activeScreenModels.add(s);
            }
        }

        if (this.activeScreenModels.size() != 0) {
            this.loadCurrentProgram(this.activeScreenModels.get(0), 0, this.activeScreenModels.size());
        } else {
            this.view.hideLoading();
            this.view.renderScreenList(this.screenModels);
        }
    }

    /**
     * Retry is hidden and loading shown before the request so the view reflects a fresh attempt.
     */
    private void loadScreenList(String userId) {
        this.hideRetry();
        this.showLoading();
        this.fetchScreenList(userId);
    }

    private void fetchScreenList(String userId) {
        ((GetScreenList) this.screenListUseCase).setParams(userId);
        // Cancels the earlier list subscription so a repeated fetch replaces it.
        this.screenListUseCase.unsubscribe();
        this.screenListUseCase.execute(new ScreenListSubscriber(this));
    }

    private void showLoading() {
        if (this.view != null) {
            this.view.showLoading();
        }
    }


    /**
     * Receives the list response; success hands the beans to handleScreenList, which starts the
     * program chain.
     */
    final class ScreenListSubscriber extends DefaultSubscriber<DataScreenList> {

        final ScreenListPresenter presenter;

        ScreenListSubscriber(ScreenListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(DataScreenList dataScreenList) {
            // Only errorCode 0 counts as success; otherwise the view gets loadScreenListEnd(false,
            // code), with 1 passed as the code when the response itself is null.
            if (dataScreenList != null && dataScreenList.errorCode == 0) {
                presenter.handleScreenList(dataScreenList.getList());
            } else {
                presenter.hideLoading();
                presenter.showRetry();
                presenter.view.loadScreenListEnd(false, dataScreenList != null ? dataScreenList.errorCode : 1);
            }
        }

        @Override
        public void onError(Throwable e) {
            presenter.hideLoading();
            Log.e("ScreenListPresenter", "=====onError===" + e.getMessage());
            presenter.showRetry();
            // Loading and retry states are updated before the error message is shown.
            presenter.showError(new DefaultErrorBundle((Exception) e));
        }
    }

    /**
     * Handles one step of the sequential chain, carrying the teid it asked for and its position
     * index among total active screens.
     */
    class CurrentProgramSubscriber extends DefaultSubscriber<DataCurrentProgram> {
        final ScreenListPresenter presenter;
        private int index, total;
        private String teid;

        public CurrentProgramSubscriber(ScreenListPresenter presenter, String teid, int index, int total) {
            this.presenter = presenter;
            this.teid = teid;
            this.index = index;
            this.total = total;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataCurrentProgram currentProgram) {
            super.onNext(currentProgram);
            if (currentProgram != null) {

                // errorCode 0 attaches the program to the matching screen and 3005 to 3008 each
                // set one flag on it; any other code leaves the screen unchanged but still
                // advances the chain.
                if (currentProgram.errorCode == 0
                        || currentProgram.errorCode == 3005
                        || currentProgram.errorCode == 3006
                        || currentProgram.errorCode == 3007
                        || currentProgram.errorCode == 3008) {


                    // Matches by teid across screenModels, not only active ones, and stops at the
                    // first match.
                    for (ScreenListModel screenListModel : presenter.screenModels) {
                        if (screenListModel.getTeid().equals(teid)) {

                            if (currentProgram.errorCode == 0) {
                                if (screenListModel.getStatus() == 1) {
                                    screenListModel.setCurrentProgramModel(presenter.toCurrentProgramModel(currentProgram));
                                }
                            } else {
                                if(currentProgram.errorCode==3005){
                                    screenListModel.setChangReting(true);
                                }else if(currentProgram.errorCode==3006){
                                    screenListModel.setReStarting(true);
                                }else if(currentProgram.errorCode==3007){
                                    screenListModel.setClose(true);
                                }else if(currentProgram.errorCode==3008){
                                    screenListModel.setUpDataing(true);
                                }
                            }
                            break;
                        }
                    }
                }

                // render once the last active screen is loaded, else load the next one
                if (this.total - 1 == this.index ) {
                    presenter.hideLoading();
                    presenter.hideRetry();
                    presenter.view.renderScreenList(presenter.screenModels);
                } else {
                    // Example: with total 3, the answers at index 0 and 1 request index 1 and 2,
                    // and the answer at index 2 renders.
                    presenter.loadCurrentProgram(presenter.activeScreenModels.get(this.index + 1), this.index + 1, this.total);
                }
            } else {
                // A null response ends the chain without rendering, leaving the retry option
                // shown.
                presenter.hideLoading();
                presenter.showRetry();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            presenter.hideLoading();

            Log.e("ScreenListPresenter", "======onError==cps===" + e.getMessage());
            presenter.showRetry();
            presenter.showError(new DefaultErrorBundle((Exception) e));
        }
    }

    /**
     * Answers single program requests: with a screen state from GetScreenStateSubscriber the view
     * gets both through loadScreenStateEnd, otherwise loadCurrnetProgramEnd.
     */
    class GetCurrentProgramSubscriber extends DefaultSubscriber<DataCurrentProgram> {

        final ScreenListPresenter presenter;
        private String teid;

        private ScreenStateModel screenState;

        public GetCurrentProgramSubscriber(ScreenListPresenter presenter, String teid, ScreenStateModel screenState) {
            this.presenter = presenter;
            this.teid = teid;
            this.screenState = screenState;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataCurrentProgram currentProgram) {
            super.onNext(currentProgram);
            // A null response or a missing view is ignored.
            if (currentProgram != null) {
                if (presenter.view != null) {
                    CurrentProgramModel model = presenter.toCurrentProgramModel(currentProgram);
                    Log.e("ScreenListPresenter", "======currentProgreamModel==" + model.toString());
                    if (this.screenState != null) {
                        presenter.view.loadScreenStateEnd(this.teid, currentProgram.errorCode, this.screenState, model);
                    } else {
                        presenter.view.loadCurrnetProgramEnd(this.teid, currentProgram.errorCode, model);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("ScreenListPresenter", "========onError====" + e.getMessage());
            presenter.showError(new DefaultErrorBundle((Exception) e));
        }
    }


    /**
     * Reports one teid's state, either directly or after a follow-up current-program request.
     */
    class GetScreenStateSubscriber extends DefaultSubscriber<DataGetScreenState> {

        final ScreenListPresenter presenter;

        private String teid;
        private String userId;


        public GetScreenStateSubscriber(ScreenListPresenter presenter, String teid, String userId) {
            this.presenter = presenter;
            this.teid = teid;
            this.userId = userId;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataGetScreenState dataGetScreenState) {
            super.onNext(dataGetScreenState);
            if (dataGetScreenState != null) {
                if (presenter.view != null) {
                    ScreenStateModel screenStateModel = presenter.toScreenStateModel(dataGetScreenState);
                    Log.e("ScreenListPresenter", "====state===" + screenStateModel.state + "==" + screenStateModel.toString());
                    // State 0 reports at once with no program; errorCode 3010 asks the view to
                    // refresh the whole list; any other non-zero state requests the program for
                    // the same teid and userId, and that subscriber carries this state.
                    if (screenStateModel.state == 0) {
                        presenter.view.loadScreenStateEnd(this.teid, dataGetScreenState.errorCode, screenStateModel, null);
                    } else {
                        if (screenStateModel.errorCode == 3010) {
                            this.presenter.view.reFreshScreenList();
                        } else {
                            ((GetCurrentProgram) presenter.currentProgramUseCase).setParams(this.teid, this.userId);
                            presenter.currentProgramUseCase.execute(new GetCurrentProgramSubscriber(presenter, this.teid, screenStateModel));
                        }
                    }


                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("ScreenListPresenter", "====onError==state===" + e.getMessage());
            presenter.showError(new DefaultErrorBundle((Exception) e));
        }
    }

}
