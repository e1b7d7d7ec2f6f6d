package com.talrarex.adver.data.executor;

import com.talrarex.adver.domain.executor.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases on a small fixed pool of background threads; further jobs wait in its queue.
 */
public class JobExecutor implements ThreadExecutor {
    private static final int POOL_SIZE = 4;

    private final ExecutorService executorService = Executors.newFixedThreadPool(POOL_SIZE);

    public JobExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
