package com.talrarex.adver.domain.exception;

/**
 * Wrapper around Exceptions.
 */
public interface ErrorBundle {
  Exception getException();
}
