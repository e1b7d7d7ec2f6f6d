/*
 * Exposes concrete interactors such as GetScreenList or DownLoadHtml under the common UseCase
 * type. Each method returns the very object it was given, only upcast. The class has no fields, so
 * one instance can back every factory that delegates to it, and its methods can be called in any
 * order. The factories in this package pass in whatever their own providers produce and reject a
 * null result.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.interactor.DownLoadHtml;
import com.talrarex.adver.domain.interactor.DownLoadImg;
import com.talrarex.adver.domain.interactor.GetCheckProgram;
import com.talrarex.adver.domain.interactor.GetCurrentProgram;
import com.talrarex.adver.domain.interactor.GetDeleteMessage;
import com.talrarex.adver.domain.interactor.GetDeleteProcess;
import com.talrarex.adver.domain.interactor.GetDeleteProgram;
import com.talrarex.adver.domain.interactor.GetDownLoadVideo;
import com.talrarex.adver.domain.interactor.GetMessageList;
import com.talrarex.adver.domain.interactor.GetProcessAll;
import com.talrarex.adver.domain.interactor.GetProcessByProgramName;
import com.talrarex.adver.domain.interactor.GetProgramList;
import com.talrarex.adver.domain.interactor.GetResendProgram;
import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.GetScreenMsg;
import com.talrarex.adver.domain.interactor.GetSendProgram;
import com.talrarex.adver.domain.interactor.GetUploadAdarea;
import com.talrarex.adver.domain.interactor.GetUploadImg;
import com.talrarex.adver.domain.interactor.GetUploadProgramImg;
import com.talrarex.adver.domain.interactor.UseCase;

/**
 * Holds no state; all behaviour lies in the pass-through methods below.
 */
public class ProgramCommitModule {

    /**
     * These methods are package-private, so the factories that call them must stay in
     * com.talrarex.adver.presentation.internal.di.modules. Every method returns the bare UseCase type
     * and each factory calls one method by name, so renaming a method means changing its factory.
     */
    UseCase asGetScreenListUseCase(GetScreenList getScreenList) {
        // The argument is returned unchanged, so a null input becomes a null result, which the
        // calling factory turns into a NullPointerException.
        return getScreenList;
    }

    UseCase asGetUploadAdareaUseCase(GetUploadAdarea getUploadAdarea) {
        // No conversion or wrapping happens here; the caller gets back the very GetUploadAdarea
        // instance it passed in.
        return getUploadAdarea;
    }

    UseCase asGetSendProgramUseCase(GetSendProgram getSendProgram) {
        return getSendProgram;
    }

    UseCase asGetProgramListUseCase(GetProgramList getProgramList) {
        return getProgramList;
    }

    UseCase asGetResendProgramUseCase(GetResendProgram getResendProgram) {
        return getResendProgram;
    }

    UseCase asGetDeleteProgramUseCase(GetDeleteProgram getDeleteProgram) {
        return getDeleteProgram;
    }

    UseCase asGetMessageListUseCase(GetMessageList getMessageList) {
        return getMessageList;
    }

    UseCase asGetDeleteMessageUseCase(GetDeleteMessage getDeleteMessage) {
        return getDeleteMessage;
    }

    UseCase asGetProcessAllUseCase(GetProcessAll getProcessAll) {
        return getProcessAll;
    }

    UseCase asGetDeleteProcessUseCase(GetDeleteProcess getDeleteProcess) {
        return getDeleteProcess;
    }

    UseCase asDownLoadHtmlUseCase(DownLoadHtml getDownLoadHtml) {
        // This is the same identity mapping as the other methods: the DownLoadHtml object passed
        // in is the UseCase returned.
        return getDownLoadHtml;
    }

    UseCase asDownLoadImgUseCase(DownLoadImg getDownLoadImg) {
        return getDownLoadImg;
    }

    UseCase asGetUploadImgUseCase(GetUploadImg getUploadImg) {
        return getUploadImg;
    }

    UseCase asGetUploadProgramImgUseCase(GetUploadProgramImg getUploadProgramImg) {
        return getUploadProgramImg;
    }

    UseCase asGetCurrentProgramUseCase(GetCurrentProgram getCurrentProgram) {
        return getCurrentProgram;
    }

    UseCase asGetProcessByProgramNameUseCase(GetProcessByProgramName getProcessByProgramName) {
        return getProcessByProgramName;
    }

    UseCase asGetCheckProgramUseCase(GetCheckProgram getCheckProgram) {
        // Callers receive only the UseCase view, so any member specific to GetCheckProgram needs a
        // cast.
        return getCheckProgram;
    }

    UseCase asGetScreenMsgUseCase(GetScreenMsg getScreenMsg) {
        return getScreenMsg;
    }

    /**
     * This one carries a provide prefix rather than as, but it behaves the same way, returning the
     * GetDownLoadVideo argument as a UseCase.
     */
    UseCase provideDownLoadVideoUseCase(GetDownLoadVideo getDownLoadVideo) {
        return getDownLoadVideo;
    }
}
