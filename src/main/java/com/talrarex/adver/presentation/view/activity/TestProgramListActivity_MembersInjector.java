/*
 * Injects a TestProgramListActivity in two steps: the BaseActivity members are filled first
 * through the base injector, then the presenter field gets a fresh value from its provider. The
 * static create method only wraps the constructor.
 */
package com.talrarex.adver.presentation.view.activity;

import com.talrarex.adver.presentation.presenter.TestProgramListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestProgramListActivity_MembersInjector implements MembersInjector<TestProgramListActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<TestProgramListPresenter> presenterProvider;

  public TestProgramListActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<TestProgramListPresenter> presenterProvider) {  
    // Java asserts only run when assertions are enabled, so with them off a null argument is
    // stored here and fails later, at injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestProgramListActivity> create(MembersInjector<BaseActivity> baseMembersInjector,
      Provider<TestProgramListPresenter> presenterProvider) {  
      return new TestProgramListActivity_MembersInjector(baseMembersInjector, presenterProvider);
  }

  @Override
  public void injectMembers(TestProgramListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first so the BaseActivity fields are set before this subclass field is
    // assigned.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  
}
