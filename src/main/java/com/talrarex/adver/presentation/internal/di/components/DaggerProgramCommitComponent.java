/*
 * In its constructor, builds one provider chain per injectable screen. Adapters forward to the
 * application component for context, repositories and threads. Use case providers wrap a use case
 * factory in a module method and a ScopedProvider. Presenter factories combine those use cases
 * with mappers, and one members injector per screen type sets the presenter, plus a list adapter
 * for the two list fragments. Presenter and adapter factories are not scoped, so each inject call
 * builds a fresh presenter while the use cases behind it stay the same.
 */
package com.talrarex.adver.presentation.internal.di.components;

import android.content.Context;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.DownLoadHtml_Factory;
import com.talrarex.adver.domain.interactor.DownLoadImg_Factory;
import com.talrarex.adver.domain.interactor.GetCheckProgram_Factory;
import com.talrarex.adver.domain.interactor.GetCurrentProgram_Factory;
import com.talrarex.adver.domain.interactor.GetDeleteMessage_Factory;
import com.talrarex.adver.domain.interactor.GetDeleteProcess_Factory;
import com.talrarex.adver.domain.interactor.GetDeleteProgram_Factory;
import com.talrarex.adver.domain.interactor.GetMessageList_Factory;
import com.talrarex.adver.domain.interactor.GetProcessAll_Factory;
import com.talrarex.adver.domain.interactor.GetProcessByProgramName_Factory;
import com.talrarex.adver.domain.interactor.GetProgramList_Factory;
import com.talrarex.adver.domain.interactor.GetResendProgram_Factory;
import com.talrarex.adver.domain.interactor.GetScreenList_Factory;
import com.talrarex.adver.domain.interactor.GetScreenMsg_Factory;
import com.talrarex.adver.domain.interactor.GetSendProgram_Factory;
import com.talrarex.adver.domain.interactor.GetUploadAdarea_Factory;
import com.talrarex.adver.domain.interactor.GetUploadImg_Factory;
import com.talrarex.adver.domain.interactor.GetUploadProgramImg_Factory;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvidGetDeleteProgramFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideCheckProgramUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideCurrentProgramUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideDeleteMessageUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideDownLoadImgUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideGetDeleteProcessFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideGetMessageListUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideGetProcessAllFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideGetProcessByProgramNameFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideGetProgramListUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideGetResendProgramFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideGetScreenListUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideScreenSettingUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideSendProgramUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideUploadAdareaUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideUploadImgUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory;
import com.talrarex.adver.presentation.mapper.mapper.NewsModelDataMapper_Factory;
import com.talrarex.adver.presentation.mapper.mapper.ProgramModelDataMapper_Factory;
import com.talrarex.adver.presentation.mapper.mapper.ScreenModelDataMapper_Factory;
import com.talrarex.adver.presentation.presenter.NewsItemPresenter_Factory;
import com.talrarex.adver.presentation.presenter.NewsPresenter_Factory;
import com.talrarex.adver.presentation.presenter.ProgramItemPresenter_Factory;
import com.talrarex.adver.presentation.presenter.SelectedScreenPresenter_Factory;
import com.talrarex.adver.presentation.presenter.SendStatusPresenter_Factory;
import com.talrarex.adver.presentation.presenter.TestProgramListPresenter_Factory;
import com.talrarex.adver.presentation.presenter.WebPresenter2_Factory;
import com.talrarex.adver.presentation.presenter.WebPresenter2_MembersInjector;
import com.talrarex.adver.presentation.view.activity.ScreenSelectedActivity;
import com.talrarex.adver.presentation.view.activity.ScreenSelectedActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.SendStatusActivity;
import com.talrarex.adver.presentation.view.activity.SendStatusActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.TestProgramListActivity;
import com.talrarex.adver.presentation.view.activity.TestProgramListActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.activity.WebActivity2_MembersInjector;
import com.talrarex.adver.presentation.view.adapter.NewsListAdapter_Factory;
import com.talrarex.adver.presentation.view.adapter.ProgramListAdapter_Factory;
import com.talrarex.adver.presentation.view.fragment.NewsFragment;
import com.talrarex.adver.presentation.view.fragment.NewsFragment_MembersInjector;
import com.talrarex.adver.presentation.view.fragment.ProgramItemFragment;
import com.talrarex.adver.presentation.view.fragment.ProgramItemFragment_MembersInjector;
import com.talrarex.adver.presentation.view.fragment.ProgramNewsItemFragment;
import com.talrarex.adver.presentation.view.fragment.ProgramNewsItemFragment_MembersInjector;
import com.talrarex.adver.presentation.view.helper.EditTemplateHelper_Factory;
import com.talrarex.adver.presentation.view.helper.ProgramImgDownHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires the program, news, send-status and web editor screens. Use cases come from the program
 * commit module and are kept once per component; repositories, threads and the context come from
 * the application component.
 */
public final class DaggerProgramCommitComponent implements ProgramCommitComponent {
  /**
   * These six adapter fields ask the application component again on every get instead of caching;
   * caching of repositories and threads is left to that component's own scoped providers.
   */
  private Provider<Context> context;

  private Provider<ScreenRepository> screenRepository;

  private Provider<ProgramCommitRepository> programCommitRepository;

  private Provider<TemplateRepository> templateRepository;

  private Provider<ThreadExecutor> threadExecutor;

  private Provider<PostExecutionThread> postExecutionThread;

  /**
   * Kept in fields, unlike the other use case providers, because two or more presenter factories
   * below must receive the same cached instance.
   */
  private Provider<UseCase> screenListUseCase;

  /**
   * Shared by the screen selection presenter and the program item presenter, so both drive one use
   * case instance, which stores only its latest subscription.
   */
  private Provider<UseCase> programListUseCase;

  private MembersInjector<ScreenSelectedActivity> screenSelectedActivityMembersInjector;

  private MembersInjector<ProgramItemFragment> programItemFragmentMembersInjector;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<ProgramNewsItemFragment> programNewsItemFragmentMembersInjector;

  private MembersInjector<SendStatusActivity> sendStatusActivityMembersInjector;

  private MembersInjector<TestProgramListActivity> testProgramListActivityMembersInjector;

  private MembersInjector<WebActivity2> webActivity2MembersInjector;

  private DaggerProgramCommitComponent(Builder builder) {
    assert builder != null;
    // All providers are assembled here before any inject call. Creating factories and scoped
    // providers builds no use case or presenter; those first appear on the first injection.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module comes from the builder's own field initializer, so it is never null here.
    final ProgramCommitModule module = builder.programCommitModule;

    // If the application component returns null, this fails with NullPointerException instead of
    // letting null reach a constructor; each of the six adapters repeats this check.
    this.context = new Factory<Context>() {
      @Override
      public Context get() {
        Context provided = builder.applicationComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Feeds every screen-side use case: GetScreenList, GetProgramList, GetCurrentProgram,
    // GetDeleteProgram, GetMessageList, GetDeleteMessage and GetScreenMsg.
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

    // Feeds the four send status use cases and the five upload, send and check use cases of the
    // web editor.
    this.programCommitRepository = new Factory<ProgramCommitRepository>() {
      @Override
      public ProgramCommitRepository get() {
        ProgramCommitRepository provided = builder.applicationComponent.programCommitRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Only the two download use cases of the web editor read the template repository.
    this.templateRepository = new Factory<TemplateRepository>() {
      @Override
      public TemplateRepository get() {
        TemplateRepository provided = builder.applicationComponent.templateRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Every use case factory in this component receives these two thread providers, so all use
    // cases share the application's single executor and result thread instances.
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

    // Shared by the screen selection, news and web editor presenters of this component.
    this.screenListUseCase =
        ScopedProvider.create(
            ProgramCommitModule_ProvideGetScreenListUseCaseFactory.create(
                module,
                GetScreenList_Factory.create(
                    MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread)));

    // ScopedProvider keeps whatever the module method returns first, so later gets from either
    // presenter factory yield that same use case.
    this.programListUseCase =
        ScopedProvider.create(
            ProgramCommitModule_ProvideGetProgramListUseCaseFactory.create(
                module,
                GetProgramList_Factory.create(
                    MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread)));

    // Screen selection gets a presenter built from both shared use cases plus new screen and
    // program mappers. The leading noOp injector does no injection of its own.
    this.screenSelectedActivityMembersInjector =
        ScreenSelectedActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            SelectedScreenPresenter_Factory.create(
                screenListUseCase,
                programListUseCase,
                ScreenModelDataMapper_Factory.create(),
                ProgramModelDataMapper_Factory.create()));

    // Program item fragments get a presenter with the shared program list, plus current program
    // and delete program use cases scoped inline. Those two are created on first use and then
    // reused by every program item fragment injected later from this component, together with a
    // ProgramListAdapter built from the context adapter.
    this.programItemFragmentMembersInjector =
        ProgramItemFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            ProgramItemPresenter_Factory.create(
                programListUseCase,
                ScopedProvider.create(
                    ProgramCommitModule_ProvideCurrentProgramUseCaseFactory.create(
                        module,
                        GetCurrentProgram_Factory.create(
                            MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvidGetDeleteProgramFactory.create(
                        module,
                        GetDeleteProgram_Factory.create(
                            MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
                ProgramModelDataMapper_Factory.create()),
            ProgramListAdapter_Factory.create(MembersInjectors.noOp(), context));

    // News fragments take only the shared screen list use case; no mapper or adapter is injected
    // here.
    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(
            MembersInjectors.noOp(), NewsPresenter_Factory.create(screenListUseCase));

    // News item fragments get the message list and delete message use cases, both backed by the
    // screen repository, plus a news mapper and a NewsListAdapter that takes the context.
    this.programNewsItemFragmentMembersInjector =
        ProgramNewsItemFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            NewsItemPresenter_Factory.create(
                ScopedProvider.create(
                    ProgramCommitModule_ProvideGetMessageListUseCaseFactory.create(
                        module,
                        GetMessageList_Factory.create(
                            MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideDeleteMessageUseCaseFactory.create(
                        module,
                        GetDeleteMessage_Factory.create(
                            MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
                NewsModelDataMapper_Factory.create()),
            NewsListAdapter_Factory.create(MembersInjectors.noOp(), context));

    // Send status takes four use cases, all backed by the program commit repository:
    // GetProcessAll, GetProcessByProgramName, GetDeleteProcess and GetResendProgram. They fill the
    // presenter's constructor by position, so this order must match its parameters.
    this.sendStatusActivityMembersInjector =
        SendStatusActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            SendStatusPresenter_Factory.create(
                ScopedProvider.create(
                    ProgramCommitModule_ProvideGetProcessAllFactory.create(
                        module,
                        GetProcessAll_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideGetProcessByProgramNameFactory.create(
                        module,
                        GetProcessByProgramName_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideGetDeleteProcessFactory.create(
                        module,
                        GetDeleteProcess_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideGetResendProgramFactory.create(
                        module,
                        GetResendProgram_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                ProgramModelDataMapper_Factory.create()));

    // The test program list presenter gets GetScreenMsg through the module method named for screen
    // setting, together with a screen mapper.
    this.testProgramListActivityMembersInjector =
        TestProgramListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            TestProgramListPresenter_Factory.create(
                ScopedProvider.create(
                    ProgramCommitModule_ProvideScreenSettingUseCaseFactory.create(
                        module,
                        GetScreenMsg_Factory.create(
                            MembersInjectors.noOp(), screenRepository, threadExecutor, postExecutionThread))),
                ScreenModelDataMapper_Factory.create()));

    // The helpers are passed to the constructor and then set again by the presenter's injector.
    this.webActivity2MembersInjector =
        WebActivity2_MembersInjector.create(
            MembersInjectors.noOp(),
            WebPresenter2_Factory.create(
                WebPresenter2_MembersInjector.create(
                    EditTemplateHelper_Factory.create(), ProgramImgDownHelper_Factory.create()),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideDownLoadHtmlUseCaseFactory.create(
                        module,
                        DownLoadHtml_Factory.create(
                            MembersInjectors.noOp(), threadExecutor, postExecutionThread, templateRepository))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideDownLoadImgUseCaseFactory.create(
                        module,
                        DownLoadImg_Factory.create(
                            MembersInjectors.noOp(), threadExecutor, postExecutionThread, templateRepository))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideUploadImgUseCaseFactory.create(
                        module,
                        GetUploadImg_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideUploadProgramImgUseCaseFactory.create(
                        module,
                        GetUploadProgramImg_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideUploadAdareaUseCaseFactory.create(
                        module,
                        GetUploadAdarea_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                ScopedProvider.create(
                    ProgramCommitModule_ProvideSendProgramUseCaseFactory.create(
                        module,
                        GetSendProgram_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                screenListUseCase,
                ScopedProvider.create(
                    ProgramCommitModule_ProvideCheckProgramUseCaseFactory.create(
                        module,
                        GetCheckProgram_Factory.create(
                            MembersInjectors.noOp(), programCommitRepository, threadExecutor, postExecutionThread))),
                EditTemplateHelper_Factory.create(),
                ProgramImgDownHelper_Factory.create()));
  }

  /**
   * Each inject method only forwards to its injector. Injecting the same object twice builds and
   * sets a second presenter, while the use cases behind it stay the ones already cached.
   */
  @Override
  public void inject(ScreenSelectedActivity screenSelectedActivity) {
    screenSelectedActivityMembersInjector.injectMembers(screenSelectedActivity);
  }

  /**
   * Also sets a new ProgramListAdapter on each call, since the adapter factory is not scoped.
   */
  @Override
  public void inject(ProgramItemFragment programItemFragment) {
    programItemFragmentMembersInjector.injectMembers(programItemFragment);
  }

  /**
   * Each news fragment injection gets its own NewsPresenter around the one shared screen list use
   * case.
   */
  @Override
  public void inject(NewsFragment newsFragment) {
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(ProgramNewsItemFragment newsItemFragment) {
    programNewsItemFragmentMembersInjector.injectMembers(newsItemFragment);
  }

  @Override
  public void inject(SendStatusActivity screenActivity) {
    sendStatusActivityMembersInjector.injectMembers(screenActivity);
  }

  /**
   * Each injection builds a new test program list presenter over the cached GetScreenMsg use case.
   */
  @Override
  public void inject(TestProgramListActivity testProgramListActivity) {
    testProgramListActivityMembersInjector.injectMembers(testProgramListActivity);
  }

  /**
   * The web editor presenter takes, by position: DownLoadHtml and DownLoadImg, whose factories
   * receive the threads before the template repository; upload image, upload program image, upload
   * ad area and send program; the shared screen list; and check program. All except the downloads
   * and the screen list are on the program commit repository.
   */
  @Override
  public void inject(WebActivity2 webActivity) {
    webActivity2MembersInjector.injectMembers(webActivity);
  }

  /**
   * The program commit module has no state, so build() creates it.
   */
  public static final class Builder {
    /**
     * Created with the builder, so each builder brings a fresh module; no setter exists for it.
     */
    private final ProgramCommitModule programCommitModule = new ProgramCommitModule();

    private ActivityModule activityModule;

    /**
     * Source for every context, repository and thread adapter. The adapters reach it through the
     * builder reference, so the builder stays reachable for the component's lifetime.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The activity module is checked first, so with both unset the error names the activity
     * module.
     */
    public ProgramCommitComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The adapters keep reading applicationComponent from this builder on every get, so calling
      // the setter again after build changes what an existing component's adapters return.
      return new DaggerProgramCommitComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      // Calling a setter twice keeps the last value.
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here with NullPointerException; build's IllegalStateException covers only
      // the setter never having been called.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      // A later call replaces the component used by every adapter, including those of components
      // already built.
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
