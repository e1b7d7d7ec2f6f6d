/*
 * A single enum constant serves as the factory. Each get() builds a fresh EditTemplateHelper, so
 * callers never share one.
 */
package com.talrarex.adver.presentation.view.helper;

import dagger.internal.Factory;

public enum EditTemplateHelper_Factory implements Factory<EditTemplateHelper> {
  INSTANCE;

  public static Factory<EditTemplateHelper> create() {
    return INSTANCE;
  }

  public EditTemplateHelper newInstance() {
    return new EditTemplateHelper();
  }

  @Override
  public EditTemplateHelper get() {
    return newInstance();
  }
}
