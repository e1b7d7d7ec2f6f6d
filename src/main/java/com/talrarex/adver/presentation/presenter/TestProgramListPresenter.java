package com.talrarex.adver.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talrarex.adver.domain.DataScreenMsg;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetScreenMsg;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;
import com.talrarex.adver.presentation.view.ProgramListView;
import com.talrarex.adver.presentation.view.activity.AddNewsActivity;
import com.talrarex.adver.presentation.view.activity.AddProgramActivity;
import com.talrarex.adver.presentation.view.activity.ScreenSettingActivity;

/**
 * Presenter of one screen's page (TestProgramListActivity): loads the screen's details, which the
 * page uses for the red dot on the settings icon, and opens the screen settings and the add-program
 * and add-news screens for this screen.
 */
public class TestProgramListPresenter {
    /** Request code TestProgramListActivity.onActivityResult expects back from the settings. */
    private static final int REQUEST_SCREEN_SETTING = 8;

    private final UseCase screenMsgUseCase;
    private final ScreenModelDataMapper mapper;
    private ProgramListView view;

    public TestProgramListPresenter(UseCase screenMsgUseCase, ScreenModelDataMapper mapper) {
        this.screenMsgUseCase = screenMsgUseCase;
        this.mapper = mapper;
    }

    public void setView(ProgramListView view) {
        this.view = view;
    }

    public void loadScreenMsg(String teid, String userId) {
        ((GetScreenMsg) screenMsgUseCase).setParams(teid, userId);
        screenMsgUseCase.unsubscribe();
        screenMsgUseCase.execute(new ScreenMsgSubscriber());
    }

    public void openScreenSetting(Activity activity, String screenName, String teid) {
        Intent intent = ScreenSettingActivity.createIntent(activity);
        intent.putExtra("mScreenName", screenName);
        intent.putExtra("teid", teid);
        activity.startActivityForResult(intent, REQUEST_SCREEN_SETTING);
    }

    public void openAddProgram(Context context, String teid) {
        context.startActivity(AddProgramActivity.getCallingIntent(context, teid));
    }

    public void openAddNews(Context context, String teid) {
        context.startActivity(AddNewsActivity.createIntent(context, teid));
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
        screenMsgUseCase.unsubscribe();
        view = null;
    }

    /**
     * Only a successful answer reaches the view; the lists on the page report failures themselves.
     */
    private final class ScreenMsgSubscriber extends DefaultSubscriber<DataScreenMsg> {
        @Override
        public void onNext(DataScreenMsg screenMsg) {
            if (view != null && screenMsg != null && screenMsg.errorCode == 0) {
                view.showScreenMsg(mapper.mapMsg(screenMsg));
            }
        }
    }
}
