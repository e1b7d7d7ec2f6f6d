/*
 * Injects a ProgramListActivity. injectMembers first applies the BaseActivity injector to the
 * instance, then sets mProgramListPresenter from the provider.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.TestProgramListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is the member injector for {@link ProgramListActivity}.
 */
public final class ProgramListActivity_MembersInjector implements MembersInjector<ProgramListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TestProgramListPresenter> mProgramListPresenterProvider;

  public ProgramListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TestProgramListPresenter> mProgramListPresenterProvider) {
    // These null checks use assert, so they run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mProgramListPresenterProvider != null;
    this.mProgramListPresenterProvider = mProgramListPresenterProvider;
  }

  @Override
  public void injectMembers(ProgramListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's field. Each call takes a presenter from
    // Provider.get, and whether that presenter is fresh or shared depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.mProgramListPresenter = mProgramListPresenterProvider.get();
  }

  /**
   * Static factory that simply wraps the constructor.
   */
  public static MembersInjector<ProgramListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TestProgramListPresenter> mProgramListPresenterProvider) {
    return new ProgramListActivity_MembersInjector(supertypeInjector, mProgramListPresenterProvider);
  }
}
