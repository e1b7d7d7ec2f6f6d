/*
 * Shows a paged, two-column grid of bought templates and serves as the view that
 * BoughtTemplateListPresenter drives. onCreate injects the presenter and adapter through Dagger,
 * onCreateView binds the views and builds the RecyclerView, and onViewCreated hands the fragment
 * to the presenter. The first load starts on first visibility through setUserVisibleHint, from
 * onTemplateLoad, or from the retry click, and templatesLoaded prevents a repeat first load.
 * Scrolling to the end requests more items, and item and child clicks go to the presenter. The
 * presenter calls back through the view methods to fill the adapter, change marks and footers, and
 * open a template page.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerTemplateComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.presenter.BoughtTemplateListPresenter;
import com.talrarex.adver.presentation.view.BoughtTemplateListView;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.adapter.BoughtTemplateListAdapter;
import com.talrarex.adver.presentation.view.adapter.TemplatesLayoutManager;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.EndlessRecyclerOnScrollListener;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.HeaderAndFooterRecyclerViewAdapter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.HeaderSpanSizeLookup;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.RecyclerViewStateUtils;
import com.talrarex.showmaker.R;

import java.util.Collection;

import javax.inject.Inject;

public class BoughtTemplateFragment extends BaseFragment implements BoughtTemplateListView  {
    /**
     * These static nested listeners hold the fragment explicitly and read its presenter and
     * adapter only when events arrive, so they can be created before injection.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessScrollListener(this);
    private BoughtTemplateListAdapter.OnTemplateItemClickListener itemClickListener = new TemplateItemClickListener(this);
    @Inject
    BoughtTemplateListAdapter adapter;

    /**
     * Passed unchanged to WebActivity2.getCallingIntent when a page is opened; both stay null
     * until setTemplateIds is called.
     */
    private String firstId;
    private String secondId;
    private BoughtTemplateListener listener;
    /**
     * Set only when the host implements TemplateListListener; while it is null, addTemplate opens
     * nothing.
     */
    private Context attachedContext;



    @Bind(R.id.rv_bought_template) RecyclerView templateRecyclerView;
    @Bind(R.id.rl_progress) RelativeLayout progressLayout;
    @Bind(R.id.rl_retry) RelativeLayout retryLayout;
    @Bind(R.id.rl_no_template) RelativeLayout noContentLayout;

    @Inject
    BoughtTemplateListPresenter presenter;

    /**
     * Records that the first load has been requested. It is reset to false only when a view is
     * created without saved state.
     */
    private boolean templatesLoaded;


    /**
     * A retained instance keeps fields such as templatesLoaded, the ids and the injected presenter
     * and adapter across activity recreation, while the views are rebuilt each time.
     */
    public BoughtTemplateFragment() {
        setRetainInstance(true);
    }

    private void setupRecyclerView() {
        this.adapter.setOnTemplateItemClickListener(itemClickListener);
        // The RecyclerView holds this wrapper, not the raw adapter, and the footer calls on
        // RecyclerViewStateUtils work through it.
        HeaderAndFooterRecyclerViewAdapter adapterWrapper = new HeaderAndFooterRecyclerViewAdapter(adapter);

        templateRecyclerView.setAdapter(adapterWrapper);

        TemplatesLayoutManager gridLayoutManager = new TemplatesLayoutManager(this.context(), 2);

        // The wrapper is read back from the RecyclerView and given with the span count of 2; the
        // lookup is set before the layout manager is attached.
        HeaderSpanSizeLookup headerSpanSizeLookup = new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) this.templateRecyclerView.getAdapter(), gridLayoutManager.getSpanCount());
        gridLayoutManager.setSpanSizeLookup(headerSpanSizeLookup);

        templateRecyclerView.setLayoutManager(gridLayoutManager);
        templateRecyclerView.addOnScrollListener(scrollListener);
    }

    private void loadTemplates() {
        presenter.start();
    }
    @Override
    public void showEmptyView() {
        noContentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void addTemplate(StoreTemplateModel templateModel) {
        Log.i("点击","bought template click");

        // With no TemplateListListener host the click is only logged.
        if (attachedContext != null){
            Intent i = WebActivity2.getCallingIntent(attachedContext,templateModel,firstId,secondId);
            attachedContext.startActivity(i);
        }

    }

    @Override
    public void updateTemplate(StoreTemplateModel templateModel, int position,boolean collected) {
        // listener is dereferenced whenever the adapter exists, so setListener must be called
        // before the presenter reports a change.
        if (adapter != null) {
            adapter.setItemMarked(position,collected);
            listener.onTemplateSelected(templateModel,collected);
        }
    }

    public void setListener(BoughtTemplateListener listener) {
        this.listener = listener;
    }

    @Override
    public void showTemplateError(String message) {
        Toast.makeText(context(),message,Toast.LENGTH_SHORT).show();
    }

    public void setTemplateIds(String firstId, String secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }
    /**
     * Lets another screen mirror a mark by template id. A call made before injection, while the
     * adapter is null, is ignored.
     */
    public void setItemChecked(String templateId, boolean checked) {
        if (adapter != null) {
            adapter.setItemMarkedById(templateId,checked);
        }
    }
    @Override
    public void renderTemplates(Collection<StoreTemplateModel> templatesCollection) {
        // A null collection leaves the list as it is. renderTemplates replaces the adapter's
        // models, while appendTemplates adds to them.
        if (templatesCollection != null) {
            this.adapter.setTemplateModels(templatesCollection);
        }
    }

    @Override
    public void hideEmptyView() {
        noContentLayout.setVisibility(View.GONE);
    }

    @Override
    public void appendTemplates(Collection<StoreTemplateModel> templatesCollection) {
        if (templatesCollection != null) {
            this.adapter.addTemplateModels(templatesCollection);
        }
    }

    @Override
    public void clearTemplates() {
        // Removes no models; it only puts the footer into the Loading state, passing 20 through to
        // RecyclerViewStateUtils.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), this.templateRecyclerView, 20, LoadingFooter.State.Loading, null);

    }

    @Override
    public Context context() {
        // Needs an attached activity: getActivity() is null before attach and after detach, and
        // this call would then throw NullPointerException.
        return this.getActivity().getApplicationContext();
    }

    @Override
    public void showTemplateDetail(){
        // Moving the footer out of Loading lets the next scroll to the end request another page.
        RecyclerViewStateUtils.setFooterViewState(this.templateRecyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void notifyDataChanged() {
        // EndlessScrollListener only skips while the footer is Loading, so the TheEnd state by
        // itself does not stop later loadMore calls.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), this.templateRecyclerView, 6, LoadingFooter.State.TheEnd, null);
    }

    @Override
    public void finishRefresh() {
    }

    /**
     * Lets a host force the first load. It loads whatever the flag says, then sets templatesLoaded
     * so that a later visibility change does not load again.
     */
    public void onTemplateLoad() {
        Log.e("MyTemplateFragment","==========onTemplateLoad=====");
        this.loadTemplates();
        templatesLoaded = true;
    }


    /**
     * Retry loads regardless of templatesLoaded.
     */
    @OnClick(R.id.rl_retry) void onRetryClick(){
        this.loadTemplates();
    }

    @Override public void showLoading() {
        this.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        this.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        this.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        this.retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        this.showToastMessage(message);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept only when the host implements the TemplateListListener marker.
        if (context instanceof TemplateListListener) {
            this.attachedContext = context;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because setupRecyclerView uses the
        // injected adapter and onViewCreated uses the presenter.
        DaggerTemplateComponent.builder()
                .applicationComponent(((AndroidApplication)getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_bought_template_child, container, false);

        ButterKnife.bind(this, fragmentView);
        setupRecyclerView();
        return fragmentView;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.presenter.destroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The retained adapter outlives this view, so it is detached from the old RecyclerView
        // before the view fields are cleared.
        this.templateRecyclerView.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onPause() {
        super.onPause();
        this.presenter.onResume();
    }

    @Override public void onResume() {
        super.onResume();
        this.presenter.onStart();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.presenter.setView(this);

        // Only a fresh creation resets the flag; with saved state the earlier value is kept.
        if (savedInstanceState == null) {
            this.templatesLoaded = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        Log.i("setUserVisibleHint","bought fragment");

        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached and shown, so a hint that arrives
        // earlier loads nothing; loading then waits for a later hint or onTemplateLoad.
        if (isVisibleToUser && isVisible() && !this.templatesLoaded) {
            this.loadTemplates();
            templatesLoaded = true;
        }
    }

    static class EndlessScrollListener extends EndlessRecyclerOnScrollListener {
        final BoughtTemplateFragment fragment;

        EndlessScrollListener(BoughtTemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // No request is made while a page is already loading. The offset is the adapter's
            // current item count, so with 20 items shown this calls loadMore(20).
            if (RecyclerViewStateUtils.getFooterViewState(this.fragment.templateRecyclerView) != LoadingFooter.State.Loading) {
                Log.e("devuser", "onLoadNextPage");
                this.fragment.presenter.loadMore(this.fragment.adapter.getItemCount());
            }
        }
    }

    static class TemplateItemClickListener implements BoughtTemplateListAdapter.OnTemplateItemClickListener {
        final BoughtTemplateFragment fragment;

        TemplateItemClickListener(BoughtTemplateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTemplateClick(int position, StoreTemplateModel ctx) {
            // The click is dropped while the presenter is null; otherwise the position and model
            // go to toggleStar.
            if (this.fragment.presenter != null) {
                this.fragment.presenter.toggleStar(position, ctx);
            }
        }

        @Override
        public void onTemplateChildClick(View starImage, View buyTv, View downloadTv, StoreTemplateModel ctx) {
            // A child click also needs a non-null model, and the three child views are passed
            // through unchanged.
            if (this.fragment.presenter != null && ctx != null) {
                this.fragment.presenter.onModelClick(starImage, buyTv, downloadTv, ctx);
            }
        }
    }

    /**
     * Interface for listening template list events.
     */
    public interface BoughtTemplateListener {
        /**
         * Called from updateTemplate with the model and its new marked state.
         */
        void onTemplateSelected(StoreTemplateModel selectedModel, boolean needAdd);
    }

    /**
     * Marker for host contexts that may start template pages.
     */
    public interface TemplateListListener {
    }
}
