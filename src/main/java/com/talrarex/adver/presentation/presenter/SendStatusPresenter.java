/*
 * Drives a send-status screen: it loads process entries either for a program id or for a program
 * name and teid, deletes a batch of entries one at a time, and resends a program. Each request
 * sets parameters on its use case and runs it with a dedicated subscriber, and that subscriber
 * calls back into the view. The view may be null, and every UI update checks for it first. A batch
 * delete is a chain: each DeleteProcessSubscriber starts the next entry from its onNext.
 * successCount and failCount are shared across that chain. Call setView before loading so the
 * results reach the UI.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataProcessAll;
import com.talrarex.adver.domain.DataProgramProcessList;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetDeleteProcess;
import com.talrarex.adver.domain.interactor.GetProcessAll;
import com.talrarex.adver.domain.interactor.GetProcessByProgramName;
import com.talrarex.adver.domain.interactor.GetResendProgram;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper;
import com.talrarex.adver.presentation.model.model.DeleteProcessModel;
import com.talrarex.adver.presentation.model.model.ProgramProcessListModel;
import com.talrarex.adver.presentation.view.SendStatusView;
import com.talrarex.showmaker.R;

import java.util.Collection;
import java.util.List;

public class SendStatusPresenter {

    private final UseCase getProcessAllUseCase;
    private final UseCase getProcessByProgramNameUseCase;
    /**
     * Set by setView and possibly null; callbacks that find no view skip their UI work, and for
     * deletes they also stop the chain.
     */
    SendStatusView view;
    ProgramModelDataMapper mapper;
    private UseCase deleteProcessUseCase;
    private UseCase resendProgramUseCase;
    /**
     * successCount and failCount are zeroed by deletePrograms and bumped by
     * DeleteProcessSubscriber per response, so they tally one batch run; the view receives both
     * after each entry.
     */
    int successCount;
    int failCount;
    private String currentProgramId;

    public SendStatusPresenter(UseCase getProcessAllUseCase,
                               UseCase getProcessByProgramNameUseCase,
                               UseCase deleteProcessUseCase,
                               UseCase resendProgramUseCase,
                               ProgramModelDataMapper mapper) {
        this.getProcessAllUseCase = getProcessAllUseCase;
        this.getProcessByProgramNameUseCase = getProcessByProgramNameUseCase;
        this.mapper = mapper;
        this.deleteProcessUseCase = deleteProcessUseCase;
        this.resendProgramUseCase = resendProgramUseCase;
    }

    // Deletes the entry at index i; the subscriber continues with the next entry
    void deleteProgramAt(List<DeleteProcessModel> models, final int i, final String details) {
        // Requires 0 <= i < models.size(), since List.get throws otherwise; a null list makes this
        // a no-op with no callback to the view.
        if (models != null) {
            DeleteProcessModel model = models.get(i);
            // The previous subscription is dropped before the new parameters are set, and each
            // step gets a fresh subscriber that knows its own index.
            deleteProcessUseCase.unsubscribe();
            ((GetDeleteProcess)deleteProcessUseCase).setParams(model.getProgramName(), model.getTeid(), model.getUserId(),details);
            deleteProcessUseCase.execute(new DeleteProcessSubscriber(this, models, i, details));
        }
    }

    /**
     * Drops the subscriptions of all four use cases, e.g. when the screen is closed.
     */
    public void unsubscribe() {
        getProcessByProgramNameUseCase.unsubscribe();
        getProcessAllUseCase.unsubscribe();
        deleteProcessUseCase.unsubscribe();
        resendProgramUseCase.unsubscribe();
    }

    /**
     * Does nothing unless both model and view are present; the outcome arrives in
     * ReSendProgramSubscriber.
     */
    public void resendProgram(DeleteProcessModel model) {
        if (model != null&&view!=null) {
            view.hideStatusEmpty();
            ((GetResendProgram)resendProgramUseCase).setParams(model.getProgramName(),model.getTeid(),model.getUserId());
            resendProgramUseCase.unsubscribe();
            resendProgramUseCase.execute(new ReSendProgramSubscriber(this));
        }
    }

    public void setView(SendStatusView view) {
        this.view = view;
    }

    /**
     * Sets up the loading state first; GetProcessAllSubscriber's onNext or onError later replaces
     * it.
     */
    public void loadProcessAll(String currentProgramId) {
        this.currentProgramId = currentProgramId;
        if(view!=null){
            view.setRefreshing(false);
            view.showLoading();
            view.hideRetry();
            view.hideDeleteButton();
        }
        getProcessAllUseCase.unsubscribe();
        ((GetProcessAll)getProcessAllUseCase).setParams(currentProgramId);
        getProcessAllUseCase.execute(new GetProcessAllSubscriber(this));
    }

    /**
     * Same flow as loadProcessAll, but the request is filtered by program name and teid, and
     * GetProcessByProgramIdSubscriber handles the result.
     */
    public void loadCurrentProgramStatus(String programName, String teid) {
        Log.e(SendStatusPresenter.class.getSimpleName(),"========loadCurrentProgramStatus=="+programName+" "+teid);
        if(view!=null){
            view.setRefreshing(false);
            view.showLoading();
            view.hideDeleteButton();
            view.hideRetry();
        }
        getProcessByProgramNameUseCase.unsubscribe();
        ((GetProcessByProgramName)getProcessByProgramNameUseCase).setParams(programName,teid);
        getProcessByProgramNameUseCase.execute(new GetProcessByProgramIdSubscriber(this));
    }

    /**
     * Starts a sequential delete at index i; the counts are zeroed here and not in
     * deleteProgramAt, so they add up across the chained steps of one run.
     */
    public void deletePrograms(List<DeleteProcessModel> models,final int i,final String details) {
        if (models != null) {
            successCount = 0;
            failCount = 0;
            deleteProgramAt(models, i, details);
        }
    }

    /**
     * Handles the full-list response; a null payload only hides loading and retry and leaves the
     * list as it was.
     */
    final static class GetProcessAllSubscriber extends DefaultSubscriber<DataProcessAll> {
        final SendStatusPresenter presenter;

        GetProcessAllSubscriber(SendStatusPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataProcessAll dataProcessAll) {
            super.onNext(dataProcessAll);
            if (presenter.view != null) {
                presenter.view.hideLoading();
                presenter.view.hideRetry();
                if (dataProcessAll != null) {
                    // With errorCode 0 the mapped list is always rendered, even when empty; the
                    // delete button appears only for a null or empty mapping, otherwise refreshing
                    // is enabled.
                    if (dataProcessAll.errorCode == 0) {
                        Collection<ProgramProcessListModel> models = presenter.mapper.mapAll(dataProcessAll);
                        if (models == null || models.size() == 0) {
                            presenter.view.showDeleteButton();
                        } else {
                            presenter.view.setRefreshing(true);
                        }
                        // The raw List cast assumes mapAll returns a List.
                        presenter.view.renderProcessList(dataProcessAll.errorCode, (List) models);
                    } else {
                        presenter.view.showRetry();//显示重试
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(SendStatusPresenter.class.getSimpleName(), "=====onError==" + e.getMessage());
            if (presenter.view != null) {
                presenter.view.hideLoading();
                presenter.view.showRetry();
                presenter.view.showError(presenter.view.context().getString(R.string.exception_message_generic));
            }
        }

    }

    /**
     * Works like GetProcessAllSubscriber, except that a first model whose process list is null
     * also counts as empty.
     */
    final static class GetProcessByProgramIdSubscriber extends DefaultSubscriber<DataProgramProcessList> {
        final SendStatusPresenter presenter;

        GetProcessByProgramIdSubscriber(SendStatusPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataProgramProcessList dataProgramProcessList) {
            super.onNext(dataProgramProcessList);
            if (presenter.view != null) {
                presenter.view.hideLoading();
                presenter.view.hideRetry();

                if (dataProgramProcessList != null) {
                    // processList is logged before errorCode is checked; a response may carry no
                    // processList, which is logged as size 0.
                    Log.e(SendStatusPresenter.class.getSimpleName(), "==onNext=size1=" + (dataProgramProcessList.processList == null ? 0 : dataProgramProcessList.processList.size()));
                    if (dataProgramProcessList.errorCode == 0) {
                        Collection<ProgramProcessListModel> models = presenter.mapper.mapProgramProcess(dataProgramProcessList);
                        // The first element is read through a List cast; for example, one model
                        // whose getProcessList() is null shows the delete button even though the
                        // size is 1.
                        if (models == null || models.size() == 0
                                || ((List<ProgramProcessListModel>) models).get(0).getProcessList() == null) {
                            presenter.view.showDeleteButton();

                        } else {
                            presenter.view.setRefreshing(true);
                        }

                        presenter.view.renderProcessList(dataProgramProcessList.errorCode, (List) models);
                    } else {
                        presenter.view.showRetry();//显示重试
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(SendStatusPresenter.class.getSimpleName(), "==onError==" + e.getMessage());
            if (presenter.view != null) {
                presenter.view.hideLoading();
                presenter.view.showRetry();

                presenter.view.showError(presenter.view.context().getString(R.string.exception_message_generic));

            }
        }

    }

    /**
     * Carries the list, the current index and details so onNext can start the next step; one
     * instance is made per entry.
     */
    final static class DeleteProcessSubscriber extends DefaultSubscriber<Common> {

        final SendStatusPresenter presenter;
        private List<DeleteProcessModel> models;
        private int i;
        private String details;

        public DeleteProcessSubscriber(SendStatusPresenter presenter, List models, int i, String details) {
            super();
            this.presenter = presenter;
            this.models = models;
            this.i = i;
            this.details = details;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            // A null response or a missing view stops the chain here, and later entries are not
            // attempted.
            if (common != null && presenter.view != null) {
                if (common.errorCode == 0) {
                    presenter.successCount++;
                } else {
                    presenter.failCount++;
                }
                // Reports before advancing. With three models, i=0 and i=1 each call
                // deleteProgramAt with i+1; at i=2 the size 3 equals i+1, so showStatusEmpty ends
                // the run.
                presenter.view.onDeleteProcess(models.get(i), common.errorCode, presenter.successCount, presenter.failCount);
                if (models.size() == i + 1) {
                    presenter.view.showStatusEmpty();
                } else {
                    presenter.deleteProgramAt(models, i + 1, details);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error ends the run without counting a failure or moving to the next entry; only a
            // status error text is shown.
            super.onError(e);
            Log.e(SendStatusPresenter.class.getSimpleName(), "=====onError==" + e.getMessage());
            if (presenter.view != null) {
                presenter.view.showStatusError(presenter.view.context().getString(R.string.program_del_unsucceed));
            }
        }
    }

    /**
     * Receives the result of resendProgram; both outcomes clear the status list first.
     */
    final static class ReSendProgramSubscriber extends DefaultSubscriber<Common> {
        SendStatusPresenter presenter;

        ReSendProgramSubscriber(SendStatusPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            if (common != null&&presenter.view!=null) {
                //清空状态集合
                presenter.view.clearStatusList();
                // errorCode 0 shows the resend button, and any other code hides it.
                if (common.errorCode == 0) {
                    presenter.view.showResendButton();
                } else {
                    presenter.view.hideResendButton();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(SendStatusPresenter.class.getSimpleName(), e.getMessage() + "");
            if (presenter.view != null) {
                //清空状态集合
                presenter.view.clearStatusList();

                // Shows the raw exception message, which may be null.
                presenter.view.showStatusMessage(e.getMessage());
            }

        }
    }
}
