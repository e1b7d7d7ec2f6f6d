/*
 * Drives the program-list screen by chaining three use cases and reporting each outcome to a
 * ProgramListView. initialize starts the full chain: ProgramListSubscriber maps and stores the
 * list, then the screen-message request runs, and ScreenMsgSubscriber renders the stored list
 * together with the screen model before asking for the current program. loadProgreamListData is a
 * shorter path: ProgramListDataSubscriber renders the list at once with no screen model and then
 * asks for the current program. teid, userId and mProgramModelCollection are the state that
 * carries data between these steps. setView must run before any load, because the loading and
 * retry helpers use the view directly; destroy unsubscribes every use case and clears both views.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.domain.DataProgramList;
import com.talrarex.adver.domain.DataProgramListBean;
import com.talrarex.adver.domain.DataScreenMsg;
import com.talrarex.adver.domain.exception.DefaultErrorBundle;
import com.talrarex.adver.domain.exception.ErrorBundle;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetCurrentProgram;
import com.talrarex.adver.domain.interactor.GetProgramList;
import com.talrarex.adver.domain.interactor.GetScreenMsg;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.R;
import com.talrarex.adver.presentation.exception.ErrorMessageFactory;
import com.talrarex.adver.presentation.internal.di.PerActivity;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.util.LogUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ProgramListOprationView;
import com.talrarex.adver.presentation.view.ProgramListView;
import com.talrarex.adver.presentation.view.activity.AddProgramActivity;
import com.talrarex.adver.presentation.view.activity.WebActivity;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter that controls communication between views and models of the presentation
 * layer.
 */
@PerActivity
public class ProgramListPresenter implements Presenter {

    /**
     * Log tag used by every subscriber below.
     */
    private static final String TAG = "ProgramListPresenter";

    /**
     * Stored by initialize and both load methods, then reused when the screen-message and
     * current-program requests are chained.
     */
    private String userId;          //---当前的用户id------
    /**
     * Group id paired with userId; the chained requests use this stored value, not the list
     * response.
     */
    private String teid;            //---当前显示的设备组id-----

    //-----获取节目单列表----
    private UseCase mProgramListUseCase;
    //-----查询当前设备组正在节目单-----
    private final UseCase getCurrentProgramUseCase;
    //-----查询当前设备组分组的圆角，头部等信息
    private final UseCase getScreenMsg;

    /**
     * Set by setView and cleared by destroy; subscribers check it for null before touching the UI
     * so that callbacks arriving after destroy do nothing.
     */
    private ProgramListView mProgramListView;

    private ProgramModelDataMapper mProgramModelDataMapper;

    private final ScreenModelDataMapper screenModelDataMapper;

    /**
     * Last mapped program list, null until a list arrives with errorCode 0. It is kept between the
     * list response and the screen-message response so ScreenMsgSubscriber can render it.
     */
    private Collection<ProgramListBeanModel> mProgramModelCollection;

    /**
     * Optional second view; only used through the null-checked forwarding methods near the end.
     */
    private ProgramListOprationView programListOpretionView;


    @Inject
    public ProgramListPresenter(@Named("programList") UseCase programListUseCase,
                                @Named("screenSetting") UseCase getSrceenMsg,
                                @Named("currentProgram") UseCase getCurrentProgramUseCase,
                                ProgramModelDataMapper programModelDataMapper, ScreenModelDataMapper screenModelDataMapper) {
        this.mProgramListUseCase = programListUseCase;
        this.getCurrentProgramUseCase = getCurrentProgramUseCase;
        this.getScreenMsg = getSrceenMsg;
        this.mProgramModelDataMapper = programModelDataMapper;
        this.screenModelDataMapper = screenModelDataMapper;
    }

    /**
     * ---设置当前用户界面的view
     *
     * @param view
     * @param programListOpretionView
     */
    public void setView(@NonNull ProgramListView view, ProgramListOprationView programListOpretionView) {
        // Must be called before initialize or loadProgreamListData, since those immediately show
        // and hide views on mProgramListView.
        this.mProgramListView = view;
        this.programListOpretionView = programListOpretionView;
    }

    /**
     * 初始数据
     *
     * @param eid
     * @param userId
     */
    public void initialize(String eid, String userId) {
        this.teid = eid;
        this.userId = userId;
        // Starts the chain list, then screen message, then current program; the loading view stays
        // up across the first two steps.
        this.loadProgramData(eid, userId);
    }

    /**
     * 获得当前正在播放的节目单
     */
    public void getCurrentProgram(String tid, String userId) {
        ((GetCurrentProgram) this.getCurrentProgramUseCase).setData(tid, userId);
        // setData runs first so the request uses the new ids; unsubscribe then drops any pending
        // request so an older subscriber cannot deliver a late result.
        this.getCurrentProgramUseCase.unsubscribe();
        this.getCurrentProgramUseCase.execute(new GetCurrentProgramSubscriber());
    }

    private void loadSrceenMsg(String tid, String userId) {
        ((GetScreenMsg) this.getScreenMsg).setData(tid, userId);
        // Same setData, unsubscribe, execute order as getCurrentProgram, so only the latest
        // screen-message request reaches ScreenMsgSubscriber.
        this.getScreenMsg.unsubscribe();
        this.getScreenMsg.execute(new ScreenMsgSubscriber());
    }

    /**
     * Clears the retry view and shows loading before the request; one of the subscribers hides
     * loading again depending on the response.
     */
    private void loadProgramData(String eid, String userId) {
        this.teid = eid;
        this.userId = userId;
        this.hideViewRetry();
        this.showViewLoading();
        this.getProgramList(eid, userId);
    }

    /**
     * 加载设备组列表数据
     *
     * @param eid
     * @param userId
     */
    public void loadProgreamListData(String eid, String userId) {
        // Refresh path: the same list use case is used, but ProgramListDataSubscriber renders
        // straight away without fetching screen settings.
        this.teid = eid;
        this.userId = userId;
        this.hideViewRetry();
        this.showViewLoading();
        this.getProgramListData(eid, userId);
    }

    private void getProgramListData(String eid, String userId) {
        ((GetProgramList) mProgramListUseCase).setData(eid, userId);
        // Both list paths share mProgramListUseCase, so unsubscribing here also cancels a pending
        // request started by getProgramList, and the reverse.
        mProgramListUseCase.unsubscribe();
        mProgramListUseCase.execute(new ProgramListDataSubscriber());
    }

    /**
     * ---获取设备组列表数据
     *
     * @param tid
     * @param userId
     */
    private void getProgramList(String tid, String userId) {
        ((GetProgramList) mProgramListUseCase).setData(tid, userId);
        mProgramListUseCase.unsubscribe();
        mProgramListUseCase.execute(new ProgramListSubscriber());
    }

    /**
     * These four helpers do not null-check mProgramListView; every subscriber checks it before
     * calling them.
     */
    private void showViewLoading() {
        this.mProgramListView.showLoading();
    }

    private void hideViewLoading() {
        this.mProgramListView.hideLoading();
    }

    private void showViewRetry() {
        this.mProgramListView.showRetry();
    }

    private void hideViewRetry() {
        this.mProgramListView.hideRetry();
    }

    /**
     * Turns the exception into display text using the view's context, then hands the text to the
     * view.
     */
    private void showErrorMessage(ErrorBundle errorBundle) {
        String errorMessage = ErrorMessageFactory
                .create(this.mProgramListView.context(), errorBundle.getException());
        this.mProgramListView.showError(errorMessage);
    }

    /**
     * Only maps and stores the list; nothing is rendered yet. Rendering waits for
     * ScreenMsgSubscriber, which combines the stored list with the screen model. The request uses
     * the stored teid and userId.
     */
    private void showProgramCollectionInView(Collection<DataProgramListBean> programCollection, String name) {
        this.mProgramModelCollection = this.mProgramModelDataMapper.transform(programCollection);

        //---显示设备组信息---
        loadSrceenMsg(teid, userId);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * Unsubscribing all three use cases stops further callbacks; clearing the views makes any
     * callback already in flight fall through its null check.
     */
    @Override
    public void destroy() {
        this.mProgramListUseCase.unsubscribe();
        this.getCurrentProgramUseCase.unsubscribe();
        this.getScreenMsg.unsubscribe();
        this.mProgramListView = null;
        this.programListOpretionView = null;
    }

    /**
     * Uses the teid argument, not the stored field.
     */
    public void startAddProgramActivity(Context context, String teid) {
        Intent intent = AddProgramActivity.getCallingIntent(context, teid);
        context.startActivity(intent);
    }

    /**
     * 节目单可以编辑时打开编辑界面，否则提示不可编辑
     *
     * @param context
     * @param teid
     * @param programListBeanModel
     */
    public void startWebActivity(Context context, String Url, String teid, ProgramListBeanModel programListBeanModel) {
        // Only a getCanEidt() value of exactly 1 opens the editor; any other value, for example 0,
        // shows the not-editable toast instead.
        LogUtils.i("start", Url + "    ：" + programListBeanModel.getCanEidt());
        if ((1 == programListBeanModel.getCanEidt())) {
            Intent intent = WebActivity.getCallingIntent(context, Url);
            Bundle bundle = new Bundle();
            // The editor receives the whole model as a Serializable under "program", plus its name
            // and the group id as separate extras.
            bundle.putSerializable("program", programListBeanModel);
            intent.putExtras(bundle);
            intent.putExtra("programName", programListBeanModel.getProgramName());
            intent.putExtra("teid", teid);
            context.startActivity(intent);
        } else {
            ToastUtils.setToastToShow(context, context.getString(R.string.program_can_not_edit));
        }
    }

    /**
     * Forwarded only when an operation view was passed to setView and destroy has not cleared it.
     */
    public void initProgramViewData() {
        if (programListOpretionView != null) {
            programListOpretionView.initData();
        }
    }

    public void initRefreshView() {
        if (programListOpretionView != null) {
            programListOpretionView.initRefreshView();
            programListOpretionView.initListener();
        }
    }

    /**
     * Subscriber for the first stage of initialize; on success it hands off to the screen-message
     * request instead of rendering.
     */
    private final class ProgramListSubscriber extends DefaultSubscriber<DataProgramList> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Skips all UI work when destroy has already cleared the view.
            if (ProgramListPresenter.this.mProgramListView != null) {
                ProgramListPresenter.this.hideViewLoading();
                LogUtils.e(TAG, "=programList==onError==" + e.getMessage());
                ProgramListPresenter.this.showViewRetry();
                ProgramListPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
            }
        }

        @Override
        public void onNext(DataProgramList dataProgramList) {
            if (ProgramListPresenter.this.mProgramListView != null) {
                if (dataProgramList != null) {
                    LogUtils.e(TAG, "=programList==onNext==" + dataProgramList.errorCode);
                    // errorCode 0 maps the list and continues the chain; loading is left showing
                    // until the screen message arrives.
                    if (dataProgramList.errorCode == 0) {
                        ProgramListPresenter.this.showProgramCollectionInView(dataProgramList.getList(), "");
                    } else if (dataProgramList.errorCode == 3003 || dataProgramList.errorCode == 3005 || dataProgramList.errorCode == 3006
                            || dataProgramList.errorCode == 3007 || dataProgramList.errorCode == 3008) {
                        // Codes 3003 and 3005 to 3008 are grouped: loading and retry are both
                        // hidden and the code is passed to loadProgramListEnd. Any other non-zero
                        // code, for example 500, shows retry instead.
                        ProgramListPresenter.this.hideViewLoading();
                        ProgramListPresenter.this.hideViewRetry();
                        ProgramListPresenter.this.mProgramListView.loadProgramListEnd(false, dataProgramList.errorCode);
                    } else {
                        ProgramListPresenter.this.hideViewLoading();
                        ProgramListPresenter.this.showViewRetry();
                        ProgramListPresenter.this.mProgramListView.loadProgramListEnd(false, dataProgramList.errorCode);
                    }
                } else {
                    // A null payload shows retry but does not call loadProgramListEnd.
                    ProgramListPresenter.this.hideViewLoading();
                    ProgramListPresenter.this.showViewRetry();
                }
            }
        }
    }


    /**
     * 节目单数据
     */
    class ProgramListDataSubscriber extends DefaultSubscriber<DataProgramList> {


        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (ProgramListPresenter.this.mProgramListView != null) {
                ProgramListPresenter.this.hideViewLoading();
                LogUtils.e(TAG, "=programListData==onError==" + e.getMessage());
                ProgramListPresenter.this.showViewRetry();
                ProgramListPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
            }
        }

        /**
         * Subscriber for loadProgreamListData; unlike ProgramListSubscriber it renders the list
         * itself and ends the chain with the current-program query.
         */
        @Override
        public void onNext(DataProgramList dataProgramList) {
            super.onNext(dataProgramList);
            if (ProgramListPresenter.this.mProgramListView != null) {
                if (dataProgramList != null) {
                    LogUtils.e(TAG, "=programListData==onNext==" + dataProgramList.errorCode);
                    if (dataProgramList.errorCode == 0) {
                        ProgramListPresenter.this.hideViewLoading();
                        ProgramListPresenter.this.hideViewRetry();
                        // Replaces the stored collection, so a later screen-message response will
                        // render this newer list.
                        ProgramListPresenter.this.mProgramModelCollection = mProgramModelDataMapper.transform(dataProgramList.getList());
                        // The screen model is passed as null because this path never requests
                        // screen settings.
                        ProgramListPresenter.this.mProgramListView.renderProgramList(dataProgramList.errorCode, ProgramListPresenter.this.mProgramModelCollection, null);
                        // The current-program query runs only when both ids are set; either being
                        // null skips it.
                        if (ProgramListPresenter.this.teid != null && ProgramListPresenter.this.userId != null) {
                            getCurrentProgram(ProgramListPresenter.this.teid, ProgramListPresenter.this.userId);
                        }
                    } else if (dataProgramList.errorCode == 3003 || dataProgramList.errorCode == 3005 || dataProgramList.errorCode == 3006
                            || dataProgramList.errorCode == 3007 || dataProgramList.errorCode == 3008) {
                        ProgramListPresenter.this.hideViewLoading();
                        ProgramListPresenter.this.hideViewRetry();
                        ProgramListPresenter.this.mProgramListView.loadProgramListEnd(false, dataProgramList.errorCode);
                    } else {
                        ProgramListPresenter.this.hideViewLoading();
                        ProgramListPresenter.this.showViewRetry();
                        ProgramListPresenter.this.mProgramListView.loadProgramListEnd(false, dataProgramList.errorCode);
                    }
                } else {
                    ProgramListPresenter.this.hideViewLoading();
                    ProgramListPresenter.this.showViewRetry();
                }
            }
        }
    }

    /**
     * 设备组屏幕信息
     */
    private final class ScreenMsgSubscriber extends DefaultSubscriber<DataScreenMsg> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (ProgramListPresenter.this.mProgramListView != null) {
                ProgramListPresenter.this.hideViewLoading();
                LogUtils.e(TAG, "===onError=ProgramMsg==" + e.getMessage());
                ProgramListPresenter.this.showViewRetry();
                ProgramListPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
            }
        }

        /**
         * Final stage of initialize: it renders the list stored by showProgramCollectionInView
         * together with the mapped screen settings.
         */
        @Override
        public void onNext(DataScreenMsg screenMsg) {
            super.onNext(screenMsg);
            if (ProgramListPresenter.this.mProgramListView != null) {
                if (screenMsg != null) {
                    LogUtils.e(TAG, "===onNext=ProgramMsg==" + screenMsg.errorCode);
                    if (screenMsg.errorCode == 0) {
                        ProgramListPresenter.this.hideViewLoading();
                        // The code passed to renderProgramList is screenMsg.errorCode, which is
                        // always 0 in this branch.
                        ProgramListPresenter.this.mProgramListView.renderProgramList(screenMsg.errorCode, ProgramListPresenter.this.mProgramModelCollection, screenModelDataMapper.transform(screenMsg));
                        if (ProgramListPresenter.this.teid != null && ProgramListPresenter.this.userId != null) {
                            getCurrentProgram(ProgramListPresenter.this.teid, ProgramListPresenter.this.userId);
                        }
                    } else if (screenMsg.errorCode == 3003 || screenMsg.errorCode == 3005 || screenMsg.errorCode == 3006
                            || screenMsg.errorCode == 3007 || screenMsg.errorCode == 3008) {
                        // For the grouped codes the stored list is still shown, rendered with code
                        // 0 and no screen model. With no stored list, only loadProgramListEnd gets
                        // the code. Neither branch requests the current program.
                        ProgramListPresenter.this.hideViewRetry();
                        if (mProgramModelCollection != null) {
                            ProgramListPresenter.this.hideViewLoading();
                            ProgramListPresenter.this.mProgramListView.renderProgramList(0, mProgramModelCollection, null);
                        } else {
                            ProgramListPresenter.this.mProgramListView.loadProgramListEnd(false, screenMsg.errorCode);
                        }
                    } else {
                        ProgramListPresenter.this.hideViewLoading();
                        ProgramListPresenter.this.showViewRetry();
                        ProgramListPresenter.this.mProgramListView.loadProgramListEnd(false, screenMsg.errorCode);
                    }
                } else {
                    ProgramListPresenter.this.hideViewLoading();
                    ProgramListPresenter.this.showViewRetry();
                }
            }
        }
    }

    /**
     * Only a non-null response with errorCode 0 reaches the view. Other codes are ignored. Errors
     * show a message but leave the loading and retry views unchanged.
     */
    private class GetCurrentProgramSubscriber extends DefaultSubscriber<DataCurrentProgram> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (ProgramListPresenter.this.mProgramListView != null) {
                ProgramListPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
            }
        }

        @Override
        public void onNext(DataCurrentProgram dataCurrentProgram) {
            super.onNext(dataCurrentProgram);
            // The errorCode check runs before the view null check, so a non-zero code returns
            // without touching the view.
            if (dataCurrentProgram != null && dataCurrentProgram.errorCode == 0) {
                if (ProgramListPresenter.this.mProgramListView != null) {
                    ProgramListPresenter.this.mProgramListView.getCurrentProgramEnd(dataCurrentProgram);
                }
            }
        }
    }
}
