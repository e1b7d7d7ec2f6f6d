/*
 * Builds the object graph for the screen list fragment, the main activity, adding and sending
 * news, screen settings, screen renaming and adding a screen. The Builder collects an
 * ApplicationComponent and an ActivityModule and creates its own ScreenModule, and build() passes
 * the builder to the constructor, whose initialize() wires every provider and member injector
 * once. Three providers forward to the application component for the screen repository and both
 * threads. Apart from the one made by provideScreenStateRepo, each use case comes from an
 * interactor factory built on those three, passed through a ScreenModule method and cached in a
 * ScopedProvider. Presenters combine those cached use cases, some with a ScreenModelDataMapper,
 * and each inject method only runs its matching member injector.
 */
package com.talrarex.adver.presentation.internal.di.components;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.GetAddScreen_Factory;
import com.talrarex.adver.domain.interactor.GetCurrentProgram_Factory;
import com.talrarex.adver.domain.interactor.GetScreenClean_Factory;
import com.talrarex.adver.domain.interactor.GetScreenDelete_Factory;
import com.talrarex.adver.domain.interactor.GetScreenList_Factory;
import com.talrarex.adver.domain.interactor.GetScreenMsg_Factory;
import com.talrarex.adver.domain.interactor.GetScreenRestart_Factory;
import com.talrarex.adver.domain.interactor.GetScreenShoutDown_Factory;
import com.talrarex.adver.domain.interactor.GetScreenVersion_Factory;
import com.talrarex.adver.domain.interactor.GetSendMessage_Factory;
import com.talrarex.adver.domain.interactor.GetSetScreenName_Factory;
import com.talrarex.adver.domain.interactor.GetSetScreenRet_Factory;
import com.talrarex.adver.domain.interactor.GetSetScreenState_Factory;
import com.talrarex.adver.domain.interactor.GetSetScreenWorkTime_Factory;
import com.talrarex.adver.domain.interactor.GetUpDataScreenVersion_Factory;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideCleanScreenUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideCurrentProgramUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideDeleteScreenUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideGetAddScreenUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideGetScreenListUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideRestartScreenUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideScreenNameUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideScreenRetUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideScreenSettingUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideScreenStateRepoFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideScreenStateUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideScreenVersionUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideScreenWorkTimeUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideSendMessageUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideShoutDownScreenUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ScreenModule_ProvideUpdataScreenVersionUseCaseFactory;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper_Factory;
import com.talrarex.adver.presentation.presenter.AddNewScreenPresenter;
import com.talrarex.adver.presentation.presenter.AddNewScreenPresenter_Factory;
import com.talrarex.adver.presentation.presenter.ScreenListPresenter;
import com.talrarex.adver.presentation.presenter.ScreenListPresenter_Factory;
import com.talrarex.adver.presentation.presenter.ScreenSettingPresenter;
import com.talrarex.adver.presentation.presenter.ScreenSettingPresenter_Factory;
import com.talrarex.adver.presentation.presenter.SendMessagePresenter;
import com.talrarex.adver.presentation.presenter.SendMessagePresenter_Factory;
import com.talrarex.adver.presentation.presenter.SendNewsPresenter;
import com.talrarex.adver.presentation.presenter.SendNewsPresenter_Factory;
import com.talrarex.adver.presentation.view.activity.ActivityScreenName;
import com.talrarex.adver.presentation.view.activity.ActivityScreenName_MembersInjector;
import com.talrarex.adver.presentation.view.activity.AddNewsActivity;
import com.talrarex.adver.presentation.view.activity.AddNewsActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.ScreenNameModifyActivity;
import com.talrarex.adver.presentation.view.activity.ScreenNameModifyActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.ScreenSettingActivity;
import com.talrarex.adver.presentation.view.activity.ScreenSettingActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.SendNewsScreenSelectedActivity;
import com.talrarex.adver.presentation.view.activity.SendNewsScreenSelectedActivity_MembersInjector;
import com.talrarex.adver.presentation.view.fragment.ScreenFragment;
import com.talrarex.adver.presentation.view.fragment.ScreenFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires the screen list, screen settings, add-screen and news-sending screens. Use cases come from
 * the screen module and are kept once per component; the repository and both threads come from
 * the application component.
 */
public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * Set in initialize() by anonymous factories that call the application component on every get();
   * this provider and the two thread providers below feed every use case in the component.
   */
  private Provider<ScreenRepository> screenRepository;

  private Provider<ThreadExecutor> threadExecutor;

  private Provider<PostExecutionThread> postExecutionThread;

  /**
   * Cached per component by ScopedProvider; this same provider goes to both ScreenListPresenter
   * and SendNewsPresenter, so both get one shared screen list use case.
   */
  private Provider<UseCase> screenListUseCase;

  /**
   * Passed only to ScreenListPresenter; caching keeps one instance for every ScreenFragment
   * injected through this component.
   */
  private Provider<UseCase> currentProgramUseCase;

  /**
   * Unlike the other use cases, it comes straight from provideScreenStateRepo with the repository
   * and threads, not through an interactor factory.
   */
  private Provider<UseCase> screenStateUseCase;

  /**
   * Not wrapped in ScopedProvider, so nothing here caches the presenter itself; its three use
   * cases are cached regardless.
   */
  private Provider<ScreenListPresenter> screenListPresenter;

  private MembersInjector<ScreenFragment> screenFragmentMembersInjector;

  private Provider<UseCase> sendMessageUseCase;

  /**
   * One provider serves both the MainActivity and AddNewsActivity injectors, and its use case is
   * cached, so presenters for both activities share one send message use case.
   */
  private Provider<SendMessagePresenter> sendMessagePresenter;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<AddNewsActivity> addNewsActivityMembersInjector;

  /**
   * Shared by the ScreenSettingActivity and ScreenNameModifyActivity injectors, which therefore
   * draw on the same eleven cached use cases.
   */
  private Provider<ScreenSettingPresenter> screenSettingPresenter;

  private MembersInjector<ScreenSettingActivity> screenSettingActivityMembersInjector;

  private MembersInjector<ScreenNameModifyActivity> screenNameModifyActivityMembersInjector;

  private Provider<SendNewsPresenter> sendNewsPresenter;

  private MembersInjector<SendNewsScreenSelectedActivity> sendNewsScreenSelectedActivityMembersInjector;

  /**
   * Used only for ActivityScreenName; its add-screen use case is cached inside this provider chain
   * rather than in a field.
   */
  private Provider<AddNewScreenPresenter> addNewScreenPresenter;

  private MembersInjector<ActivityScreenName> activityScreenNameMembersInjector;

  private DaggerScreenComponent(Builder builder) {
    // Checked only with assertions enabled; otherwise a null builder fails in initialize() with a
    // NullPointerException.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder is captured, so builder.applicationComponent is read on each get(), after
    // build(); a null result throws here instead of being injected, and the two thread providers
    // below do the same.
    this.screenRepository = new Factory<ScreenRepository>() {
      @Override
      public ScreenRepository get() {
        ScreenRepository provided = builder.applicationComponent.screenRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.threadExecutor = new Factory<ThreadExecutor>() {
      @Override
      public ThreadExecutor get() {
        ThreadExecutor provided = builder.applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.postExecutionThread = new Factory<PostExecutionThread>() {
      @Override
      public PostExecutionThread get() {
        PostExecutionThread provided = builder.applicationComponent.postExecutionThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The three provider fields above must be assigned before this point, since their current
    // values are passed into every interactor factory from here on.
    this.screenListUseCase =
        ScopedProvider.create(
            ScreenModule_ProvideGetScreenListUseCaseFactory.create(
                builder.screenModule,
                GetScreenList_Factory.create(
                    MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread)));

    this.currentProgramUseCase =
        ScopedProvider.create(
            ScreenModule_ProvideCurrentProgramUseCaseFactory.create(
                builder.screenModule,
                GetCurrentProgram_Factory.create(
                    MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread)));

    // ScreenListPresenter casts this one to GetScreenState, which provideScreenStateRepo builds.
    this.screenStateUseCase =
        ScopedProvider.create(
            ScreenModule_ProvideScreenStateRepoFactory.create(
                builder.screenModule, screenRepository, threadExecutor, postExecutionThread));

    // Arguments are positional: the list, current program and state use cases, then a data mapper
    // factory. All three use cases are typed UseCase, so swapping two of them would still compile
    // but give the presenter the wrong one.
    this.screenListPresenter =
        ScreenListPresenter_Factory.create(
            screenListUseCase,
            currentProgramUseCase,
            screenStateUseCase,
            ScreenModelDataMapper_Factory.create());

    this.screenFragmentMembersInjector =
        ScreenFragment_MembersInjector.create(MembersInjectors.noOp(), screenListPresenter);

    // Independent of screenListPresenter; only its place after the three base providers matters.
    this.sendMessageUseCase =
        ScopedProvider.create(
            ScreenModule_ProvideSendMessageUseCaseFactory.create(
                builder.screenModule,
                GetSendMessage_Factory.create(
                    MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread)));

    this.sendMessagePresenter = SendMessagePresenter_Factory.create(sendMessageUseCase);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(MembersInjectors.noOp(), sendMessagePresenter);

    this.addNewsActivityMembersInjector =
        AddNewsActivity_MembersInjector.create(MembersInjectors.noOp(), sendMessagePresenter);

    // Eleven UseCase arguments in a fixed order: name, ret, work time, state, version,
    // UpDataScreenVersion, clean, ShoutDown, restart, delete, then the one built from
    // GetScreenMsg. A swap would compile and hand the presenter the wrong operation. The state use
    // case here comes from GetSetScreenState and is separate from the screenStateUseCase field.
    this.screenSettingPresenter =
        ScreenSettingPresenter_Factory.create(
            ScopedProvider.create(
                ScreenModule_ProvideScreenNameUseCaseFactory.create(
                    builder.screenModule,
                    GetSetScreenName_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideScreenRetUseCaseFactory.create(
                    builder.screenModule,
                    GetSetScreenRet_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideScreenWorkTimeUseCaseFactory.create(
                    builder.screenModule,
                    GetSetScreenWorkTime_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideScreenStateUseCaseFactory.create(
                    builder.screenModule,
                    GetSetScreenState_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideScreenVersionUseCaseFactory.create(
                    builder.screenModule,
                    GetScreenVersion_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideUpdataScreenVersionUseCaseFactory.create(
                    builder.screenModule,
                    GetUpDataScreenVersion_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideCleanScreenUseCaseFactory.create(
                    builder.screenModule,
                    GetScreenClean_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideShoutDownScreenUseCaseFactory.create(
                    builder.screenModule,
                    GetScreenShoutDown_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideRestartScreenUseCaseFactory.create(
                    builder.screenModule,
                    GetScreenRestart_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideDeleteScreenUseCaseFactory.create(
                    builder.screenModule,
                    GetScreenDelete_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScopedProvider.create(
                ScreenModule_ProvideScreenSettingUseCaseFactory.create(
                    builder.screenModule,
                    GetScreenMsg_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
            ScreenModelDataMapper_Factory.create());

    // ScreenSettingActivity and ScreenNameModifyActivity share this presenter provider and so the
    // eleven cached use cases behind it.
    this.screenSettingActivityMembersInjector =
        ScreenSettingActivity_MembersInjector.create(MembersInjectors.noOp(), screenSettingPresenter);

    this.screenNameModifyActivityMembersInjector =
        ScreenNameModifyActivity_MembersInjector.create(MembersInjectors.noOp(), screenSettingPresenter);

    // Reuses screenListUseCase, the same cached instance ScreenListPresenter receives, so both
    // presenters work on one use case per component.
    this.sendNewsPresenter =
        SendNewsPresenter_Factory.create(screenListUseCase, ScreenModelDataMapper_Factory.create());

    this.sendNewsScreenSelectedActivityMembersInjector =
        SendNewsScreenSelectedActivity_MembersInjector.create(MembersInjectors.noOp(), sendNewsPresenter);

    // The add-screen use case is cached by this ScopedProvider but kept in no field, since only
    // AddNewScreenPresenter takes it.
    this.addNewScreenPresenter =
        AddNewScreenPresenter_Factory.create(
            ScopedProvider.create(
                ScreenModule_ProvideGetAddScreenUseCaseFactory.create(
                    builder.screenModule,
                    GetAddScreen_Factory.create(
                        MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))));

    this.activityScreenNameMembersInjector =
        ActivityScreenName_MembersInjector.create(MembersInjectors.noOp(), addNewScreenPresenter);
  }

  @Override
  public void inject(ScreenFragment screenFragment) {
    // Provider lookups happen during this call, so a null from the application component surfaces
    // here as a NullPointerException.
    screenFragmentMembersInjector.injectMembers(screenFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectAddNews(AddNewsActivity addNewsActivity) {
    addNewsActivityMembersInjector.injectMembers(addNewsActivity);
  }

  @Override
  public void inject(ScreenSettingActivity screenActivity) {
    screenSettingActivityMembersInjector.injectMembers(screenActivity);
  }

  @Override
  public void inject(SendNewsScreenSelectedActivity mainActivity) {
    sendNewsScreenSelectedActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ActivityScreenName screenActivity) {
    activityScreenNameMembersInjector.injectMembers(screenActivity);
  }

  /**
   * Despite the parameter name, the argument is a ScreenNameModifyActivity, and it receives the
   * same settings presenter provider as ScreenSettingActivity.
   */
  @Override
  public void inject(ScreenNameModifyActivity screenFragment) {
    screenNameModifyActivityMembersInjector.injectMembers(screenFragment);
  }

  /**
   * The screen module has no state, so build() creates it.
   */
  public static final class Builder {
    /**
     * One ScreenModule per builder, given to every module factory in initialize(); components
     * built twice from one builder share it.
     */
    private final ScreenModule screenModule = new ScreenModule();

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ScreenComponent build() {
      // Both checks run only at build(); the setters below reject null earlier with a
      // NullPointerException naming the argument.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerScreenComponent(this);
    }

    /**
     * Returns this for chaining; a second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Because initialize() keeps the builder, replacing the component after build() changes what
     * that built component's repository and thread providers return.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
