package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.Video;
import com.talrarex.adver.domain.exception.DefaultErrorBundle;
import com.talrarex.adver.domain.exception.ErrorBundle;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetVideos;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.exception.ErrorMessageFactory;
import com.talrarex.adver.presentation.mapper.VideoModelDataMapper;
import com.talrarex.adver.presentation.model.VideoModel;
import com.talrarex.adver.presentation.view.VideoListView;

import java.util.Collection;
import java.util.List;

/**
 * Controls communication between the video list view and the models of the presentation
 * layer.
 */
public class VideoListPresenter {


    private final UseCase getVideosUseCase;
    private final VideoModelDataMapper videoModelDataMapper;

    private VideoListView view;

    /**
     * Reset to 1 by each first-page load and incremented before each next-page request. It is
     * rolled back when a next-page request fails. For example, if page 3 fails, the next
     * loadNextPage asks for page 3 again.
     */
    private int pageNumber;

    /**
     * Shared by first-page and next-page loads. It is set when a load starts and cleared only in a
     * subscriber's onCompleted or onError, so any load call made while one is pending is ignored.
     */
    private boolean loading = false;

    public VideoListPresenter(UseCase getVideosUseCase,VideoModelDataMapper videoModelDataMapper) {
        this.getVideosUseCase = getVideosUseCase;
        this.videoModelDataMapper = videoModelDataMapper;
    }

    public void onStart() {
    }
    public void onVideoClicked(final VideoModel videoModel) {
        view.addVideo(videoModel);
    }
    public void setView(VideoListView view){
        this.view = view;
    }
    public void onStop() {

    }
    /**
     * Unsubscribing first stops callbacks that would otherwise reach the view after it is cleared.
     */
    public void destroy() {
        getVideosUseCase.unsubscribe();
        view =null;
    }
    /**
     * Shows an error message to the UI
     *
     * @param errorBundle Bundle with an exception in it
     */
    private void showErrorMessage(ErrorBundle errorBundle) {
        String errorMessage = ErrorMessageFactory.create(this.view.context(), errorBundle.getException());
        this.view.showError(errorMessage);
    }

    private void showVideos(Collection<Video> videos) {
        final Collection<VideoModel> videoModels = videoModelDataMapper.toVideoModels(videos);

        view.renderVideos(videoModels);
    }

    /**
     * Appends the list of videos to the UI
     *
     * @param videos The collection of {@link Video} that will be appended to the UI.
     */
    final void appendVideos(Collection<Video> videos) {
        final Collection<VideoModel> videoModels = videoModelDataMapper.toVideoModels(videos);

        view.appendVideos(videoModels);
    }
    private void showLoadingView() {
        this.view.showLoading();
    }
    final void hideLoadingView() {
        this.view.hideLoading();
    }
    final void showRetryView() {
        this.view.showRetry();
    }
    private void hideRetryView() {
        this.view.hideRetry();
    }
    /**
     * Hides the next page loading from the UI.
     */
    final void hideNextPageLoading() {
        this.view.hideVideoEmpty();
    }

    /**
     * Shows the loading of more videos
     */
    private void showNextPageLoading() {
        // The view's video-empty indicator serves as the next-page loading display.
        // hideNextPageLoading clears it.
        this.view.showVideoEmpty();
    }

    /**
     * Shows the next page load error view.
     */
    final void showNextPageError() {
        // A failed next page only ends the view's refresh, with no error message.
        this.view.finishVideoRefresh();
    }

    /**
     * Reset the loading flag.
     */
    final void resetLoadingFlag() {
        this.loading = false;
    }
    /**
     * Loads the first page of videos.
     */
    private void loadFirstPage() {
        this.hideRetryView();
        this.showLoadingView();
        this.requestFirstPage();
    }
    /**
     * The page must be set on the shared use case before execute.
     */
    private void requestFirstPage() {
        pageNumber = 1;
        ((GetVideos) getVideosUseCase).setPage(pageNumber);
        getVideosUseCase.execute(new VideoListPresenter.VideoListSubscriber(this));
    }
    private void requestNextPage() {
        // Incremented before the request. For example, with page 1 shown, this requests page 2.
        pageNumber++;
        ((GetVideos) getVideosUseCase).setPage(pageNumber);
        getVideosUseCase.execute(new VideoListPresenter.VideoListNextPageSubscriber(this));
    }
    /**
     * 加载视频
     */
    public void loadVideos() {
        if(!loading) {
            loading = true;
            this.loadFirstPage();
        }
    }
    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        if (!loading) {
            loading = true;
            this.showNextPageLoading();
            this.requestNextPage();
        }
    }
    static final class VideoListNextPageSubscriber
            extends DefaultSubscriber<List<Video>> {
        final VideoListPresenter presenter;

        VideoListNextPageSubscriber(VideoListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void onCompleted() {
            presenter.hideNextPageLoading();
            // Cleared in both terminal callbacks, so the next load call is accepted.
            presenter.resetLoadingFlag();
        }

        @Override public void onError(Throwable e) {
            presenter.hideNextPageLoading();
            presenter.pageNumber--;
            presenter.resetLoadingFlag();
            presenter.showNextPageError();
        }

        @Override public void onNext(List<Video> videos) {
            presenter.appendVideos(videos);
        }
    }
    static final class VideoListSubscriber extends DefaultSubscriber<List<Video>> {
        final VideoListPresenter presenter;

        VideoListSubscriber(VideoListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            presenter.hideLoadingView();
            presenter.resetLoadingFlag();
        }

        @Override
        public void onError(Throwable e) {
            presenter.hideLoadingView();
            presenter.resetLoadingFlag();
            // The cast requires e to be an Exception. Any other Throwable throws
            // ClassCastException here, after the loading flag has already been reset.
            presenter.showErrorMessage(new DefaultErrorBundle((Exception) e));
            presenter.showRetryView();
        }

        @Override
        public void onNext(List<Video> videos) {
            presenter.showVideos(videos);
        }
    }
}
