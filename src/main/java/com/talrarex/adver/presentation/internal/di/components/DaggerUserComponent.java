/*
 * Builds and holds the object graph for the account screens. A Builder collects an application
 * component and two modules, and the constructor wires providers for the repository, the
 * executors, the use cases and the presenters. Each inject method then hands a screen its
 * presenter through a members injector. The repository, thread executor and post-execution thread
 * are fetched from the application component on every request. Most use cases and three presenters
 * are wrapped in ScopedProvider, so one instance is reused for the life of this component. Callers
 * must set applicationComponent and activityModule before build, and must call inject before a
 * screen uses its presenter.
 */
package com.talrarex.adver.presentation.internal.di.components;

import android.app.Activity;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.UserRepository;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideGetRegisterCodesFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideGetResetPasswordFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideGetTestRegisterCodesFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideGetUserIconUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideGetVcodeForResetFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideHolidayUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideLogOutUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideLoginUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideNewVersionUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideRegisterFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideSetAddressFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideSetCommonFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideSetOfficeFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideSetPhoneFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideSetVocationFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideUploadPortraitUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideUserMsgUseCaseFactory;
import com.talrarex.adver.presentation.internal.di.modules.UserModule_ProvideVocationUseCaseFactory;
import com.talrarex.adver.presentation.mapper.UserDataMapper_Factory;
import com.talrarex.adver.presentation.mapper.mapper.BasicDataMapper_Factory;
import com.talrarex.adver.presentation.presenter.AccountIconPresenter;
import com.talrarex.adver.presentation.presenter.AccountIconPresenter_Factory;
import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;
import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter_Factory;
import com.talrarex.adver.presentation.presenter.FeedbackPresenter;
import com.talrarex.adver.presentation.presenter.FeedbackPresenter_Factory;
import com.talrarex.adver.presentation.presenter.FindBackPasswordPresenter;
import com.talrarex.adver.presentation.presenter.FindBackPasswordPresenter_Factory;
import com.talrarex.adver.presentation.presenter.LoadBasicDataPresenter;
import com.talrarex.adver.presentation.presenter.LoadBasicDataPresenter_Factory;
import com.talrarex.adver.presentation.presenter.LogOutPresenter;
import com.talrarex.adver.presentation.presenter.LogOutPresenter_Factory;
import com.talrarex.adver.presentation.presenter.LoginPresenter;
import com.talrarex.adver.presentation.presenter.LoginPresenter_Factory;
import com.talrarex.adver.presentation.presenter.StartPresenter;
import com.talrarex.adver.presentation.presenter.StartPresenter_Factory;
import com.talrarex.adver.presentation.presenter.UserRegisterPresenter;
import com.talrarex.adver.presentation.presenter.UserRegisterPresenter_Factory;
import com.talrarex.adver.presentation.view.activity.AccountAddrActivity;
import com.talrarex.adver.presentation.view.activity.AccountAddrActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.AccountRegisterActivity;
import com.talrarex.adver.presentation.view.activity.AccountRegisterActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.AccountSettingActivity;
import com.talrarex.adver.presentation.view.activity.AccountSettingActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.AccountShopDataActivity;
import com.talrarex.adver.presentation.view.activity.AccountShopDataActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.AccountShopNameActivity;
import com.talrarex.adver.presentation.view.activity.AccountShopNameActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.AccountTelActivity;
import com.talrarex.adver.presentation.view.activity.AccountTelActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.ActivityScan;
import com.talrarex.adver.presentation.view.activity.ActivityScan_MembersInjector;
import com.talrarex.adver.presentation.view.activity.FeedbackActivity;
import com.talrarex.adver.presentation.view.activity.FeedbackActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.FindBackActivity;
import com.talrarex.adver.presentation.view.activity.FindBackActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.LoginActivity_MembersInjector;
import com.talrarex.adver.presentation.view.activity.StartActivity;
import com.talrarex.adver.presentation.view.activity.StartActivity_MembersInjector;
import com.talrarex.adver.presentation.view.fragment.AccountIconActivityFragment;
import com.talrarex.adver.presentation.view.fragment.AccountIconActivityFragment_MembersInjector;
import com.talrarex.adver.presentation.view.fragment.MeFragment;
import com.talrarex.adver.presentation.view.fragment.MeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements UserComponent. Every field is assigned once, in initialize, during construction, so
 * an instance is fully wired as soon as the constructor returns.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Scoped, so the ActivityModule's activity is produced at most once per component instance.
   */
  private Provider<Activity> activity;

  /**
   * Unscoped: each get() asks the application component again, and nothing is cached in this
   * class.
   */
  private Provider<UserRepository> userRepository;

  /**
   * Like userRepository, this provider and postExecutionThread are fetched from the application
   * component on each get() and checked for null there.
   */
  private Provider<ThreadExecutor> threadExecutor;

  private Provider<PostExecutionThread> postExecutionThread;

  /**
   * This use case and the four below it are scoped, so StartPresenter and LoginPresenter receive
   * the very same objects. vocationUseCase also reaches UserRegisterPresenter, and the last three
   * also reach LoadBasicDataPresenter.
   */
  private Provider<UseCase> loginUseCase;

  private Provider<UseCase> vocationUseCase;

  private Provider<UseCase> holidayUseCase;

  private Provider<UseCase> userMsgUseCase;

  private Provider<UseCase> newVersionUseCase;

  /**
   * Scoped: repeated injections of StartActivity through one component receive the same presenter
   * object.
   */
  private Provider<StartPresenter> startPresenter;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  /**
   * Scoped like startPresenter, and built from the same five use case instances.
   */
  private Provider<LoginPresenter> loginPresenter;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<UseCase> setOfficeUseCase;

  private Provider<UseCase> setVocationUseCase;

  private Provider<UseCase> setPhoneUseCase;

  private Provider<UseCase> setAddressUseCase;

  /**
   * Unscoped: the four account edit screens each get a new presenter per injection. All of them
   * still share the same four scoped set use cases.
   */
  private Provider<AlterUserDataPresenter> alterUserDataPresenter;

  private MembersInjector<AccountShopNameActivity> accountShopNameActivityMembersInjector;

  private Provider<UseCase> registerCodesUseCase;

  private Provider<UseCase> testRegisterCodesUseCase;

  private Provider<UseCase> registerUseCase;

  /**
   * Unscoped and used by both AccountRegisterActivity and AccountShopDataActivity, so each
   * injection builds a separate presenter over shared register use cases.
   */
  private Provider<UserRegisterPresenter> userRegisterPresenter;

  private MembersInjector<AccountRegisterActivity> accountRegisterActivityMembersInjector;

  private MembersInjector<AccountShopDataActivity> accountShopDataActivityMembersInjector;

  private Provider<UseCase> getVcodeForResetUseCase;

  private Provider<UseCase> resetPasswordUseCase;

  /**
   * Unscoped: every FindBackActivity injection builds a new presenter over the two scoped reset
   * use cases.
   */
  private Provider<FindBackPasswordPresenter> findBackPasswordPresenter;

  private MembersInjector<FindBackActivity> findBackActivityMembersInjector;

  private Provider<UseCase> logOutUseCase;

  private Provider<UseCase> userIconUseCase;

  /**
   * Unscoped: each MeFragment injection gets its own presenter over the scoped log-out and icon
   * use cases.
   */
  private Provider<LogOutPresenter> logOutPresenter;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private MembersInjector<AccountSettingActivity> accountSettingActivityMembersInjector;

  private MembersInjector<AccountTelActivity> accountTelActivityMembersInjector;

  private MembersInjector<AccountAddrActivity> accountAddrActivityMembersInjector;

  private Provider<UseCase> setCommonUseCase;

  /**
   * Unscoped, and built from setCommonUseCase alone.
   */
  private Provider<FeedbackPresenter> feedbackPresenter;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * Unscoped, and it reuses the holiday, message and version use cases that the start and login
   * presenters hold.
   */
  private Provider<LoadBasicDataPresenter> loadBasicDataPresenter;

  private MembersInjector<ActivityScan> activityScanMembersInjector;

  private Provider<UseCase> uploadPortraitUseCase;

  /**
   * Scoped, unlike the other presenters here apart from the start and login ones, so
   * AccountIconActivityFragment instances injected from one component share it.
   */
  private Provider<AccountIconPresenter> accountIconPresenter;

  private MembersInjector<AccountIconActivityFragment>
      accountIconActivityFragmentMembersInjector;

  /**
   * Package-private, so instances come from Builder.build, which has already checked the required
   * inputs. The assert only fires when the JVM runs with assertions enabled.
   */
  DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starting point for callers. Each call returns a fresh, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory keeps the Provider references it is given
   * at create time, so a provider must be assigned before any factory that takes it. Moving
   * loginUseCase below startPresenter, for example, would hand StartPresenter_Factory a null
   * provider. Nothing is instantiated here; objects are built on their first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.activityModule here; build has already ensured it is non-null.
    this.activity = ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));
    // These three factories copy builder.applicationComponent in their constructors, so later
    // changes to the builder do not reach them.
    this.userRepository = new UserRepositoryFactory(this, builder);

    this.threadExecutor = new ThreadExecutorFactory(this, builder);

    this.postExecutionThread = new PostExecutionThreadFactory(this, builder);

    // Every use case is built from the same userModule, repository provider and two executor
    // providers. ScopedProvider caches the first result, so later get() calls return that object
    // without asking the repository provider again.
    this.loginUseCase =
        ScopedProvider.create(
            UserModule_ProvideLoginUseCaseFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.vocationUseCase =
        ScopedProvider.create(
            UserModule_ProvideVocationUseCaseFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.holidayUseCase =
        ScopedProvider.create(
            UserModule_ProvideHolidayUseCaseFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.userMsgUseCase =
        ScopedProvider.create(
            UserModule_ProvideUserMsgUseCaseFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.newVersionUseCase =
        ScopedProvider.create(
            UserModule_ProvideNewVersionUseCaseFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    // StartPresenter and LoginPresenter receive identical provider lists in the same order. All
    // five are Provider<UseCase>, so a swapped argument would still compile but would pass the
    // wrong use case.
    this.startPresenter =
        ScopedProvider.create(
            StartPresenter_Factory.create(
                loginUseCase,
                vocationUseCase,
                holidayUseCase,
                userMsgUseCase,
                newVersionUseCase));

    // MembersInjectors.noOp() means nothing is injected for the activity's superclass; only the
    // StartPresenter is supplied.
    this.startActivityMembersInjector =
        StartActivity_MembersInjector.create(
            MembersInjectors.noOp(), startPresenter);

    this.loginPresenter =
        ScopedProvider.create(
            LoginPresenter_Factory.create(
                loginUseCase,
                vocationUseCase,
                holidayUseCase,
                userMsgUseCase,
                newVersionUseCase));

    // Same pattern as the start screen: noOp for the superclass, with the scoped loginPresenter.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginPresenter);

    // The four set use cases below feed AlterUserDataPresenter in this argument order: office,
    // vocation, phone, address.
    this.setOfficeUseCase =
        ScopedProvider.create(
            UserModule_ProvideSetOfficeFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.setVocationUseCase =
        ScopedProvider.create(
            UserModule_ProvideSetVocationFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.setPhoneUseCase =
        ScopedProvider.create(
            UserModule_ProvideSetPhoneFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.setAddressUseCase =
        ScopedProvider.create(
            UserModule_ProvideSetAddressFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    // Not wrapped in ScopedProvider, so each get() builds a new presenter.
    this.alterUserDataPresenter =
        AlterUserDataPresenter_Factory.create(
            setOfficeUseCase,
            setVocationUseCase,
            setPhoneUseCase,
            setAddressUseCase);

    // First of four screens that share the alterUserDataPresenter provider; the others are
    // assigned further down.
    this.accountShopNameActivityMembersInjector =
        AccountShopNameActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterUserDataPresenter);

    this.registerCodesUseCase =
        ScopedProvider.create(
            UserModule_ProvideGetRegisterCodesFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.testRegisterCodesUseCase =
        ScopedProvider.create(
            UserModule_ProvideGetTestRegisterCodesFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.registerUseCase =
        ScopedProvider.create(
            UserModule_ProvideRegisterFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    // Argument order must match the factory's: register codes, vocation, test codes, register, and
    // then a mapper provider taken straight from UserDataMapper_Factory.
    this.userRegisterPresenter =
        UserRegisterPresenter_Factory.create(
            registerCodesUseCase,
            vocationUseCase,
            testRegisterCodesUseCase,
            registerUseCase,
            UserDataMapper_Factory.create());

    // AccountRegisterActivity and AccountShopDataActivity below use the same unscoped presenter
    // provider, so each gets its own instance.
    this.accountRegisterActivityMembersInjector =
        AccountRegisterActivity_MembersInjector.create(
            MembersInjectors.noOp(), userRegisterPresenter);

    this.accountShopDataActivityMembersInjector =
        AccountShopDataActivity_MembersInjector.create(
            MembersInjectors.noOp(), userRegisterPresenter);

    this.getVcodeForResetUseCase =
        ScopedProvider.create(
            UserModule_ProvideGetVcodeForResetFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.resetPasswordUseCase =
        ScopedProvider.create(
            UserModule_ProvideGetResetPasswordFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    // Takes the two reset use cases plus a mapper provider from BasicDataMapper_Factory.
    this.findBackPasswordPresenter =
        FindBackPasswordPresenter_Factory.create(
            getVcodeForResetUseCase,
            resetPasswordUseCase,
            BasicDataMapper_Factory.create());

    this.findBackActivityMembersInjector =
        FindBackActivity_MembersInjector.create(
            MembersInjectors.noOp(), findBackPasswordPresenter);

    this.logOutUseCase =
        ScopedProvider.create(
            UserModule_ProvideLogOutUseCaseFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    this.userIconUseCase =
        ScopedProvider.create(
            UserModule_ProvideGetUserIconUseCaseFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    // Combines the log-out and user icon use cases, which are both scoped and assigned just above.
    this.logOutPresenter =
        LogOutPresenter_Factory.create(logOutUseCase, userIconUseCase);

    this.meFragmentMembersInjector =
        MeFragment_MembersInjector.create(
            MembersInjectors.noOp(), logOutPresenter);

    // These three screens reuse alterUserDataPresenter, which was assigned earlier. That is why
    // they can be wired here, after the unrelated log-out graph.
    this.accountSettingActivityMembersInjector =
        AccountSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterUserDataPresenter);

    this.accountTelActivityMembersInjector =
        AccountTelActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterUserDataPresenter);

    this.accountAddrActivityMembersInjector =
        AccountAddrActivity_MembersInjector.create(
            MembersInjectors.noOp(), alterUserDataPresenter);

    this.setCommonUseCase =
        ScopedProvider.create(
            UserModule_ProvideSetCommonFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    // Depends only on setCommonUseCase, so it must come after that assignment.
    this.feedbackPresenter =
        FeedbackPresenter_Factory.create(setCommonUseCase);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(
            MembersInjectors.noOp(), feedbackPresenter);

    // Reuses the scoped holiday, message and version use cases from the top of initialize, so
    // ActivityScan shares them with the start and login presenters.
    this.loadBasicDataPresenter =
        LoadBasicDataPresenter_Factory.create(
            holidayUseCase, userMsgUseCase, newVersionUseCase);

    this.activityScanMembersInjector =
        ActivityScan_MembersInjector.create(
            MembersInjectors.noOp(), loadBasicDataPresenter);

    this.uploadPortraitUseCase =
        ScopedProvider.create(
            UserModule_ProvideUploadPortraitUseCaseFactory.create(
                builder.userModule,
                userRepository,
                threadExecutor,
                postExecutionThread));

    // Scoped, so repeated fragment injections within one component share one presenter and,
    // through it, one upload use case.
    this.accountIconPresenter =
        ScopedProvider.create(AccountIconPresenter_Factory.create(uploadPortraitUseCase));

    // Last assignment; after this every field read by the inject methods is set.
    this.accountIconActivityFragmentMembersInjector =
        AccountIconActivityFragment_MembersInjector.create(
            MembersInjectors.noOp(), accountIconPresenter);
  }

  /**
   * The injector reads its presenter provider at call time. For an unscoped presenter, each call
   * therefore sets a freshly built instance.
   */
  @Override
  public void inject(AccountShopNameActivity accountShopNameActivity) {
    accountShopNameActivityMembersInjector.injectMembers(accountShopNameActivity);
  }

  /**
   * Receives an AlterUserDataPresenter, a new one per call.
   */
  @Override
  public void inject(AccountSettingActivity accountSettingActivity) {
    accountSettingActivityMembersInjector.injectMembers(accountSettingActivity);
  }

  /**
   * Receives a UserRegisterPresenter, a new one per call.
   */
  @Override
  public void inject(AccountRegisterActivity accountRegisterActivity) {
    accountRegisterActivityMembersInjector.injectMembers(accountRegisterActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Receives the scoped LoginPresenter, so the same object comes back on every call to one
    // component.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(StartActivity startActivity) {
    // Receives the scoped StartPresenter, which holds the same use cases as the login screen's
    // presenter.
    startActivityMembersInjector.injectMembers(startActivity);
  }

  @Override
  public void inject(AccountIconActivityFragment accountIconActivityFragment) {
    // Receives the scoped AccountIconPresenter.
    accountIconActivityFragmentMembersInjector.injectMembers(accountIconActivityFragment);
  }

  @Override
  public void inject(AccountShopDataActivity accountShopDataActivity) {
    // Uses the same presenter provider as AccountRegisterActivity, but gets its own presenter
    // instance.
    accountShopDataActivityMembersInjector.injectMembers(accountShopDataActivity);
  }

  @Override
  public void inject(MeFragment meFragment) {
    // Receives a new LogOutPresenter per call.
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  @Override
  public void inject(FindBackActivity findBackActivity) {
    // Receives a new FindBackPasswordPresenter per call.
    findBackActivityMembersInjector.injectMembers(findBackActivity);
  }

  @Override
  public void inject(AccountAddrActivity accountAddrActivity) {
    // Receives a new AlterUserDataPresenter, backed by the shared set use cases.
    accountAddrActivityMembersInjector.injectMembers(accountAddrActivity);
  }

  @Override
  public void inject(AccountTelActivity accountTelActivity) {
    // Same presenter provider as the address and settings screens.
    accountTelActivityMembersInjector.injectMembers(accountTelActivity);
  }

  @Override
  public void inject(ActivityScan activityScan) {
    // Receives a new LoadBasicDataPresenter per call.
    activityScanMembersInjector.injectMembers(activityScan);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    // Receives a new FeedbackPresenter per call.
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

    /**
     * Collects the inputs for one component. build does not reset it, so calling build twice
     * yields two components with separate scoped instances but the same modules and application
     * component.
     */
    public static final class Builder {

        /**
         * Package-private: callers obtain a Builder through DaggerUserComponent.builder().
         */
        Builder() {}

        /**
         * Each setter rejects null at once with a NullPointerException naming the argument, and
         * returns this for chaining. A second call overwrites the first value.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Required: build fails if this was never set.
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Optional: build substitutes a new UserModule when none was given.
         */
        public Builder userModule(UserModule userModule) {
            if (userModule == null) {
                throw new NullPointerException("userModule");
            }
            this.userModule = userModule;
            return this;
        }

        /**
         * Checks in order: activityModule, then userModule, then applicationComponent. A missing
         * userModule is filled in with a default instead of failing, and that default is written
         * into the builder. With neither required input set, the error names activityModule.
         */
        public UserComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerUserComponent(this);
        }

        /**
         * Read by the three nested factories below when initialize constructs them.
         */
        ApplicationComponent applicationComponent;

        ActivityModule activityModule;

        UserModule userModule;
    }

    /** Supplies the user repository exposed by the application component. */
    static class UserRepositoryFactory implements Factory<UserRepository> {

        /**
         * Captures applicationComponent at construction time. initialize creates this factory
         * during build, after the null check on that field.
         */
        UserRepositoryFactory(DaggerUserComponent component, DaggerUserComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.applicationComponent = builder.applicationComponent;
        }

        @Override
        public UserRepository get() {
            // No caching: each call goes back to the application component.
            return provideRepository();
        }

        /**
         * Turns a null repository from the application component into a NullPointerException, so a
         * missing binding fails here rather than later inside a use case.
         */
        public UserRepository provideRepository() {
            UserRepository repository = applicationComponent.userRepository();
            if (repository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return repository;
        }

        private final ApplicationComponent applicationComponent;

        final DaggerUserComponent.Builder builder;

        final DaggerUserComponent component;
    }

    /** Supplies the thread executor exposed by the application component. */
    static class ThreadExecutorFactory implements Factory<ThreadExecutor> {

        ThreadExecutorFactory(DaggerUserComponent component, DaggerUserComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            // Captured once here; provideExecutor reads only this field.
            this.applicationComponent = builder.applicationComponent;
        }

        @Override
        public ThreadExecutor get() {
            return provideExecutor();
        }

        /**
         * Same null rule as provideRepository: a null executor fails immediately with
         * NullPointerException.
         */
        public ThreadExecutor provideExecutor() {
            ThreadExecutor executor = applicationComponent.threadExecutor();
            if (executor == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return executor;
        }

        private final ApplicationComponent applicationComponent;

        final DaggerUserComponent.Builder builder;

        final DaggerUserComponent component;
    }

    /** Supplies the post-execution thread exposed by the application component. */
    static class PostExecutionThreadFactory implements Factory<PostExecutionThread> {

        PostExecutionThreadFactory(DaggerUserComponent component, DaggerUserComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            // Captured once here, as in the other two factories.
            this.applicationComponent = builder.applicationComponent;
        }

        @Override
        public PostExecutionThread get() {
            return providePostExecutionThread();
        }

        /**
         * Same null rule again, applied to the post-execution thread.
         */
        public PostExecutionThread providePostExecutionThread() {
            PostExecutionThread thread = applicationComponent.postExecutionThread();
            if (thread == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return thread;
        }

        private final ApplicationComponent applicationComponent;

        final DaggerUserComponent.Builder builder;

        final DaggerUserComponent component;
    }
}
