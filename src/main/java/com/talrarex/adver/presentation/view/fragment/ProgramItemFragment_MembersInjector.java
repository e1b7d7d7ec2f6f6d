/*
 * Dagger members injector for ProgramItemFragment. injectMembers runs the Fragment injector first,
 * then sets the presenter and adapter fields with one get from each provider. create passes the
 * three arguments straight to the constructor, which takes the presenter provider before the
 * adapter provider.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.support.v4.app.Fragment;

import com.talrarex.adver.presentation.presenter.ProgramItemPresenter;
import com.talrarex.adver.presentation.view.adapter.ProgramListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramItemFragment_MembersInjector implements MembersInjector<ProgramItemFragment> {
    private final MembersInjector<Fragment> fragmentInjector;
    private final Provider<ProgramListAdapter> adapterProvider;
    private final Provider<ProgramItemPresenter> presenterProvider;

    public ProgramItemFragment_MembersInjector(MembersInjector<Fragment> fragmentInjector, Provider<ProgramItemPresenter> presenterProvider, Provider<ProgramListAdapter> adapterProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise a null provider is
        // stored here and fails later in injectMembers.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ProgramItemFragment> create(MembersInjector<Fragment> fragmentInjector, Provider<ProgramItemPresenter> presenterProvider, Provider<ProgramListAdapter> adapterProvider) {
        return new ProgramItemFragment_MembersInjector(fragmentInjector, presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ProgramItemFragment instance) {
        // A null instance fails at once with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Members declared for Fragment are injected before the fragment's own fields.
        this.fragmentInjector.injectMembers(instance);
        instance.presenter = this.presenterProvider.get();
        instance.adapter = this.adapterProvider.get();
    }
}
