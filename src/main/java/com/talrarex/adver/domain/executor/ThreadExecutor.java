package com.talrarex.adver.domain.executor;

import java.util.concurrent.Executor;

/**
 * Executor used to run a {@link com.talrarex.adver.domain.interactor.UseCase}.
 */
public interface ThreadExecutor extends Executor {}
