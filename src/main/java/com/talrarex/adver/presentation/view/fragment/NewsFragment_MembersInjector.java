/*
 * Fills in NewsFragment's injected members: the Fragment superclass injector runs first, then
 * newsPresenter is taken from the provider. create is a static factory around the constructor.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.support.v4.app.Fragment;

import com.talrarex.adver.presentation.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {

    private final MembersInjector<Fragment> fragmentInjector;

    private final Provider<NewsPresenter> newsPresenterProvider;

    public NewsFragment_MembersInjector(
            MembersInjector<Fragment> fragmentInjector,
            Provider<NewsPresenter> newsPresenterProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null argument
        // fails later, inside injectMembers.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert newsPresenterProvider != null;
        this.newsPresenterProvider = newsPresenterProvider;
    }

    public static MembersInjector<NewsFragment> create(
            MembersInjector<Fragment> fragmentInjector,
            Provider<NewsPresenter> newsPresenterProvider) {
        return new NewsFragment_MembersInjector(fragmentInjector, newsPresenterProvider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragmentInjector.injectMembers(instance);
        // Each call asks the provider again, so whether fragments share a presenter depends on the
        // provider's scope.
        instance.newsPresenter = newsPresenterProvider.get();
    }
}
