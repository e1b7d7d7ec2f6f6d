/*
 * Builds the object graph that fills the store, starred and bought template fragments. A Builder
 * collects an ApplicationComponent and an ActivityModule, and build() then runs initialize(). That
 * method wraps the application component's context, repository and two threads in providers, and
 * chains them through the template module factories into presenter and adapter factories. Each
 * inject() hands its fragment to one prepared members injector, which pulls a presenter and an
 * adapter from those factories. Fields must be assigned in the order initialize() uses, because
 * each factory captures the provider objects it is given when it is created.
 */
package com.talrarex.adver.presentation.internal.di.components;

import android.content.Context;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.internal.di.modules.TemplateModule;
import com.talrarex.adver.presentation.internal.di.modules.TemplateModule_ProvideBoughtTemplateListFactory;
import com.talrarex.adver.presentation.internal.di.modules.TemplateModule_ProvideStarOrNotTemplateFactory;
import com.talrarex.adver.presentation.internal.di.modules.TemplateModule_ProvideStarredTemplateListFactory;
import com.talrarex.adver.presentation.internal.di.modules.TemplateModule_ProvideStoreTemplateListFactory;
import com.talrarex.adver.presentation.mapper.mapper.StoreTemplateDataMapper_Factory;
import com.talrarex.adver.presentation.presenter.BoughtTemplateListPresenter_Factory;
import com.talrarex.adver.presentation.presenter.StarredTemplateListPresenter_Factory;
import com.talrarex.adver.presentation.presenter.StoreTemplateListPresenter_Factory;
import com.talrarex.adver.presentation.view.adapter.BoughtTemplateListAdapter_Factory;
import com.talrarex.adver.presentation.view.adapter.StarredTemplateListAdapter_Factory;
import com.talrarex.adver.presentation.view.adapter.StoreTemplateListAdapter_Factory;
import com.talrarex.adver.presentation.view.fragment.BoughtTemplateFragment;
import com.talrarex.adver.presentation.view.fragment.BoughtTemplateFragment_MembersInjector;
import com.talrarex.adver.presentation.view.fragment.StarredTemplateFragment;
import com.talrarex.adver.presentation.view.fragment.StarredTemplateFragment_MembersInjector;
import com.talrarex.adver.presentation.view.fragment.StoreTemplateFragment;
import com.talrarex.adver.presentation.view.fragment.StoreTemplateFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires the store, starred and bought template lists. The star/unstar use case is kept once per
 * component and shared by the three presenters.
 */
public final class DaggerTemplateComponent implements TemplateComponent {
  /**
   * Holds no value itself: every get() asks the application component for its context again. It
   * feeds the three adapter factories.
   */
  private Provider<Context> context;

  /**
   * Delegates to the application component on each get(), like the context provider. It is shared
   * by the star/unstar use case and the three list use case factories.
   */
  private Provider<TemplateRepository> templateRepository;

  /**
   * Thread executor and post-execution thread from the application component, passed to all four
   * use case factories.
   */
  private Provider<ThreadExecutor> threadExecutor;

  private Provider<PostExecutionThread> postExecutionThread;

  /**
   * Wrapped in a ScopedProvider, so the first get() builds the use case and later calls return
   * that same instance. It must be assigned before the three injectors, which capture this field's
   * value when they are created.
   */
  private Provider<UseCase> starOrNotTemplateUseCase;

  /**
   * Set up once in initialize() and reused for every inject() call of its fragment type.
   */
  private MembersInjector<StoreTemplateFragment> storeTemplateFragmentMembersInjector;

  private MembersInjector<StarredTemplateFragment> starredTemplateFragmentMembersInjector;

  private MembersInjector<BoughtTemplateFragment> boughtTemplateFragmentMembersInjector;

  private DaggerTemplateComponent(Builder builder) {
    // The assert runs only with assertions enabled. Without them, a null builder fails at the
    // first read of builder.templateModule inside initialize().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the builder rather than its application component, so the component is looked up on
    // each get(). The builder stays reachable as long as this provider does, and a later
    // applicationComponent(...) call on the same builder changes what get() returns.
    this.context = new Factory<Context>() {
      @Override
      public Context get() {
        Context provided = builder.applicationComponent.context();
        // A null from the application component becomes an exception here instead of reaching an
        // adapter. The three providers below repeat this check.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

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

    // The argument order here is thread executor, post-execution thread, repository, unlike the
    // list factories. The providers have distinct generic types, so a swap fails to compile.
    this.starOrNotTemplateUseCase =
        ScopedProvider.create(
            TemplateModule_ProvideStarOrNotTemplateFactory.create(
                builder.templateModule, threadExecutor, postExecutionThread, templateRepository));

    // The inline ScopedProvider caches the store list use case for this injector alone, while
    // starOrNotTemplateUseCase is the one instance passed to all three presenter factories. noOp()
    // means the fragment's supertypes receive no injection.
    this.storeTemplateFragmentMembersInjector =
        StoreTemplateFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            StoreTemplateListPresenter_Factory.create(
                ScopedProvider.create(
                    TemplateModule_ProvideStoreTemplateListFactory.create(
                        builder.templateModule, templateRepository, threadExecutor, postExecutionThread)),
                starOrNotTemplateUseCase,
                StoreTemplateDataMapper_Factory.create()),
            StoreTemplateListAdapter_Factory.create(MembersInjectors.noOp(), context));

    // Same wiring as the store injector, but with the starred list use case and adapter. The
    // presenter still takes StoreTemplateDataMapper, and a fresh mapper factory is created for it.
    this.starredTemplateFragmentMembersInjector =
        StarredTemplateFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            StarredTemplateListPresenter_Factory.create(
                ScopedProvider.create(
                    TemplateModule_ProvideStarredTemplateListFactory.create(
                        builder.templateModule, templateRepository, threadExecutor, postExecutionThread)),
                starOrNotTemplateUseCase,
                StoreTemplateDataMapper_Factory.create()),
            StarredTemplateListAdapter_Factory.create(MembersInjectors.noOp(), context));

    // Bought list wiring, built the same way with its own cached list use case.
    this.boughtTemplateFragmentMembersInjector =
        BoughtTemplateFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            BoughtTemplateListPresenter_Factory.create(
                ScopedProvider.create(
                    TemplateModule_ProvideBoughtTemplateListFactory.create(
                        builder.templateModule, templateRepository, threadExecutor, postExecutionThread)),
                starOrNotTemplateUseCase,
                StoreTemplateDataMapper_Factory.create()),
            BoughtTemplateListAdapter_Factory.create(MembersInjectors.noOp(), context));
  }

  /**
   * Each inject() overload fills the given fragment through the injector chosen by the fragment's
   * static type.
   */
  @Override
  public void inject(StoreTemplateFragment storeTemplateFragment) {
    storeTemplateFragmentMembersInjector.injectMembers(storeTemplateFragment);
  }

  @Override
  public void inject(StarredTemplateFragment storeTemplateFragment) {
    starredTemplateFragmentMembersInjector.injectMembers(storeTemplateFragment);
  }

  @Override
  public void inject(BoughtTemplateFragment storeTemplateFragment) {
    boughtTemplateFragmentMembersInjector.injectMembers(storeTemplateFragment);
  }

  /**
   * The template module has no state, so build() creates it.
   */
  public static final class Builder {
    /**
     * Created with the builder, so every component built from one builder shares this module
     * instance.
     */
    private final TemplateModule templateModule = new TemplateModule();

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must be called before build(), in any order. A missing one raises
     * IllegalStateException naming it, and passing null to a setter throws NullPointerException at
     * once.
     */
    public TemplateComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The builder itself is handed over, so the component keeps reading fields from it after
      // construction.
      return new DaggerTemplateComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
