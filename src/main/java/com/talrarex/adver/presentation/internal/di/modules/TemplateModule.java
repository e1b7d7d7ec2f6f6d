/*
 * Builds template use cases, each one a new instance wired to the given executor, post-execution
 * thread and TemplateRepository. The methods are package-private and keep no state, so repeated
 * calls return separate objects typed only as UseCase.
 */
package com.talrarex.adver.presentation.internal.di.modules;

import com.talrarex.adver.domain.executor.PostExecutionThread;
import com.talrarex.adver.domain.executor.ThreadExecutor;
import com.talrarex.adver.domain.interactor.GetBoughtTemplateList;
import com.talrarex.adver.domain.interactor.GetStarredTemplateList;
import com.talrarex.adver.domain.interactor.GetStoreTemplateList;
import com.talrarex.adver.domain.interactor.StarOrNotTemplate;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.domain.repository.repository.TemplateRepository;

public class TemplateModule {
  /**
   * StarOrNotTemplate takes the executor and post-execution thread first and the repository last.
   * The three list use cases below take the repository first, so argument order must match each
   * constructor.
   */
  UseCase provideStarOrNotTemplate(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            TemplateRepository repository) {
      return new StarOrNotTemplate(threadExecutor, postExecutionThread, repository);
   }

   UseCase provideStoreTemplateList(TemplateRepository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
      return new GetStoreTemplateList(repository, threadExecutor, postExecutionThread);
   }

   /**
    * Starred and bought lists are built exactly like the store list. Only the concrete class
    * constructed differs.
    */
   UseCase provideStarredTemplateList(TemplateRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread){
      return new GetStarredTemplateList(repository, threadExecutor, postExecutionThread);
   }

   UseCase provideBoughtTemplateList(TemplateRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread){
      return new GetBoughtTemplateList(repository, threadExecutor, postExecutionThread);
   }
}
