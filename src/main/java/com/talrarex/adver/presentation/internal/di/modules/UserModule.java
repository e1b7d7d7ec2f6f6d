/*
 * Builds user use cases, each a new object over the same UserRepository, ThreadExecutor and
 * PostExecutionThread passed in by the caller. Every method accepts those three dependencies in
 * the same parameter order, returns the common UseCase type and holds no state, so separate calls
 * never share an instance. The methods are package-private, so code outside this package cannot
 * call them directly. Constructor argument order is not uniform across the use cases, so each
 * return line passes its arguments in the order that class expects.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.GetHoliday;
import com.talrarex.adver.domain.interactor.GetLogOut;
import com.talrarex.adver.domain.interactor.GetLogin;
import com.talrarex.adver.domain.interactor.GetRegister;
import com.talrarex.adver.domain.interactor.GetRegisterCodes;
import com.talrarex.adver.domain.interactor.GetResetPassWord;
import com.talrarex.adver.domain.interactor.GetSetAddress;
import com.talrarex.adver.domain.interactor.GetSetCommon;
import com.talrarex.adver.domain.interactor.GetSetOffice;
import com.talrarex.adver.domain.interactor.GetSetPhone;
import com.talrarex.adver.domain.interactor.GetSetVocation;
import com.talrarex.adver.domain.interactor.GetTestRegisterCodes;
import com.talrarex.adver.domain.interactor.GetUploadHeadPortrait;
import com.talrarex.adver.domain.interactor.GetUserIcon;
import com.talrarex.adver.domain.interactor.GetUserMsg;
import com.talrarex.adver.domain.interactor.GetVcodeForReset;
import com.talrarex.adver.domain.interactor.GetVersion;
import com.talrarex.adver.domain.interactor.GetVocation;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.UserRepository;

public class UserModule {

  /**
   * Each call constructs a new GetLogin, so two callers of this method receive two independent
   * objects built over the same repository and executors.
   */
  UseCase provideLogin(UserRepository userRepository,
     ThreadExecutor threadExecutor,
     PostExecutionThread postExecutionThread) {
    return new GetLogin(userRepository, threadExecutor, postExecutionThread);
  }

  UseCase provideLogOut(UserRepository userRepository,
                 ThreadExecutor threadExecutor,
                 PostExecutionThread postExecutionThread) {
    return new GetLogOut(userRepository,threadExecutor,postExecutionThread);
  }

  UseCase provideRegister(UserRepository userRepository,
                                        ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
    return new GetRegister(userRepository, threadExecutor, postExecutionThread);
  }

  /**
   * GetVocation takes the repository last, after the executor and post-execution thread.
   * GetHoliday, GetUserMsg and GetVersion below use the same reordered form, so check each
   * constructor before moving arguments around.
   */
  UseCase provideVocation(UserRepository userRepository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread){
    return new GetVocation(threadExecutor,postExecutionThread,userRepository);
  }

  UseCase provideHoliday(UserRepository userRepository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread){
    return new GetHoliday(threadExecutor,postExecutionThread,userRepository);
  }

    UseCase provideUserMsg(UserRepository userRepository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread){
        return new GetUserMsg(threadExecutor,postExecutionThread,userRepository);
    }

    UseCase provideVersion(UserRepository userRepository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread){
        return new GetVersion(threadExecutor,postExecutionThread,userRepository);
    }

    /**
     * From here on the repository is passed first again, matching the method's own parameter
     * order.
     */
    UseCase provideUserIcon(UserRepository userRepository,ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread){
      return new GetUserIcon(userRepository,threadExecutor,postExecutionThread);
    }

    UseCase provideUploadHeadPortrait(UserRepository userRepository,ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread){
      return new GetUploadHeadPortrait(userRepository,threadExecutor,postExecutionThread);
    }

    /**
     * GetRegisterCodes here and GetTestRegisterCodes below are built from identical arguments.
     * Only the class constructed differs between them.
     */
    UseCase provideRegisterCodes(UserRepository userRepository,ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread){
        return new GetRegisterCodes(userRepository,threadExecutor,postExecutionThread);
    }

  UseCase provideTestRegisterCodes(UserRepository userRepository,ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread){
    return new GetTestRegisterCodes(userRepository,threadExecutor,postExecutionThread);
  }

    UseCase provideVcodeForReset(UserRepository userRepository,ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread){
        return new GetVcodeForReset(userRepository,threadExecutor,postExecutionThread);
    }

    UseCase provideResetPassWord(UserRepository userRepository,ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread){
        return new GetResetPassWord(userRepository,threadExecutor,postExecutionThread);
    }

    //update userInfo
    UseCase provideSetOffice(UserRepository userRepository,ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread){
        // The profile-update use cases from here to the end share one shape: a new instance built
        // from the repository, executor and post-execution thread, in that order. Another field
        // update would follow the same form as one more method.
        return new GetSetOffice(userRepository,threadExecutor,postExecutionThread);
    }

  //update userInfo
  UseCase provideSetVocation(UserRepository userRepository,ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread){
    return new GetSetVocation(userRepository,threadExecutor,postExecutionThread);
  }

    //update userInfo
    UseCase provideSetPhone(UserRepository userRepository,ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread){
        return new GetSetPhone(userRepository,threadExecutor,postExecutionThread);
    }

  //update userInfo
  UseCase provideSetAddress(UserRepository userRepository,ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread){
    return new GetSetAddress(userRepository,threadExecutor,postExecutionThread);
  }

  //update userInfo
  UseCase provideSetCommon(UserRepository userRepository,ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread){
    return new GetSetCommon(userRepository,threadExecutor,postExecutionThread);
  }

}
