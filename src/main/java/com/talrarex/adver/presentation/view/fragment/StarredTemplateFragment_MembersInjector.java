/*
 * Dagger members injector that fills the fragment's two @Inject fields. The three collaborators
 * arrive through the constructor or the create factory and are kept for reuse. injectMembers first
 * runs the BaseFragment injector, then pulls a presenter and an adapter from their providers into
 * the instance.
 */
package com.talrarex.adver.presentation.view.fragment;

import com.talrarex.adver.presentation.presenter.StarredTemplateListPresenter;
import com.talrarex.adver.presentation.view.adapter.StarredTemplateListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarredTemplateFragment_MembersInjector implements MembersInjector<StarredTemplateFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<StarredTemplateListPresenter> presenterProvider;
  private final Provider<StarredTemplateListAdapter> adapterProvider;

  public StarredTemplateFragment_MembersInjector(
          MembersInjector<BaseFragment> baseInjector,
          Provider<StarredTemplateListPresenter> presenterProvider,
          Provider<StarredTemplateListAdapter> adapterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null collaborators
    // pass through unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(StarredTemplateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first so base-class fields are set before this class's
    // fields.
    baseInjector.injectMembers(instance);
    // Each call asks the providers again, so whether a new presenter or adapter is returned
    // depends on their scoping.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<StarredTemplateFragment> create(
          MembersInjector<BaseFragment> baseInjector,
          Provider<StarredTemplateListPresenter> presenterProvider,
          Provider<StarredTemplateListAdapter> adapterProvider) {
    return new StarredTemplateFragment_MembersInjector(baseInjector, presenterProvider, adapterProvider);
  }
}
