/*
 * Drives a paged list of starred templates and lets the user star or unstar them. refresh fetches
 * page index 0 and replaces the list; loadNextPage fetches the caller's index and appends. The
 * loading and noMoreData flags gate these requests. A star request is guarded by starring, records
 * its target row, and on success sets needsReload, which checkBottomState later consumes. No
 * method checks view for null, so attachView must come first and nothing that touches the view may
 * run after detachView.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataModel;
import com.talrarex.adver.domain.DataModelBean;
import com.talrarex.adver.domain.exception.DefaultErrorBundle;
import com.talrarex.adver.domain.exception.ErrorBundle;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetStarredTemplateList;
import com.talrarex.adver.domain.interactor.StarOrNotTemplate;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.exception.ErrorMessageFactory;
import com.talrarex.adver.presentation.mapper.mapper.StoreTemplateDataMapper;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.StarredTemplateListView;
import com.talrarex.showmaker.R;

import java.util.Collection;

public class StarredTemplateListPresenter {


    private final UseCase getStarredTemplateListUseCase;
    private final UseCase starOrNotTemplateUseCase;
    /**
     * Page size for each request; a page shorter than this marks the end of the data.
     */
    private final int pageSize = 20;
    private final StoreTemplateDataMapper mapper;
    private StarredTemplateListView view;
    private int maxPageSize = pageSize + 1;
    /**
     * loading blocks a second next-page request while one runs and is cleared by the subscribers;
     * noMoreData, derived from page sizes, stops loadNextPage from requesting more.
     */
    private boolean loading = false;
    private boolean noMoreData = false;
    /**
     * Lets only one star request run at a time; it is set in starTemplate and cleared on
     * completion, on error or in detachView.
     */
    boolean starring = false;
    //要点击加收藏的模板的userKey
    private String templateUserKey;
    //是否已收藏
    private boolean starredState;
    /**
     * templateUserKey, starPosition and starredState record the pending star request so
     * notifyStarSuccess can update the right row once the server answers.
     */
    private int starPosition;
    /**
     * Set after a successful star change and cleared by checkBottomState.
     */
    boolean needsReload = false;

    public StarredTemplateListPresenter(UseCase getStarredTemplateListUseCase,
                                        UseCase starOrNotTemplateUseCase,
                                        StoreTemplateDataMapper mapper) {
        this.getStarredTemplateListUseCase = getStarredTemplateListUseCase;
        this.starOrNotTemplateUseCase = starOrNotTemplateUseCase;
        this.mapper = mapper;
    }

    /**
     * Turns the exception into text through ErrorMessageFactory, using the view's context.
     */
    private void showErrorMessage(ErrorBundle errorBundle) {
        String errorMessage = ErrorMessageFactory.create(view.context(),
                errorBundle.getException());
        view.showError(errorMessage);
    }

    private void requestStarTemplate(String userKey, boolean starred) {
        // userId comes from preferences and is empty when absent; the last parameter is "0" when
        // the template is currently starred and "1" otherwise.
        String userId = PreferencesUtils.getString(getContext(), "userId", "");
        ((StarOrNotTemplate) starOrNotTemplateUseCase).setParams(userId, userKey, starred ? "0" : "1");
        starOrNotTemplateUseCase.execute(new StarTemplateSubscriber(this));
    }

    /**
     * Picks the empty or content state from the mapped list; with 12 items and pageSize 20,
     * noMoreData becomes true and the end state shows, while exactly 20 leaves paging open.
     */
    private void showFirstPage(Collection<DataModelBean> models) {
        Collection<StoreTemplateModel> stars = mapper.mapList(models);
        if (stars.isEmpty()) {
            showEmptyView();
        } else {
            showContentView();
        }
        view.renderStarredTemplates(stars);
        if (stars.size() < pageSize) {
            noMoreData = true;
            showNoMoreData();
        } else {
            noMoreData = false;
        }
    }

    private void requestNextPage(int pageIndex) {
        ((GetStarredTemplateList) getStarredTemplateListUseCase).setParams(pageIndex, pageSize,
                PreferencesUtils.getString(getContext(), "userId", ""));
        getStarredTemplateListUseCase.execute(new StarredTemplateNextPageSubscriber(this));
    }

    /**
     * Uses the same end-of-data test as showFirstPage, but appends instead of replacing and never
     * toggles the empty view.
     */
    private void appendPage(Collection<DataModelBean> models) {
        Collection<StoreTemplateModel> stars = mapper.mapList(models);
        view.appendStarredTemplates(stars);
        if (stars.size() < pageSize) {
            noMoreData = true;
            showNoMoreData();
        } else {
            noMoreData = false;
        }
    }

    /**
     * Sets loading without checking it, so a refresh always issues a request even while another is
     * running.
     */
    private void requestFirstPage() {
        hideRetryView();
        showLoadingView();
        hideLoadMore();
        loading = true;
        requestFirstPageData();
    }

    private void showLoadingView() {
        view.showLoading();
    }

    final void hideLoadingView() {
        view.hideLoading();
    }

    final void showRetryView() {
        view.showRetry();
    }

    private void hideRetryView() {
        view.hideRetry();
    }

    private void showEmptyView() {
        view.showStarredEmpty();
    }

    private void showContentView() {
        view.hideStarredEmpty();
    }

    private Context getContext() {
        return view.context();
    }

    final void hideLoadMore() {
        view.finishStarredRefresh();
    }

    private void showLoadMore() {
        view.clearStarredTemplates();
    }

    private void showNoMoreData() {
        view.loadMoreStarred();
    }

    final void onNextPageEnd() {
    }

    final void clearLoading() {
        loading = false;
    }

    /**
     * starredState already holds the new state, so true means the template was just starred; both
     * outcomes are reported through showStarredError.
     */
    final void notifyStarSuccess() {
        view.updateStarredTemplate(templateUserKey, starPosition, starredState);
        if (starredState) {
            view.showStarredError(getContext().getString(R.string.starred));
        } else {
            view.showStarredError(getContext().getString(R.string.cancel_starred));
        }
    }

    public void onStart() {

    }

    /**
     * Ignored while a request is running, and once noMoreData is set it only re-shows the end
     * state; after a full first page, loadNextPage(1) requests index 1.
     */
    public void loadNextPage(int pageIndex) {
        if (!noMoreData) {
            if (!loading) {
                loading = true;
                showLoadMore();
                requestNextPage(pageIndex);
            }
        } else {
            showNoMoreData();
            Log.i("load model", "no more data");
        }
    }

    /**
     * starredState is stored inverted because it is the state expected after success; a call made
     * while a request is pending is only logged.
     */
    public void starTemplate(int position, String userkey, boolean starred) {
        if (!starring) {
            starring = true;
            templateUserKey = userkey;
            starPosition = position;
            starredState = !starred;
            requestStarTemplate(userkey, starred);
        } else {
            Log.i("star", "is starring");
        }
    }

    /**
     * Always page index 0; requestNextPage takes its index from the caller instead.
     */
    private void requestFirstPageData() {

        ((GetStarredTemplateList) getStarredTemplateListUseCase).setParams(0, pageSize,
                PreferencesUtils.getString(getContext(), "userId", ""));
        getStarredTemplateListUseCase.execute(new StarredTemplateListSubscriber(this));
    }

    public void onTemplateClick(View view, View share, View preview, StoreTemplateModel model) {
        this.view.addStarredTemplate(model);
    }

    public void attachView(StarredTemplateListView view) {
        this.view = view;
    }

    public void onStop() {

    }

    /**
     * The list and star requests are cancelled here. Methods that read view must not be called
     * after this.
     */
    public void detachView() {
        getStarredTemplateListUseCase.unsubscribe();
        starOrNotTemplateUseCase.unsubscribe();
        starring = false;
        view = null;
    }

    public void refresh() {
        requestFirstPage();
    }

    /**
     * Acts once after each star change: with zero items the empty view is shown, and below 6 items
     * hideLoadMore is called.
     */
    public void checkBottomState() {
        if (needsReload) {
            int stars = view.getStarredCount();
            if (stars == 0) {
                showEmptyView();
            }
            if (stars < 6) {
                hideLoadMore();
            }
            needsReload = false;
        }
    }

    /**
     * onNext does not clear starring; onCompleted or onError does.
     */
    static final class StarTemplateSubscriber extends DefaultSubscriber<Common> {

        final StarredTemplateListPresenter presenter;

        StarTemplateSubscriber(StarredTemplateListPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            presenter.starring = false;
        }

        @Override
        public void onNext(Common common) {
            Log.i("common", common.toString());
            // Error code 5001 only tells the user. needsReload and the list stay unchanged.
            if (common.errorCode == 5001) {
                //模板不存在
                Log.i("StarTemplateSubscriber", "模板不存在");
                presenter.view.showStarredError(presenter.getContext().getString(R.string.error_code_5001));
            } else {
                // Any code other than 5001 is treated as success here.
                presenter.needsReload = true;
                presenter.notifyStarSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            presenter.starring = false;
        }
    }


    /**
     * On success loading stays set until onCompleted; a nonzero errorCode clears it at once and
     * offers retry.
     */
    static final class StarredTemplateListSubscriber extends DefaultSubscriber<DataModel> {

        final StarredTemplateListPresenter presenter;

        StarredTemplateListSubscriber(StarredTemplateListPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            presenter.hideLoadingView();
            presenter.clearLoading();
        }

        @Override
        public void onNext(DataModel dataModel) {
            if (dataModel.errorCode == 0) {
                presenter.showFirstPage(dataModel.getModels());
            } else {
                presenter.hideLoadingView();
                presenter.showRetryView();
                presenter.clearLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            presenter.hideLoadingView();
            // The Throwable is cast to Exception to build the error bundle.
            presenter.showErrorMessage(new DefaultErrorBundle((Exception) e));
            presenter.showRetryView();
            presenter.clearLoading();
        }
    }


    /**
     * Failures and nonzero codes end a next-page attempt quietly, with no retry view and
     * noMoreData unchanged, so a later loadNextPage can try again.
     */
    static final class StarredTemplateNextPageSubscriber extends DefaultSubscriber<DataModel> {

        final StarredTemplateListPresenter presenter;

        StarredTemplateNextPageSubscriber(StarredTemplateListPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            presenter.hideLoadMore();
            presenter.clearLoading();
        }

        @Override
        public void onNext(DataModel dataModel) {
            if (dataModel.errorCode == 0) {
                presenter.appendPage(dataModel.getModels());
            } else {
                presenter.hideLoadMore();
                presenter.clearLoading();
                presenter.onNextPageEnd();
            }
        }

        @Override
        public void onError(Throwable e) {
            presenter.hideLoadMore();
            presenter.clearLoading();
            presenter.onNextPageEnd();
        }
    }
}
