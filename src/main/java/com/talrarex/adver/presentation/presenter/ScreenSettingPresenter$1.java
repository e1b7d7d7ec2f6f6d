/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talrarex.adver.presentation.presenter;

class ScreenSettingPresenter$1 {}
