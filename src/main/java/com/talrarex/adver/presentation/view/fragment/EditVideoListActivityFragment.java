/*
 * Shows a paged two-column list of videos and is the view that a video list presenter drives. The
 * presenter and adapter are injected in onCreate, onCreateView binds the views and wraps the
 * adapter in a header/footer adapter, and onViewCreated attaches this view to the presenter and
 * starts the first load. The presenter then calls back to render or append videos and to toggle
 * the loading, retry and footer states, while scrolling to the end asks it for the next page.
 * Resume and pause start and stop the presenter, and onDestroy releases it. The instance is
 * retained, so the adapter and its videos outlive a recreated view.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.ProgramComponent;
import com.talrarex.adver.presentation.model.VideoModel;
import com.talrarex.adver.presentation.presenter.VideoListPresenter;
import com.talrarex.adver.presentation.view.VideoListView;
import com.talrarex.adver.presentation.view.adapter.EditVideoListAdapter;
import com.talrarex.adver.presentation.view.adapter.VideosLayoutManager;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.EndlessRecyclerOnScrollListener;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.HeaderAndFooterRecyclerViewAdapter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.HeaderSpanSizeLookup;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.RecyclerViewStateUtils;
import com.talrarex.showmaker.R;

import java.util.Collection;

public class EditVideoListActivityFragment extends BaseFragment implements VideoListView {

    @Bind(R.id.rv_videos)
    RecyclerView recyclerView;
    VideoListPresenter presenter;
    EditVideoListAdapter adapter;
    @Bind(R.id.rl_progress)
    RelativeLayout progressLayout;
    @Bind(R.id.rl_retry)
    RelativeLayout retryLayout;

    /**
     * Asks the presenter for the next page when the list reaches its end, unless the footer
     * already shows Loading, so a page in flight is not requested twice.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);

            if (state == LoadingFooter.State.Loading) {
                return;
            }
            Log.e("zlf", "onLoadNextPage");
            presenter.loadNextPage();
        }
    };

    private EditVideoListAdapter.OnItemClickListener itemClickListener = new EditVideoListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final VideoModel video) {
            if (presenter != null && video != null) {
                presenter.onVideoClicked(video);
            }
        }
    };

    /**
     * Retaining the instance keeps the injected presenter and adapter, with their videos, across
     * configuration changes; onViewCreated relies on this to skip reloading.
     */
    public EditVideoListActivityFragment() {
        setRetainInstance(true);
    }

    private void loadVideos() {
        presenter.loadVideos();
    }

    /**
     * Must run after the views are bound and the adapter injected. The item listener goes on the
     * inner adapter before it is wrapped, and the span lookup gets the same wrapper that is set on
     * the list, so it sees the header and footer rows as well.
     */
    private void setupRecyclerView() {
        adapter.setOnItemClickListener(itemClickListener);
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mHeaderAndFooterAdapter);
        VideosLayoutManager layoutManager = new VideosLayoutManager(context(), 2);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Putting the footer into Loading also makes the scroll listener skip further page requests
     * until it is reset.
     */
    @Override
    public void showVideoEmpty() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 10, LoadingFooter.State.Loading, null);

    }

    @Override
    public void addVideo(VideoModel videoModel) {
        Log.e("zlf", "viewVideo");
    }

    @Override
    public void showError(String message) {
    }

    /**
     * A null collection is ignored and the current list stays as it is.
     */
    @Override
    public void renderVideos(Collection<VideoModel> programModelCollection) {
        if (programModelCollection != null) {
            adapter.setVideos(programModelCollection);
        }
    }

    /**
     * Returning the footer to Normal lets the scroll listener request pages again.
     */
    @Override
    public void hideVideoEmpty() {
        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void appendVideos(Collection<VideoModel> modelCollection) {
        // A null collection is ignored; otherwise it goes to the adapter's addVideos.
        if (modelCollection != null) {
            adapter.addVideos(modelCollection);
        }
    }

    @Override
    public void finishVideoRefresh() {
    }

    /**
     * Relies on the fragment being attached, since getActivity() is null once it is detached.
     */
    @Override
    public Context context() {
        return getActivity().getApplicationContext();
    }

    /**
     * The retry view's click arrives here through the view binder and restarts loading from the
     * presenter.
     */
    @OnClick(R.id.rl_retry)
    void onRetryClick() {
        loadVideos();
    }

    @Override
    public void hideLoading() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView and onViewCreated use the adapter and
        // presenter.
        this.getComponent(ProgramComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_video_list, container, false);
        // Views must be bound before setupRecyclerView touches the list.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only when the fragment itself is destroyed, not when just its
        // view is.
        presenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter keeps the retained adapter from staying attached to the discarded
        // list before its fields are unbound.
        recyclerView.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter runs only between resume and pause.
        this.presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before any load, so results have a target. A fresh start loads,
        // as does a restore whose adapter holds no videos; otherwise the retained adapter keeps them.
        this.presenter.setView(this);
        if (savedInstanceState == null || adapter.getItemCount() == 0) {
            this.loadVideos();
        }
    }

}
