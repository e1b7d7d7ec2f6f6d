/*
 * Drives a two-stage load. First, loadScreenList fetches the screens and passes the mapped models
 * with their error code to the ScreenSelectedView. Second, loadScreens turns such models into
 * checkable beans, optionally asking each screen in turn for its programs before the beans are
 * rendered on the ScreenListView. The loading flag spans both stages, so stop() can cut either one
 * off and start() can reload from the first. Nested subscribers read the presenter's view fields,
 * and null checks on listView drop answers that arrive after release().
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.DataProgramList;
import com.talrarex.adver.domain.DataScreenList;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetProgramList;
import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.model.model.ScreenListSelectModel;
import com.talrarex.adver.presentation.view.ScreenListView;
import com.talrarex.adver.presentation.view.ScreenSelectedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen picker of a program release: loads the user's screens, and for a program that is
 * already on screens (mode 13) asks each screen for its programs so that the screens holding
 * it start checked. The checked screens go back to the view with the program name.
 */
public class SelectedScreenPresenter {
    /**
     * Both use cases are cast to concrete types when used: this one must be a GetScreenList and
     * programListUseCase a GetProgramList.
     */
    private final UseCase screenListUseCase;
    private final UseCase programListUseCase;
    private final ScreenModelDataMapper screenMapper;
    private final ProgramModelDataMapper programMapper;

    ScreenListView listView;
    ScreenSelectedView selectedView;
    private String programName;

    /**
     * Kept from the last loadScreenList call so that start() can repeat that load.
     */
    private String userId;
    /**
     * True from the start of a screen-list load or holder check until its result is rendered or
     * fails; stop() reads it to decide whether a reload is owed.
     */
    private boolean loading;
    /**
     * Set by stop() when it cut a load short; start() clears it and reloads once.
     */
    private boolean reloadOnStart;

    public SelectedScreenPresenter(UseCase screenListUseCase, UseCase programListUseCase,
                                   ScreenModelDataMapper screenMapper, ProgramModelDataMapper programMapper) {
        this.screenListUseCase = screenListUseCase;
        this.programListUseCase = programListUseCase;
        this.screenMapper = screenMapper;
        this.programMapper = programMapper;
    }

    /**
     * The view dispatches on mode itself (it calls loadScreens for mode 13).
     */
    public void attachView(ScreenListView listView, ScreenSelectedView selectedView, int mode) {
        this.listView = listView;
        this.selectedView = selectedView;
    }

    /**
     * programName is the name the program is sent under. mid (the template the program comes
     * from) plays no part in picking screens.
     */
    public void setKeys(String programName, String mid) {
        this.programName = programName;
    }

    public void loadScreenList(String userId) {
        this.userId = userId;
        loading = true;
        listView.hideRetry();
        listView.showLoading();
        ((GetScreenList) screenListUseCase).setParams(userId);
        // Unsubscribing first drops any earlier screen-list request, so only the newest subscriber
        // reports back.
        screenListUseCase.unsubscribe();
        screenListUseCase.execute(new ScreenListSubscriber(this));
    }

    /**
     * Turns the screens into selectable beans. With checkHolders the screens are asked one after
     * another for their programs, and those that hold the program start checked; a screen that
     * cannot answer (off line, busy) starts unchecked.
     */
    public void loadScreens(String teid, String program, String userId, List<ScreenListModel> screens,
                            boolean checkHolders) {
        // Each bean starts unchecked; only a holder check can set it.
        List<ScreenListBeanModel> beans = new ArrayList<>();
        for (ScreenListModel s : screens) {
            ScreenListBeanModel bean = new ScreenListBeanModel();
            bean.setTeid(s.getTeid());
            bean.setName(s.getName());
            bean.setRet(s.getRet());
            bean.setStatus(s.getStatus());
            bean.setChecked(false);
            beans.add(bean);
        }
        // With no beans there is nothing to query, so an empty list is rendered at once even when
        // checkHolders is set.
        if (checkHolders && !beans.isEmpty()) {
            loading = true;
            checkHolder(beans, 0, program, userId);
        } else {
            renderBeans(beans);
        }
    }

    /**
     * Queries one screen. The subscriber carries the list and the index, so the next query starts
     * only after this one answers, and programListUseCase runs one request at a time.
     */
    private void checkHolder(List<ScreenListBeanModel> beans, int index, String program, String userId) {
        ((GetProgramList) programListUseCase).setParams(beans.get(index).getTeid(), userId);
        programListUseCase.unsubscribe();
        programListUseCase.execute(new ProgramListSubscriber(this, beans, index, program, userId));
    }

    final void onHolderChecked(List<ScreenListBeanModel> beans, int index, String program, String userId) {
        // Advances the chain: with 3 beans, index 0 moves to 1 and index 1 moves to 2; at index 2
        // the test 3 < 3 fails, so the beans, checked in place, are rendered.
        if (index + 1 < beans.size()) {
            checkHolder(beans, index + 1, program, userId);
        } else {
            renderBeans(beans);
        }
    }

    /**
     * Ends the loading state whether or not a view is still attached.
     */
    private void renderBeans(List<ScreenListBeanModel> beans) {
        loading = false;
        if (listView != null) {
            listView.renderScreenListBean(beans);
        }
    }

    /**
     * The model gets its own list holding the same bean objects, so later changes to the passed
     * list do not reach it.
     */
    public void onScreensSelected(List<ScreenListBeanModel> screens) {
        ScreenListSelectModel model = new ScreenListSelectModel();
        model.screenListBeanModels.addAll(screens);
        selectedView.onScreenSelected(model, programName);
    }

    /**
     * A load cut off by stop() runs again here.
     */
    public void start() {
        // Reloads only after a cut-off load. The restart begins at the screen list even if the cut
        // came during the holder checks, because the beans are not kept.
        if (reloadOnStart && listView != null) {
            reloadOnStart = false;
            loadScreenList(userId);
        }
    }

    public void stop() {
        // When nothing is loading, stop leaves the use cases alone, and a later start() does
        // nothing.
        if (loading) {
            reloadOnStart = true;
            loading = false;
            screenListUseCase.unsubscribe();
            programListUseCase.unsubscribe();
        }
    }

    /**
     * Unlike stop(), this sets no reload flag and detaches both views, so later answers are
     * ignored by the listView null checks.
     */
    public void release() {
        screenListUseCase.unsubscribe();
        programListUseCase.unsubscribe();
        listView = null;
        selectedView = null;
    }

    static final class ScreenListSubscriber extends DefaultSubscriber<DataScreenList> {
        final SelectedScreenPresenter presenter;

        ScreenListSubscriber(SelectedScreenPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(DataScreenList data) {
            // A result that arrives after release() is dropped without touching loading.
            if (presenter.listView == null) {
                return;
            }
            presenter.loading = false;
            presenter.listView.hideLoading();
            if (data == null) {
                presenter.listView.showRetry();
                return;
            }
            // A non-zero error code still reaches the view, with an empty list, so the view can
            // report the code itself.
            List<ScreenListModel> screens = data.errorCode == 0
                    ? new ArrayList<>(presenter.screenMapper.mapList(data.getList()))
                    : new ArrayList<ScreenListModel>();
            presenter.selectedView.renderSelectedScreens(screens, data.errorCode);
        }

        @Override
        public void onError(Throwable e) {
            if (presenter.listView != null) {
                presenter.loading = false;
                presenter.listView.hideLoading();
                presenter.listView.showRetry();
            }
        }
    }

    static final class ProgramListSubscriber extends DefaultSubscriber<DataProgramList> {
        final SelectedScreenPresenter presenter;
        private final List<ScreenListBeanModel> beans;
        private final int index;
        private final String program;
        private final String userId;

        ProgramListSubscriber(SelectedScreenPresenter presenter, List<ScreenListBeanModel> beans, int index,
                              String program, String userId) {
            this.presenter = presenter;
            this.beans = beans;
            this.index = index;
            this.program = program;
            this.userId = userId;
        }

        @Override
        public void onNext(DataProgramList data) {
            // A null answer or a non-zero error code leaves the screen unchecked, the same as an
            // error.
            if (data != null && data.errorCode == 0) {
                for (ProgramListBeanModel p : presenter.programMapper.mapProgramDetails(data.getList())) {
                    // Names are compared exactly; a null program matches nothing, so no screen is
                    // checked.
                    if (program != null && program.equals(p.getProgramName())) {
                        beans.get(index).setChecked(true);
                    }
                }
            }
            presenter.onHolderChecked(beans, index, program, userId);
        }

        @Override
        public void onError(Throwable e) {
            // A failed query does not stop the chain; the remaining screens are still asked.
            presenter.onHolderChecked(beans, index, program, userId);
        }
    }
}
