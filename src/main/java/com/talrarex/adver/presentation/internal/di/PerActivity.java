/*
 * Runtime-retained scope annotation that gives a binding one instance per component that carries
 * this scope.
 */
package com.talrarex.adver.presentation.internal.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
