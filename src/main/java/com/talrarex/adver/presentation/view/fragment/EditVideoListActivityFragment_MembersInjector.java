/*
 * Fills the fragment's presenter and adapter fields from their providers, after first running the
 * injector for the base fragment's members. The constructor asserts that each dependency is
 * non-null, and create is a static factory for the same object.
 */
package com.talrarex.adver.presentation.view.fragment;

import com.talrarex.adver.presentation.presenter.VideoListPresenter;
import com.talrarex.adver.presentation.view.adapter.EditVideoListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoListActivityFragment_MembersInjector implements
        MembersInjector<EditVideoListActivityFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<VideoListPresenter> presenterProvider;
  private final Provider<EditVideoListAdapter> adapterProvider;

  public EditVideoListActivityFragment_MembersInjector(
      MembersInjector<BaseFragment> parentInjector,
      Provider<VideoListPresenter> presenterProvider,
      Provider<EditVideoListAdapter> adapterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null is stored as
    // given.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(EditVideoListActivityFragment instance) {
    // A null target fails at once with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, then this class's, each from one provider call; whether that
    // yields a new or shared instance depends on the provider.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<EditVideoListActivityFragment> create(
      MembersInjector<BaseFragment> parentInjector,
      Provider<VideoListPresenter> presenterProvider,
      Provider<EditVideoListAdapter> adapterProvider) {
    return new EditVideoListActivityFragment_MembersInjector(parentInjector, presenterProvider, adapterProvider);
  }
}
