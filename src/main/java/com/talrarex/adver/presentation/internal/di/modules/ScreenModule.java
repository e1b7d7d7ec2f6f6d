/*
 * Maps the screen- and user-related interactors onto the common UseCase type. Most methods take an
 * already built interactor and return it unchanged, so whoever supplies that argument decides how
 * it is built and shared. The final four build their interactor here instead, from a repository
 * plus the thread executor and the post-execution thread, and return a new object on every call.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.GetAddScreen;
import com.talrarex.adver.domain.interactor.GetCurrentProgram;
import com.talrarex.adver.domain.interactor.GetHoliday;
import com.talrarex.adver.domain.interactor.GetProgramList;
import com.talrarex.adver.domain.interactor.GetScreenClean;
import com.talrarex.adver.domain.interactor.GetScreenDelete;
import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.GetScreenMsg;
import com.talrarex.adver.domain.interactor.GetScreenRestart;
import com.talrarex.adver.domain.interactor.GetScreenShoutDown;
import com.talrarex.adver.domain.interactor.GetScreenState;
import com.talrarex.adver.domain.interactor.GetScreenVersion;
import com.talrarex.adver.domain.interactor.GetSendMessage;
import com.talrarex.adver.domain.interactor.GetSetScreenName;
import com.talrarex.adver.domain.interactor.GetSetScreenRet;
import com.talrarex.adver.domain.interactor.GetSetScreenState;
import com.talrarex.adver.domain.interactor.GetSetScreenWorkTime;
import com.talrarex.adver.domain.interactor.GetUpDataScreenVersion;
import com.talrarex.adver.domain.interactor.GetUserMsg;
import com.talrarex.adver.domain.interactor.GetVersion;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.ScreenRepository;
import com.talrarex.adver.domain.repository.repository.UserRepository;

/**
 * Provides the screen- and user-related use cases.
 */
public class ScreenModule {
    /**
     * Like the other pass-through methods below, this adds no logic; the factory classes in this
     * package call these package-private methods with the instance their provider yields.
     */
    UseCase provideAddScreen(GetAddScreen uc) {
        return uc;
    }

    UseCase provideCurrentProgram(GetCurrentProgram uc) {
        return uc;
    }

    UseCase provideCleanScreen(GetScreenClean uc) {
        return uc;
    }

    UseCase provideDeleteScreen(GetScreenDelete uc) {
        return uc;
    }

    UseCase provideScreenList(GetScreenList uc) {
        return uc;
    }

    UseCase provideScreenSetting(GetScreenMsg uc) {
        return uc;
    }

    UseCase provideRestartScreen(GetScreenRestart uc) {
        return uc;
    }

    UseCase provideShutDownScreen(GetScreenShoutDown uc) {
        return uc;
    }

    UseCase provideScreenVersion(GetScreenVersion uc) {
        return uc;
    }

    UseCase provideSendMessage(GetSendMessage uc) {
        return uc;
    }

    UseCase provideScreenName(GetSetScreenName uc) {
        return uc;
    }

    UseCase provideScreenRet(GetSetScreenRet uc) {
        return uc;
    }

    UseCase provideScreenState(GetSetScreenState uc) {
        return uc;
    }

    UseCase provideScreenWorkTime(GetSetScreenWorkTime uc) {
        return uc;
    }

    UseCase provideUpdateScreenVersion(GetUpDataScreenVersion uc) {
        return uc;
    }

    UseCase provideGetProgramListUseCase(GetProgramList uc) {
        return uc;
    }

    /**
     * The repository comes first in this signature but last in the GetScreenState constructor;
     * keep that order if parameters change. Each call returns a fresh GetScreenState, so nothing
     * is shared between callers unless some outer scope caches it.
     */
    UseCase provideScreenStateRepo(ScreenRepository screenRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetScreenState(threadExecutor, postExecutionThread,screenRepository);
    }
    /**
     * Uses UserRepository rather than ScreenRepository, and passes the three arguments in the same
     * executor, post-execution thread, repository order as the screen-state method.
     */
    UseCase provideHoliday(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetHoliday(threadExecutor, postExecutionThread, userRepository);
    }

    /**
     * Builds a new GetUserMsg on each call from the same three inputs; no instance is reused
     * between calls.
     */
    UseCase provideUserMsg(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetUserMsg(threadExecutor, postExecutionThread, userRepository);
    }

    /**
     * Same construction pattern as the two methods above; a null argument is passed straight into
     * the GetVersion constructor without a check here.
     */
    UseCase provideVersion(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetVersion(threadExecutor, postExecutionThread, userRepository);
    }
}
