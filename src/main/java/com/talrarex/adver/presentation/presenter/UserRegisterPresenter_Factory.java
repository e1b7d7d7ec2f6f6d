/*
 * Builds UserRegisterPresenter objects for Dagger from five providers kept since construction.
 * Each get asks every provider for a value and passes the values positionally to the presenter's
 * constructor. Four providers share the type Provider<UseCase>, so the compiler cannot catch a
 * mix-up. The order registerCodes, vocation, testRegisterCodes, register must match the
 * constructor, whose code casts to GetRegisterCodes, GetTestRegisterCodes and GetRegister in the
 * first, third and fourth positions.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.UserDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegisterPresenter_Factory implements Factory<UserRegisterPresenter> {
    private final Provider<UseCase> registerCodesProvider;
    private final Provider<UseCase> vocationProvider;
    private final Provider<UseCase> testRegisterCodesProvider;
    private final Provider<UseCase> registerProvider;

    private final Provider<UserDataMapper> userDataMapperProvider;

    public UserRegisterPresenter_Factory(Provider<UseCase> registerCodesProvider,
                                         Provider<UseCase> vocationProvider,
                                         Provider<UseCase> testRegisterCodesProvider,
                                         Provider<UseCase> registerProvider,

                                         Provider<UserDataMapper> userDataMapperProvider) {
        // Java assert statements run only when assertions are enabled, so otherwise a null
        // provider is accepted here and fails at the first get.
        assert registerCodesProvider != null;
        this.registerCodesProvider = registerCodesProvider;
        assert vocationProvider != null;
        this.vocationProvider = vocationProvider;
        assert testRegisterCodesProvider != null;
        this.testRegisterCodesProvider = testRegisterCodesProvider;
        assert registerProvider != null;
        this.registerProvider = registerProvider;

        assert userDataMapperProvider != null;
        this.userDataMapperProvider = userDataMapperProvider;
    }

    /**
     * Static entry point that only wraps the constructor, with the same argument order.
     */
    public static Factory<UserRegisterPresenter> create(Provider<UseCase> registerCodesProvider,
                                                        Provider<UseCase> vocationProvider,
                                                        Provider<UseCase> testRegisterCodesProvider,
                                                        Provider<UseCase> registerProvider,
                                         Provider<UserDataMapper> userDataMapperProvider) {
        return new UserRegisterPresenter_Factory(registerCodesProvider, vocationProvider,testRegisterCodesProvider,
                                                    registerProvider, userDataMapperProvider);
    }

    public UserRegisterPresenter newInstance() {
        return new UserRegisterPresenter(registerCodesProvider.get(),
                                            vocationProvider.get(),
                                        testRegisterCodesProvider.get(),
                                        registerProvider.get(),
                                        userDataMapperProvider.get());
    }

    @Override public UserRegisterPresenter get() {
        return newInstance();
    }
}
