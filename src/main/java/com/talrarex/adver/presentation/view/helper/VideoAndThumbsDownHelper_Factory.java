/*
 * Dagger factory held as a single enum instance; each get() builds a new helper with the
 * no-argument constructor.
 */
package com.talrarex.adver.presentation.view.helper;

import dagger.internal.Factory;

public enum VideoAndThumbsDownHelper_Factory implements Factory<VideoAndThumbsDownHelper> {
  INSTANCE;

  @Override
  public VideoAndThumbsDownHelper get() {
    return new VideoAndThumbsDownHelper();
  }

  public static Factory<VideoAndThumbsDownHelper> create() {
    return INSTANCE;
  }
}
