package com.talrarex.adver.presentation.internal.di;

/**
 * Implemented by activities that hold a component their fragments inject themselves from.
 */
public interface HasComponent {
    Object getComponent();
}
