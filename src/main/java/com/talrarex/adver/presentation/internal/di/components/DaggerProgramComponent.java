/*
 * Builds the object graph that fills the injected fields of EditVideoListActivityFragment and
 * WebActivity. The Builder collects an ApplicationComponent and an ActivityModule and creates its
 * own ProgramModule, and build() passes the builder to the constructor, whose initialize() wires
 * providers and member injectors once. Four providers forward to the application component for the
 * context, program repository and both threads. Those feed a GetVideos use case, which a
 * ProgramModule method wraps and a ScopedProvider keeps, so every fragment injected through one
 * component gets the same use case instance. The two inject methods only run the member injectors
 * prepared there.
 */
package com.talrarex.adver.presentation.internal.di.components;

import android.content.Context;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.GetVideos_Factory;
import com.talrarex.adver.domain.repository.ProgramRepository;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.internal.di.modules.ProgramModule;
import com.talrarex.adver.presentation.internal.di.modules.ProgramModule_ProvideGetVideosUseCaseFactory;
import com.talrarex.adver.presentation.mapper.VideoModelDataMapper_Factory;
import com.talrarex.adver.presentation.presenter.VideoListPresenter_Factory;
import com.talrarex.adver.presentation.presenter.WebPresenter_Factory;
import com.talrarex.adver.presentation.view.activity.WebActivity;
import com.talrarex.adver.presentation.view.activity.WebActivity_MembersInjector;
import com.talrarex.adver.presentation.view.adapter.EditVideoListAdapter_Factory;
import com.talrarex.adver.presentation.view.fragment.EditVideoListActivityFragment;
import com.talrarex.adver.presentation.view.fragment.EditVideoListActivityFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires the video list fragment and WebActivity from the program module and the application
 * component.
 */
public final class DaggerProgramComponent implements ProgramComponent {
  /**
   * The four provider fields below are set in initialize() and call the matching application
   * component method on every get(), with no caching.
   */
  private Provider<Context> context;

  private Provider<ProgramRepository> programRepository;

  private Provider<ThreadExecutor> threadExecutor;

  private Provider<PostExecutionThread> postExecutionThread;

  private MembersInjector<EditVideoListActivityFragment> editVideoListActivityFragmentMembersInjector;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  private DaggerProgramComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null builder fails
    // inside initialize() with a NullPointerException.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder itself is captured, so get() reads builder.applicationComponent when it is
    // called, not when build() ran.
    this.context = new Factory<Context>() {
      @Override
      public Context get() {
        Context provided = builder.applicationComponent.context();
        // A null from the application component becomes an exception here instead of being
        // injected; the same check guards the three providers below.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.programRepository = new Factory<ProgramRepository>() {
      @Override
      public ProgramRepository get() {
        ProgramRepository provided = builder.applicationComponent.programRepository();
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

    // Factories nest from the inside out: GetVideos from the repository and both threads, the
    // ProgramModule use case around it and cached by ScopedProvider, then the presenter with a
    // data mapper, plus an adapter from the context. The four provider fields must already be set
    // here, because their current values are what get passed in.
    this.editVideoListActivityFragmentMembersInjector =
        EditVideoListActivityFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            VideoListPresenter_Factory.create(
                ScopedProvider.create(
                    ProgramModule_ProvideGetVideosUseCaseFactory.create(
                        builder.programModule,
                        GetVideos_Factory.create(
                            MembersInjectors.noOp(), programRepository, threadExecutor, postExecutionThread))),
                VideoModelDataMapper_Factory.create()),
            EditVideoListAdapter_Factory.create(MembersInjectors.noOp(), context));

    // WebPresenter_Factory takes no providers here, so injecting WebActivity asks nothing of the
    // application component.
    this.webActivityMembersInjector =
        WebActivity_MembersInjector.create(MembersInjectors.noOp(), WebPresenter_Factory.create());
  }

  @Override
  public void inject(EditVideoListActivityFragment videoListActivityFragment) {
    // Provider lookups happen during this call, so a null from the application component surfaces
    // here as a NullPointerException.
    editVideoListActivityFragmentMembersInjector.injectMembers(videoListActivityFragment);
  }

  @Override
  public void inject(WebActivity webActivity) {
    webActivityMembersInjector.injectMembers(webActivity);
  }

  /**
   * The program module has no state, so build() creates it.
   */
  public static final class Builder {
    /**
     * Made once per builder with no setter, so components built twice from one builder share this
     * ProgramModule.
     */
    private final ProgramModule programModule = new ProgramModule();

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ProgramComponent build() {
      // Both checks run only at build(); the setters below reject null earlier with a
      // NullPointerException naming the argument.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerProgramComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Because initialize() captures the builder, setting a different component after build() also
     * changes what that built component's context, repository and thread providers return.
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
