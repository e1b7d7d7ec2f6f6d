package com.talrarex.adver.domain.executor;

import rx.Scheduler;

/**
 * Thread abstraction that provides the Scheduler on which results are observed.
 */
public interface PostExecutionThread {
  Scheduler getScheduler();
}
