/*
 * Supplies application-wide bindings: the application as Context, a fresh executor and a fresh UI
 * thread per call, and five repository bindings. Each repository binding passes a concrete data
 * repository through as its domain interface.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import android.content.Context;

import com.talrarex.adver.data.executor.JobExecutor;
import com.talrarex.adver.data.repository.ProgramDataRepository;
import com.talrarex.adver.data.repository.repository.ProgramCommitDataRepository;
import com.talrarex.adver.data.repository.repository.ScreenDataRepository;
import com.talrarex.adver.data.repository.repository.TemplateDataRepository;
import com.talrarex.adver.data.repository.repository.UserDataRepository;
import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.ProgramRepository;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;
import com.talrarex.adver.domain.repository.repository.UserRepository;
import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.UIThread;

/**
 * Provides the objects that live as long as the application: its context, the two threads and the
 * repositories. The application component keeps one of each.
 */
public class ApplicationModule {
    /**
     * Returned as the Context; the module stores no other state.
     */
    private final AndroidApplication application;

    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    Context provideApplicationContext() {
        return this.application;
    }

    /**
     * Each call constructs a new JobExecutor, so sharing one executor relies on the caller
     * invoking this once or keeping its result.
     */
    ThreadExecutor provideThreadExecutor() {
        return new JobExecutor();
    }

    /**
     * Same as the executor: a new UIThread per call.
     */
    PostExecutionThread providePostExecutionThread() {
        return new UIThread();
    }

    /**
     * The binding methods below return their argument unchanged, narrowing the concrete data
     * repository to its domain interface without wrapping it. A null argument comes back as null.
     */
    UserRepository provideUserRepository(UserDataRepository userDataRepository) {
        return userDataRepository;
    }

    ScreenRepository provideScreenRepository(ScreenDataRepository screenDataRepository) {
        return screenDataRepository;
    }

    TemplateRepository provideTemplateRepository(TemplateDataRepository templateDataRepository) {
        return templateDataRepository;
    }

    ProgramCommitRepository provideProgramCommitRepository(ProgramCommitDataRepository programCommitDataRepository) {
        return programCommitDataRepository;
    }

    ProgramRepository provideProgramRepository(ProgramDataRepository programDataRepository) {
        return programDataRepository;
    }
}
