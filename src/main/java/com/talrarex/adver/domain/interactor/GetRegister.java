/*
 * Wraps UserRepository.register as a use case. setParams stores six account values on the
 * instance, and buildUseCaseObservable passes them to the repository when the observable is built,
 * rearranging them to fit register's parameter list. setParams must run before the build, or every
 * argument is null.
 */
package com.talrarex.adver.domain.interactor;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.repository.repository.UserRepository;

import rx.Observable;

/**
 * Registers a new account; takes its values in the order UserRegisterPresenter passes them.
 */
public class GetRegister extends UseCase {
    private final UserRepository userRepository;
    private String userName;
    private String password;
    private String phone;
    private String office;
    private String vocationId;
    private String address;

    public GetRegister(UserRepository userRepository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void setParams(String userName, String password, String phone, String office, String vocationId, String address) {
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.office = office;
        this.vocationId = vocationId;
        this.address = address;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The arguments are reordered here. setParams takes phone third, but register receives
        // office third, vocationId fourth and phone fifth, while userName, password and address
        // keep their positions.
        return userRepository.register(userName, password, office, vocationId, phone, address);
    }
}
