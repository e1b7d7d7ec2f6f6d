/*
 * Drives device registration through four requests: register code, test code, vocation list and
 * the final registration. Each request runs on its own UseCase with a static nested subscriber
 * that reports back to the view. A successful test-code check chains into the vocation request,
 * and that result is saved to preferences before the view is told the test code ended. setView
 * must be called before any request, because the request methods and the subscribers' error paths
 * dereference view without a null check.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataRegister;
import com.talrarex.adver.domain.DataVocation;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetRegister;
import com.talrarex.adver.domain.interactor.GetRegisterCodes;
import com.talrarex.adver.domain.interactor.GetTestRegisterCodes;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.UserDataMapper;
import com.talrarex.adver.presentation.util.ListMergeUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.UserRegisterView;

public class UserRegisterPresenter {
    /**
     * Package-visible so the nested subscribers can reach it as presenter.view; it is null until
     * setView is called.
     */
    UserRegisterView view;
    private final UseCase registerCodesUseCase;
    private final UseCase vocationUseCase;
    private final UseCase testRegisterCodesUseCase;
    private final UseCase registerUseCase;
    private final UserDataMapper userDataMapper;

    public UserRegisterPresenter(UseCase registerCodesUseCase, UseCase vocationUseCase,
                                 UseCase testRegisterCodesUseCase,
                                 UseCase registerUseCase,
                                 UserDataMapper userDataMapper) {
        this.registerCodesUseCase = registerCodesUseCase;
        this.vocationUseCase = vocationUseCase;
        this.testRegisterCodesUseCase = testRegisterCodesUseCase;
        this.registerUseCase = registerUseCase;

        this.userDataMapper = userDataMapper;
    }
    /**
     * Stores the vocation list as JSON under the key "vocation_list" using the view's context, so
     * the view must still be set when the vocation response arrives.
     */
    private void saveVocationList(DataVocation dataVocation){
        String vocationString = ListMergeUtils.vocationToJson(dataVocation);
        PreferencesUtils.putString(view.context(), "vocation_list", vocationString);
    }
    private void requestVocations(){
        // Drops this use case's previous subscription before starting a new one, the same pattern
        // the code requests use.
        vocationUseCase.unsubscribe();
        vocationUseCase.execute(new VocationSubscriber(this));
    }
    public void loadVocations() {

        requestVocations();
    }
    public void setView(UserRegisterView view){
        this.view = view;
    }
    /**
     * The view is put into its waiting state first, and RegisterCodesSubscriber ends it with
     * setVerifcationt on both success and error. Flag decides which GetRegisterCodes parameter
     * receives str: Flag 1 sends (str, ""), and any other value sends ("", str). The cast needs a
     * GetRegisterCodes use case; otherwise a ClassCastException is thrown after the view has
     * already entered its waiting state.
     */
    public void requestRegisterCodes(String str,int Flag){//注册码注册
        view.setVerifcationf();

        if(Flag==1){
            ((GetRegisterCodes) registerCodesUseCase).setParams(str,"");
        }else {
            ((GetRegisterCodes) registerCodesUseCase).setParams("",str);
        }
        registerCodesUseCase.unsubscribe();
        registerCodesUseCase.execute(new RegisterCodesSubscriber(this));
    }
    /**
     * A successful check does not end the flow here. TestRegisterCodesSubscriber starts
     * loadVocations, and the view hears testCodeEnd only after the vocation response. The cast
     * needs a GetTestRegisterCodes use case.
     */
    public void requestTestRegisterCodes(String str,String testCode){//测试码注册
        ((GetTestRegisterCodes) testRegisterCodesUseCase).setParams(str,testCode);
        testRegisterCodesUseCase.unsubscribe();
        testRegisterCodesUseCase.execute(new TestRegisterCodesSubscriber(this));
    }
    /**
     * setParams takes vcode third, before orderSn and orderMobile, so its argument order differs
     * from this method's parameters. Unlike the other requests, this one calls execute without
     * unsubscribe first.
     */
    public void register(String vocation,String deviceName,
                         String orderSn, String orderMobile,String vcode,String deviceCode){

        ((GetRegister) registerUseCase).setParams(vocation , deviceName  ,vcode, orderSn, orderMobile, deviceCode);
        registerUseCase.execute(new RegisterSubscriber(this));
    }
    public void initLayout(){
        view.intiActivityLayout();
    }
    /**
     * Cancels the register-code, vocation, test-code and registration requests.
     */
    public void destroy(){
        registerCodesUseCase.unsubscribe();
        vocationUseCase.unsubscribe();
        testRegisterCodesUseCase.unsubscribe();
        registerUseCase.unsubscribe();
    }
    static final class RegisterCodesSubscriber
            extends DefaultSubscriber<Common> {
        final UserRegisterPresenter presenter;

        RegisterCodesSubscriber(UserRegisterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void onCompleted() {
            Log.i("dev","onCompleted");
        }

        @Override public void onError(Throwable e) {
            Log.e("UserRegisterPresenter","onError"+e.getMessage());
            presenter.view.setVerifcationt();
            presenter.view.getCodeError(e.getMessage());
        }

        @Override public void onNext(Common um) {
            Log.e("UserRegisterPresenter","onNext==="+(um==null));
            if (presenter.view!= null) {
                // The code reaches the view only when a response with a non-empty result arrives,
                // and the value passed to setCode is that response's errorCode. The waiting state
                // is ended either way.
                if(um!=null&&!um.result.isEmpty()){
                    presenter.view.setCode(um.errorCode);
                }
                presenter.view.setVerifcationt();
            }
        }
    }
    static final class TestRegisterCodesSubscriber
            extends DefaultSubscriber<Common> {
        final UserRegisterPresenter presenter;

        TestRegisterCodesSubscriber(UserRegisterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
            presenter.view.testCodeError(e.getMessage());
        }

        @Override public void onNext(Common um) {
            // Success needs a non-null response, a non-empty result and errorCode 0; anything else
            // ends the test-code step as failed. For example, errorCode 3 gives testCodeEnd(false,
            // 3), and a null response gives testCodeEnd(false, 1).
            if(um!=null&&!um.result.isEmpty()&&um.errorCode==0){
                presenter.loadVocations();
            }else {
                presenter.view.testCodeEnd(false,um!=null?um.errorCode:1);
            }
        }
    }
    static final class RegisterSubscriber
            extends DefaultSubscriber<DataRegister> {
        final UserRegisterPresenter presenter;

        RegisterSubscriber(UserRegisterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
            Log.e("UserRegisterPresenter", "===error=e="+e.getMessage());

            presenter.view.errerRegisterResult(e.getMessage());
        }

        @Override public void onNext(DataRegister um) {
            // A response with an empty result tells the view nothing. Otherwise the view receives
            // both the errorCode and the whole DataRegister.
            if(um!=null&&!um.result.isEmpty()){
                presenter.view.setRegister(um.errorCode, um);
            }
        }
    }
    static final class VocationSubscriber
            extends DefaultSubscriber<DataVocation> {
        final UserRegisterPresenter presenter;

        VocationSubscriber(UserRegisterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void onCompleted() {
            Log.i("dev","onCompleted");
        }

        @Override public void onError(Throwable e) {
            Log.i("dev","onError"+e.getMessage());
            // Vocation failures go to testCodeError, the same view method used for test-code
            // failures.
            presenter.view.testCodeError(e.getMessage());
        }

        @Override public void onNext(DataVocation um) {
            // Here only errorCode 0 counts as success, and result is not checked. The list is
            // saved before testCodeEnd(true, 0), so it is already in preferences when the view
            // reacts. Failure follows the test-code rule: the response's errorCode, or 1 when no
            // response arrived.
            if(um!=null&&um.errorCode==0){
                presenter.saveVocationList(um);
                presenter.view.testCodeEnd(true,um.errorCode);
            }else {
                presenter.view.testCodeEnd(false,um!=null?um.errorCode:1);
            }
        }
    }
}
