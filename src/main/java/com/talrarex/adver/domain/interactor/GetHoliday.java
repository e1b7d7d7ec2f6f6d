/*
 * Use case with no inputs that asks UserRepository for the holiday list each time its observable
 * is built.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Fetches the list of holidays.
 */
public class GetHoliday extends UseCase {
    private final UserRepository userRepository;

    /**
     * Takes the repository last, unlike the other use cases here. Any code that builds it by hand
     * must follow this order.
     */
    public GetHoliday(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                      UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.getHolidays();
    }
}
