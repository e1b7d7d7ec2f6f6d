/*
 * Dependent components such as DaggerProgramCommitComponent get their context, executor, result
 * thread and each of the five repositories by calling these methods. They call them again on every
 * get of their own providers, so whatever caching these methods do applies everywhere.
 */
package com.talrarex.adver.presentation.internal.di.components;

import android.content.Context;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.ProgramRepository;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;
import com.talrarex.adver.domain.repository.repository.UserRepository;

/**
 * Exposes the application-wide objects to the components that depend on this one.
 */
public interface ApplicationComponent {
    Context context();

    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    UserRepository userRepository();

    ScreenRepository screenRepository();

    TemplateRepository templateRepository();

    ProgramCommitRepository programCommitRepository();

    ProgramRepository programRepository();
}
