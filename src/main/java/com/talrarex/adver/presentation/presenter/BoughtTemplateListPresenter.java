/*
 * start() clears the paging state and asks for offset 0 with a TemplateListSubscriber marked
 * first, whose page replaces the list; loadMore(index) asks for later offsets. The loading flag
 * blocks overlapping page requests, and noMoreData stops requests once a page comes back short.
 * toggleStar sends the opposite of the model's current mark, and a StarSubscriber either updates
 * the item or puts it back; the starring flag allows one star request at a time. Every request
 * reads the user id from preferences through the view's context, so setView must come before
 * start, loadMore or toggleStar.
 */
package com.talrarex.adver.presentation.presenter;

import android.view.View;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataModel;
import com.talrarex.adver.domain.DataModelBean;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetBoughtTemplateList;
import com.talrarex.adver.domain.interactor.StarOrNotTemplate;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.exception.ErrorMessageFactory;
import com.talrarex.adver.presentation.mapper.mapper.StoreTemplateDataMapper;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.util.ErrorCodeUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.BoughtTemplateListView;
import com.talrarex.showmaker.R;

import java.util.Collection;

/**
 * Presenter for the user's bought templates: loads them a page of 20 at a time and stars or
 * unstars one.
 */
public class BoughtTemplateListPresenter {

    /**
     * A page shorter than this counts as the last: 20 results leave more to load, while 7 set
     * noMoreData.
     */
    private static final int PAGE_SIZE = 20;

    private final UseCase getBoughtTemplateListUseCase;
    private final UseCase starOrNotTemplateUseCase;
    private final StoreTemplateDataMapper mapper;
    private BoughtTemplateListView view;

    /**
     * Set when a page request starts and cleared by its subscriber's onCompleted or onError; while
     * it is true, loadMore ignores calls.
     */
    private boolean loading = false;
    /**
     * Set after a page with fewer than PAGE_SIZE templates; start() clears it.
     */
    private boolean noMoreData = false;
    /**
     * Lets only one star request run; cleared on completion or error.
     */
    private boolean starring = false;

    public BoughtTemplateListPresenter(UseCase getBoughtTemplateListUseCase, UseCase starOrNotTemplateUseCase,
                                       StoreTemplateDataMapper mapper) {
        this.getBoughtTemplateListUseCase = getBoughtTemplateListUseCase;
        this.starOrNotTemplateUseCase = starOrNotTemplateUseCase;
        this.mapper = mapper;
    }

    public void setView(BoughtTemplateListView view) {
        this.view = view;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void destroy() {
        getBoughtTemplateListUseCase.unsubscribe();
        starOrNotTemplateUseCase.unsubscribe();
        view = null;
    }

    /** Loads the first page, replacing the list. */
    public void start() {
        // Cancels a page request still running, so its result cannot land after the reset.
        getBoughtTemplateListUseCase.unsubscribe();
        view.hideRetry();
        view.hideEmptyView();
        view.showLoading();
        loading = true;
        noMoreData = false;
        request(0, new TemplateListSubscriber(true));
    }

    /** Loads the page at offset index, unless the last page has already come. */
    public void loadMore(int index) {
        // Once the end is known, the view is only told to refresh and no request is sent.
        if (noMoreData) {
            view.notifyDataChanged();
        } else if (!loading) {
            loading = true;
            request(index, new TemplateListSubscriber(false));
        }
    }

    public void toggleStar(int position, StoreTemplateModel model) {
        if (starring) {
            return;
        }
        starring = true;
        // The request asks for the opposite state: a starred model sends 0, an unstarred one sends
        // 1, and the subscriber is given the new state.
        boolean starred = model.isIsMark();
        ((StarOrNotTemplate) starOrNotTemplateUseCase).setParams(userId(), model.getModelId(), starred ? "0" : "1");
        // The model's own mark is not changed here. On success the view gets the new state; on
        // failure the item is reset to model.isIsMark(), the old state.
        starOrNotTemplateUseCase.execute(new StarSubscriber(position, model, !starred));
    }

    /**
     * Only the model is used; the three views passed in are ignored.
     */
    public void onModelClick(View view, View img, View rootView, StoreTemplateModel model) {
        this.view.addTemplate(model);
    }

    private void request(int index, TemplateListSubscriber subscriber) {
        ((GetBoughtTemplateList) getBoughtTemplateListUseCase).setParams(index, PAGE_SIZE, userId());
        getBoughtTemplateListUseCase.execute(subscriber);
    }

    private String userId() {
        // A missing user id becomes the empty string, which is sent as is.
        return PreferencesUtils.getString(view.context(), "userId", "");
    }

    private void showPage(Collection<DataModelBean> models, boolean first) {
        Collection<StoreTemplateModel> templates = mapper.mapList(models);
        // On the first page an empty result shows the empty view but still renders the empty
        // collection, so the earlier list is replaced.
        if (first) {
            if (templates.isEmpty()) {
                view.showEmptyView();
            }
            view.renderTemplates(templates);
        } else {
            view.appendTemplates(templates);
        }
        // For example, offset 40 returning 12 templates sets noMoreData, so later loadMore calls
        // send nothing until start().
        noMoreData = templates.size() < PAGE_SIZE;
        if (noMoreData) {
            view.notifyDataChanged();
        } else {
            view.showTemplateDetail();
        }
    }

    private final class TemplateListSubscriber extends DefaultSubscriber<DataModel> {

        /** true for the first page, which replaces the list; false for the next ones. */
        private final boolean first;

        TemplateListSubscriber(boolean first) {
            this.first = first;
        }

        @Override
        public void onCompleted() {
            // loading is cleared only here or in onError, so a request that neither completes nor
            // fails keeps loadMore blocked.
            loading = false;
        }

        @Override
        public void onNext(DataModel dataModel) {
            // Only start() showed the loading indicator, so only the first page hides it.
            if (first) {
                view.hideLoading();
            }
            // A non-zero code offers retry on the first page; later pages call showTemplateDetail,
            // just as when more data remains.
            if (dataModel.errorCode == 0) {
                showPage(dataModel.getModels(), first);
            } else if (first) {
                view.showRetry();
            } else {
                view.showTemplateDetail();
            }
        }

        @Override
        public void onError(Throwable e) {
            loading = false;
            if (first) {
                view.hideLoading();
                // ErrorMessageFactory takes an Exception, so this relies on the error being one.
                view.showError(ErrorMessageFactory.create(view.context(), (Exception) e));
                view.showRetry();
            } else {
                view.showTemplateDetail();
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
            // onNext does not clear starring; completion or error does.
            starring = false;
        }

        @Override
        public void onNext(Common common) {
            // On success the view gets the new state and a starred or unstarred notice.
            if (common.errorCode == 0) {
                view.updateTemplate(model, position, starred);
                view.showTemplateError(view.context().getString(starred ? R.string.starred : R.string.cancel_starred));
            } else {
                // 5001: the template no longer exists. The tapped star goes back.
                view.setItemChecked(model.getModelId(), model.isIsMark());
                // When getErrorCodeStr returns -1000, the generic message is shown in place of a
                // string resource.
                int resId = ErrorCodeUtils.getErrorCodeStr(common.errorCode);
                view.showTemplateError(view.context().getString(resId == -1000 ? R.string.exception_message_generic : resId));
            }
        }

        @Override
        public void onError(Throwable e) {
            starring = false;
            // The item goes back to the model's unchanged mark, undoing the tapped toggle.
            view.setItemChecked(model.getModelId(), model.isIsMark());
            view.showError(ErrorMessageFactory.create(view.context(), (Exception) e));
        }
    }
}
