/*
 * Registration view on LoadDataView. It reports verification-code checks and their errors, toggles
 * the verification state, and sets up the layout. It also receives a code, and a registration
 * result as an int with a DataRegister.
 */
package com.talrarex.adver.presentation.view;

import com.talrarex.adver.domain.DataRegister;

public interface UserRegisterView extends LoadDataView{
    void testCodeEnd(boolean isTrue, int name);
    void getCodeError(String message);

    void setVerifcationf();
    void setVerifcationt();

    void intiActivityLayout();

    void testCodeError(String errorStr);

    void setCode(int code);

    void setRegister(int model, DataRegister register);

    void errerRegisterResult(String message);

}
