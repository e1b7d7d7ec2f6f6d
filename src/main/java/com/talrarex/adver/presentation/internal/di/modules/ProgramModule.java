/*
 * Binds GetVideos as a UseCase: provideGetVideos returns the instance it receives unchanged,
 * without building or holding anything.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.GetVideos;
import com.talrarex.adver.domain.interactor.UseCase;

/**
 * Provides the program-related use cases.
 */
public class ProgramModule {

    public ProgramModule() {

    }

    UseCase provideGetVideos(GetVideos getVideos) {
        return getVideos;
    }

}
