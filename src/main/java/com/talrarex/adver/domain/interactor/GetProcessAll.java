/*
 * Wraps ProgramCommitRepository.fetchProcessAll as a use case keyed only by a user id. setParams
 * stores the id, and buildUseCaseObservable passes it on when the observable is built.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import rx.Observable;

/**
 * Fetches the send processes of all the user's programs.
 */
public class GetProcessAll extends UseCase {
    private final ProgramCommitRepository programCommitRepository;
    /**
     * This is the only input. It is null until setParams runs, and a later setParams changes what
     * the next build asks for without touching earlier observables.
     */
    private String userId;

    public GetProcessAll(ProgramCommitRepository programCommitRepository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.programCommitRepository = programCommitRepository;
    }

    public void setParams(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return programCommitRepository.fetchProcessAll(userId);
    }
}
