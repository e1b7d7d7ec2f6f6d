/*
 * Shows the user's starred templates in a two-column RecyclerView with a footer row for loading
 * state, plus progress, retry and empty overlays, and serves as the view for
 * StarredTemplateListPresenter. Dagger injects the presenter and adapter in onCreate, and
 * ButterKnife binds the overlays in onCreateView, which then wires the adapter, layout manager and
 * endless-scroll listener. Loading is lazy: the first refresh runs only once the view exists and
 * the fragment is visible to the user, tracked by the loaded and fragmentVisible flags that
 * onViewCreated and setUserVisibleHint share. Item and star clicks go to the presenter, which
 * calls back into the render, footer and overlay methods here.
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
import com.talrarex.adver.presentation.presenter.StarredTemplateListPresenter;
import com.talrarex.adver.presentation.view.StarredTemplateListView;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.adapter.StarredTemplateListAdapter;
import com.talrarex.adver.presentation.view.adapter.TemplatesLayoutManager;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.EndlessRecyclerOnScrollListener;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.HeaderAndFooterRecyclerViewAdapter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.HeaderSpanSizeLookup;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.RecyclerViewStateUtils;
import com.talrarex.showmaker.R;

import java.util.Collection;

import javax.inject.Inject;

public class StarredTemplateFragment extends BaseFragment implements StarredTemplateListView {

    @Inject
    StarredTemplateListPresenter presenter;
    @Inject
    StarredTemplateListAdapter adapter;

    @Bind(R.id.rv_starred_template)
    RecyclerView starredTemplateRecyclerView;
    @Bind(R.id.rl_progress)
    RelativeLayout progressRelativeLayout;
    @Bind(R.id.rl_retry)
    RelativeLayout retryRelativeLayout;
    @Bind(R.id.rl_no_template)
    RelativeLayout noContentRelativeLayout;

    /**
     * Set once the first refresh has been requested; it stops repeat loads and makes
     * addOrRemoveTemplate ignore changes until then.
     */
    private boolean loaded;
    private TemplateListListener templateListListener;
    private StarredTemplateListListener starredListener;
    /**
     * Both filter values are passed on to WebActivity2 when a template opens; they stay null
     * unless setFilter was called.
     */
    private String filterName;
    private String filterValue;
    /**
     * True while this page counts as the one on screen; losing that state triggers a bottom-state
     * check before the flag is cleared.
     */
    private boolean fragmentVisible = false;
    /**
     * A page request is skipped while the footer already shows Loading, so one scroll burst cannot
     * ask for the same page twice. The adapter's current item count is passed as the offset, e.g.
     * with 20 items loaded the presenter receives 20.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State footerViewState = RecyclerViewStateUtils.getFooterViewState(starredTemplateRecyclerView);
            if (footerViewState == LoadingFooter.State.Loading) {
                return;
            } else {
                Log.i("zlf", "onLoadNextPage");
                StarredTemplateFragment.this.presenter.loadNextPage(StarredTemplateFragment.this.adapter.getItemCount());
            }
        }
    };

    private StarredTemplateListAdapter.OnTemplateItemClickListener onTemplateItemClickListener = new StarredTemplateListAdapter.OnTemplateItemClickListener() {
        @Override
        public void onTemplateStarClicked(int position, String templateId, boolean isClickOnStarred) {
            if (StarredTemplateFragment.this.presenter != null) {
                StarredTemplateFragment.this.presenter.starTemplate(position, templateId, isClickOnStarred);
            }
        }

        @Override
        public void onTemplateItemClicked(View webView, View fuzzyLayout, View imageView, StoreTemplateModel templateModel) {
            // Clicks carrying a null model are dropped rather than passed to the presenter.
            if (StarredTemplateFragment.this.presenter != null && templateModel != null) {
                StarredTemplateFragment.this.presenter.onTemplateClick(webView, fuzzyLayout, imageView, templateModel);
            }
        }
    };

    public StarredTemplateFragment() {
        // Retaining the instance keeps the injected presenter, adapter and flags across
        // configuration changes, so onCreate is not rerun while onCreateView and onViewCreated
        // are.
        setRetainInstance(true);
    }

    // --行为方法--
    private void initRecyclerView() {
        adapter.setOnTemplateItemClickListener(onTemplateItemClickListener);
        // The local name shadows the field: this.adapter is the injected inner adapter, wrapped
        // here so a footer row can be shown beneath the templates.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(this.adapter);
        starredTemplateRecyclerView.setAdapter(adapter);
        TemplatesLayoutManager layoutManager = new TemplatesLayoutManager(context(), 2);
        // The span lookup reads the wrapper back from the RecyclerView and receives the layout
        // manager's span count of 2.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) starredTemplateRecyclerView.getAdapter(), layoutManager.getSpanCount()));
        starredTemplateRecyclerView.setLayoutManager(layoutManager);
        starredTemplateRecyclerView.addOnScrollListener(scrollListener);
    }

    private void requestRefresh() {
        presenter.refresh();
    }

    private void checkBottomState() {
        presenter.checkBottomState();
    }

    @Override
    public void showStarredEmpty() {
        noContentRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void addStarredTemplate(StoreTemplateModel templateModel) {
        Intent callingIntent = WebActivity2.getCallingIntent(getActivity(), templateModel, this.filterName, this.filterValue);
        getActivity().startActivity(callingIntent);
    }

    /**
     * The adapter returns a count: 0 shows the empty overlay, a positive value hides it, and
     * anything below 6 also resets the footer to Normal. E.g. 3 hides the overlay and resets the
     * footer, 8 only hides the overlay, and a negative value only resets the footer.
     */
    public void addOrRemoveTemplate(StoreTemplateModel template, boolean isMarked) {
        if (adapter == null || !loaded) return;
        int step = adapter.addOrRemoveTemplate(template, isMarked);
        if (step == 0) {
            showStarredEmpty();
        } else if (step > 0) {
            hideStarredEmpty();
        }
        if (step < 6) {
            finishStarredRefresh();
        }
    }

    @Override
    public void showStarredError(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateStarredTemplate(String templateId, int position, boolean isStarredOK) {
        if (adapter != null) {
            adapter.setTemplateMarked(position, isStarredOK);
            // starredListener is called without a null check, so setListener must run before the
            // presenter reports a star result.
            starredListener.onStarredChanged(templateId, isStarredOK);
        }
    }

    @Override
    public void renderStarredTemplates(Collection<StoreTemplateModel> templateModelCollection) {
        if (templateModelCollection != null) {
            adapter.setTemplates(templateModelCollection);
        }
    }

    @Override
    public void appendStarredTemplates(Collection<StoreTemplateModel> templateModelCollection) {
        if (templateModelCollection != null) {
            this.adapter.appendTemplates(templateModelCollection);
        }
    }

    @Override
    public void clearStarredTemplates() {
        // Putting the footer into Loading also makes the scroll listener skip page requests until
        // the state changes.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), this.starredTemplateRecyclerView, 20, LoadingFooter.State.Loading, null);
    }

    @Override
    public void finishStarredRefresh() {
        // Returning the footer to Normal lets the scroll listener request the next page again.
        RecyclerViewStateUtils.setFooterViewState(this.starredTemplateRecyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void loadMoreStarred() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), this.starredTemplateRecyclerView, 6, LoadingFooter.State.TheEnd, null);
    }

    /**
     * Despite its name, this removes unmarked templates from the adapter and returns the adapter's
     * result; -1 means no adapter exists yet.
     */
    @Override
    public int getStarredCount() {
        if (adapter != null) {
            return adapter.removeUnmarkedTemplates();
        }
        return -1;
    }

    @Override
    public void hideStarredEmpty() {
        noContentRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public Context context() {
        // Requires an attached activity, since getActivity() is dereferenced directly.
        return this.getActivity().getApplicationContext();
    }

    @OnClick(R.id.rl_retry)
    void retry() {
        requestRefresh();
    }


    public void checkBottomStateIfVisible() {
        if (fragmentVisible) {
            checkBottomState();
        }
    }

    @Override
    public void showLoading() {
        progressRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        retryRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        retryRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        this.showToastMessage(message);
    }

    // -----------------------------------Fragment周期---------------------------------------------
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TemplateListListener) {
            this.templateListListener = (TemplateListListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built from the application's component plus an ActivityModule for the
        // host activity; initRecyclerView in onCreateView depends on the adapter injected here.
        DaggerTemplateComponent.builder().applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_starred_template_child, container, false);
        // Binding must precede initRecyclerView, which uses the bound RecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before any refresh so its callbacks reach this view.
        presenter.attachView(this);
        // With no saved state the flag is reset so a new view loads again; with saved state the
        // retained flag is kept.
        if (savedInstanceState == null) {
            loaded = false;
        }
        // Loads here only if the page is already marked visible; otherwise setUserVisibleHint
        // triggers the first load later.
        if (getUserVisibleHint() && !loaded) {
            requestRefresh();
            loaded = true;
            fragmentVisible = true;
        }
    }

    @Override
    public void onResume() {
        Log.e("MyTemplateFragment", "==========StarredTemplateFragment=====");
        super.onResume();
        this.presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy rather than onDestroyView means that, with the instance retained,
        // the presenter stays attached across view rebuilds and onViewCreated attaches it again.
        this.presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is removed before unbinding so the RecyclerView drops its reference to the
        // wrapper.
        this.starredTemplateRecyclerView.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager may call this before the view exists, hence the isVisible() check. Trace: first
        // shown, a refresh runs and both flags become true; swiped away, checkBottomState runs and
        // fragmentVisible clears; shown again, no reload and fragmentVisible is set again. The
        // check also runs when the hint is set to true while the flag is already true.
        super.setUserVisibleHint(isVisibleToUser);
        // 已滑动到不可见
        if (fragmentVisible) {
            checkBottomState();
            fragmentVisible = false;
        }
        // 可见时加载
        if (isVisibleToUser && isVisible()) {
            if (!loaded) {
                Log.i("预加载", "Starred");
                requestRefresh();
                loaded = true;
            }
            fragmentVisible = true;
        }
    }

    public void setFilter(String browseType, String typeValue) {
        this.filterName = browseType;
        this.filterValue = typeValue;
    }

    /**
     * Must be set before any star result arrives; see updateStarredTemplate.
     */
    public void setListener(StarredTemplateListListener listener) {
        this.starredListener = listener;
    }

    public interface TemplateListListener {
    }

    public interface StarredTemplateListListener {
        void onStarredChanged(String templateId, boolean isStarred);
    }
}
