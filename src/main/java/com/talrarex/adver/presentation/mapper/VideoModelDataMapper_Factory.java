/*
 * Enum singleton factory: create() returns the one INSTANCE, whose get() builds a new
 * VideoModelDataMapper on every call.
 */
package com.talrarex.adver.presentation.mapper;

import dagger.internal.Factory;

public enum VideoModelDataMapper_Factory implements Factory<VideoModelDataMapper> {
  INSTANCE;

  public static Factory<VideoModelDataMapper> create() {
    return INSTANCE;
  }

  @Override
  public VideoModelDataMapper get() {
    return new VideoModelDataMapper();
  }
}
