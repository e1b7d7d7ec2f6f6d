/*
 * Supplies a new ProgramImgDownHelper on each get() call, through one enum constant that create()
 * returns as the factory.
 */
package com.talrarex.adver.presentation.view.helper;

import dagger.internal.Factory;

public enum ProgramImgDownHelper_Factory implements Factory<ProgramImgDownHelper> {
  INSTANCE;

  @Override
  public ProgramImgDownHelper get() {
    return new ProgramImgDownHelper();
  }

  public static Factory<ProgramImgDownHelper> create() {
    return INSTANCE;
  }
}
