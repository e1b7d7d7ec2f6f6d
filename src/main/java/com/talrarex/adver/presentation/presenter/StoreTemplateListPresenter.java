/*
 * Drives the store's template list. loadTemplates fetches the first page and loadNextPage the
 * following ones through the list use case. Each answer goes to a TemplateListSubscriber, which
 * maps the beans and then renders them, appends them or shows retry. toggleStar sends the opposite
 * of a template's current mark through the star use case, and StarSubscriber then updates the item
 * or puts the star back. The loading, noMoreData and starring flags are shared between these calls
 * and their subscribers, and they keep one page request and one star request running at a time.
 * setView must come before any request, because the user id is read through the view's context.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.view.View;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataModel;
import com.talrarex.adver.domain.DataModelBean;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetStoreTemplateList;
import com.talrarex.adver.domain.interactor.StarOrNotTemplate;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.exception.ErrorMessageFactory;
import com.talrarex.adver.presentation.mapper.mapper.StoreTemplateDataMapper;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.util.ErrorCodeUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.StoreTemplateListView;
import com.talrarex.showmaker.R;

import java.util.Collection;

/**
 * Presenter for the store's template grid: loads it a page of 20 at a time for the chosen
 * vocation, holiday and orientation, and stars or unstars a template.
 */
public class StoreTemplateListPresenter {

    private static final int PAGE_SIZE = 20;

    /**
     * Both use cases are held as plain UseCase and are cast to GetStoreTemplateList and
     * StarOrNotTemplate when their parameters are set, so the injected instances must be of those
     * types.
     */
    private final UseCase getStoreTemplateListUseCase;
    private final UseCase starOrNotTemplateUseCase;
    private final StoreTemplateDataMapper mapper;
    /**
     * Set by setView and cleared by destroy; the requests and every subscriber callback read it
     * directly, so it must be set before any of them runs.
     */
    private StoreTemplateListView view;

    /** Set while a page request runs, so scroll callbacks do not send a second one. */
    private boolean loading = false;
    /** Set when a page came back shorter than PAGE_SIZE. */
    private boolean noMoreData = false;
    /** One star request at a time. */
    private boolean starring = false;

    public StoreTemplateListPresenter(UseCase getStoreTemplateListUseCase, UseCase starOrNotTemplateUseCase,
                                      StoreTemplateDataMapper mapper) {
        this.getStoreTemplateListUseCase = getStoreTemplateListUseCase;
        this.starOrNotTemplateUseCase = starOrNotTemplateUseCase;
        this.mapper = mapper;
    }

    public void setView(StoreTemplateListView view) {
        this.view = view;
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Ends both subscriptions first, because the subscribers write to the view that is dropped
     * next.
     */
    public void destroy() {
        getStoreTemplateListUseCase.unsubscribe();
        starOrNotTemplateUseCase.unsubscribe();
        view = null;
    }

    /**
     * Drops the shown list and any request in flight, before the list is loaded again with other
     * filters.
     */
    public void reset() {
        // An unsubscribed subscriber gets neither onCompleted nor onError, so loading is cleared
        // here by hand; without this, loadNextPage would stay blocked. noMoreData is cleared so
        // that paging works again under the new filters.
        getStoreTemplateListUseCase.unsubscribe();
        loading = false;
        noMoreData = false;
        view.clearStoreTemplates();
    }

    /** Loads the first page; index is the offset to start from. */
    public void loadTemplates(String vocationId, String holidayId, int ret, int index) {
        view.hideRetry();
        view.hideStoreEmpty();
        view.showLoading();
        // Set before the request so that a scroll-triggered loadNextPage in the meantime does
        // nothing; the subscriber's onCompleted or onError clears it.
        loading = true;
        request(vocationId, holidayId, ret, index, new TemplateListSubscriber(true));
    }

    /** Loads the page at offset index, unless the last page has already come. */
    public void loadNextPage(String vocationId, String holidayId, int ret, int index) {
        // Once a short page has come, only the filter view is shown again. While a request runs,
        // the call is dropped, so repeated scroll callbacks for the same offset send just one
        // request.
        if (noMoreData) {
            view.showStoreFilter();
        } else if (!loading) {
            loading = true;
            view.finishStoreRefresh();
            request(vocationId, holidayId, ret, index, new TemplateListSubscriber(false));
        }
    }

    public void toggleStar(int position, StoreTemplateModel model) {
        if (starring) {
            return;
        }
        starring = true;
        // The request carries the state wanted: "1" stars an unmarked template and "0" unstars a
        // marked one. StarSubscriber gets !starred, which is the state after success.
        boolean starred = model.isIsMark();
        ((StarOrNotTemplate) starOrNotTemplateUseCase).setParams(userId(), model.getModelId(), starred ? "0" : "1");
        starOrNotTemplateUseCase.execute(new StarSubscriber(position, model, !starred));
    }

    /**
     * Only the model is used; the three views come from the item listener.
     */
    public void onItemClick(View view, View share, View preview, StoreTemplateModel model) {
        this.view.addStoreTemplate(model);
    }

    /**
     * Both load paths set every parameter on the shared use case right before execute, including
     * PAGE_SIZE and the stored user id.
     */
    private void request(String vocationId, String holidayId, int ret, int index, TemplateListSubscriber subscriber) {
        ((GetStoreTemplateList) getStoreTemplateListUseCase).setParams(vocationId, holidayId, ret, index,
                PAGE_SIZE, userId());
        getStoreTemplateListUseCase.execute(subscriber);
    }

    private String userId() {
        // Falls back to an empty id when none is stored, and needs the view for its context.
        return PreferencesUtils.getString(view.context(), "userId", "");
    }

    private void showPage(Collection<DataModelBean> models, boolean first) {
        Collection<StoreTemplateModel> templates = mapper.mapList(models);
        if (first) {
            // An empty first page shows the empty state and is still rendered.
            if (templates.isEmpty()) {
                view.showStoreEmpty();
            }
            view.renderStoreTemplates(templates);
        } else {
            view.appendStoreTemplates(templates);
        }
        // A page shorter than PAGE_SIZE ends paging. For example, 13 items set noMoreData and show
        // the filter, while a full 20 asks the view to offer another load.
        noMoreData = templates.size() < PAGE_SIZE;
        if (noMoreData) {
            view.showStoreFilter();
        } else {
            view.loadMoreStore();
        }
    }

    private void showCodeMessage(int code) {
        Context context = view.context();
        int resId = ErrorCodeUtils.getErrorCodeStr(code);
        // ErrorCodeUtils answers -1000 for codes it does not map, and those fall back to the
        // generic message.
        view.showStoreError(context.getString(resId == -1000 ? R.string.exception_message_generic : resId));
    }

    private final class TemplateListSubscriber extends DefaultSubscriber<DataModel> {

        /** true for the first page, which replaces the list; false for the next ones. */
        private final boolean first;

        TemplateListSubscriber(boolean first) {
            this.first = first;
        }

        @Override
        public void onCompleted() {
            // loading is cleared only at the end of the stream or on error, not in onNext, so no
            // new page can be requested until this one is done.
            loading = false;
        }

        @Override
        public void onNext(DataModel dataModel) {
            if (first) {
                view.hideLoading();
            }
            // A nonzero errorCode is a failure reported by the server. The first page then offers
            // retry, and a later page goes back to the load-more state.
            if (dataModel.errorCode == 0) {
                showPage(dataModel.getModels(), first);
            } else if (first) {
                view.showRetry();
            } else {
                view.loadMoreStore();
            }
        }

        @Override
        public void onError(Throwable e) {
            loading = false;
            if (first) {
                view.hideLoading();
                // The cast takes every delivered error to be an Exception.
                view.showError(ErrorMessageFactory.create(view.context(), (Exception) e));
                view.showRetry();
            } else {
                view.loadMoreStore();
            }
        }
    }

    private final class StarSubscriber extends DefaultSubscriber<Common> {

        private final int position;
        private final StoreTemplateModel model;
        private final boolean starred;

        StarSubscriber(int position, StoreTemplateModel model, boolean starred) {
            this.position = position;
            this.model = model;
            this.starred = starred;
        }

        @Override
        public void onCompleted() {
            // starring is cleared only here or in onError, so the next toggleStar is accepted only
            // after this answer.
            starring = false;
        }

        @Override
        public void onNext(Common common) {
            if (common.errorCode == 0) {
                view.updateStoreTemplate(model, position, starred);
                // showStoreError also carries the success message, starred or cancel_starred
                // according to the new state.
                view.showStoreError(view.context().getString(starred ? R.string.starred : R.string.cancel_starred));
            } else {
                // 5001: the template is gone from the store. The tapped star goes back.
                view.setTemplateChecked(model.getModelId(), model.isIsMark());
                showCodeMessage(common.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            starring = false;
            // Puts the checkbox back to the model's mark, which nothing in this presenter changes.
            view.setTemplateChecked(model.getModelId(), model.isIsMark());
            view.showError(ErrorMessageFactory.create(view.context(), (Exception) e));
        }
    }
}
