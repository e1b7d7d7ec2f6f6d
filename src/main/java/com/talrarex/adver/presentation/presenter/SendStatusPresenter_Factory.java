/*
 * Builds SendStatusPresenter instances for Dagger from five providers. Each dependency is fetched
 * when get is called, so every call yields a new presenter with whatever the providers supply at
 * that moment. create is a static shortcut for the constructor.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendStatusPresenter_Factory implements Factory<SendStatusPresenter> {
  private final Provider<UseCase> getProcessAllProvider;
  private final Provider<UseCase> getProcessByProgramNameProvider;
  private final Provider<UseCase> deleteProcessProvider;
  private final Provider<UseCase> resendProgramProvider;
  private final Provider<ProgramModelDataMapper> mapperProvider;


  public SendStatusPresenter_Factory(Provider<UseCase> getProcessAllProvider,
                                     Provider<UseCase> getProcessByProgramNameProvider,
                                     Provider<UseCase> deleteProcessProvider,
                                     Provider<UseCase> resendProgramProvider,
                                     Provider<ProgramModelDataMapper> mapperProvider) {
    // These assert statements check only when Java assertions are enabled; otherwise a null
    // provider fails later, inside get.
    assert getProcessAllProvider != null;
    this.getProcessAllProvider = getProcessAllProvider;
    assert getProcessByProgramNameProvider != null;
    this.getProcessByProgramNameProvider = getProcessByProgramNameProvider;
    assert deleteProcessProvider != null;
    this.deleteProcessProvider = deleteProcessProvider;
    assert resendProgramProvider != null;
    this.resendProgramProvider = resendProgramProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Argument order must match the presenter constructor. All four use cases share the type
   * UseCase, so a swap still compiles but fails at the presenter's casts to GetProcessAll,
   * GetProcessByProgramName, GetDeleteProcess or GetResendProgram.
   */
  @Override public SendStatusPresenter get() {
    return new SendStatusPresenter(
        getProcessAllProvider.get(),
        getProcessByProgramNameProvider.get(),
        deleteProcessProvider.get(),
        resendProgramProvider.get(),
        mapperProvider.get());
  }

  public static Factory<SendStatusPresenter> create(Provider<UseCase> getProcessAllProvider,
                                                    Provider<UseCase> getProcessByProgramNameProvider,
                                                    Provider<UseCase> deleteProcessProvider,
                                                    Provider<UseCase> resendProgramProvider,
                                                    Provider<ProgramModelDataMapper> mapperProvider) {
    return new SendStatusPresenter_Factory(
        getProcessAllProvider, getProcessByProgramNameProvider,
        deleteProcessProvider, resendProgramProvider, mapperProvider);
  }
}
