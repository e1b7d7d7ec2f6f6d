/*
 * Wraps UserRepository.updateUserFieldWithId as a UseCase, forwarding a user id, an address
 * string, a longitude and a latitude.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Changes the user's address and its coordinates.
 */
public class GetSetAddress extends UseCase {
    private final UserRepository userRepository;
    private String userId;
    private String address;
    /**
     * Coordinates are kept as Strings and forwarded unparsed, so their format is whatever the
     * caller supplies.
     */
    private String longitude;
    private String latitude;

    public GetSetAddress(UserRepository userRepository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void setParams(String userId, String address, String longitude, String latitude) {
        this.userId = userId;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Longitude comes before latitude in this call, as in setParams; swapping them would
        // silently send the wrong coordinates.
        return userRepository.updateUserFieldWithId(userId, address, longitude, latitude);
    }
}
