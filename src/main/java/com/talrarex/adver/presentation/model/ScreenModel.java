package com.talrarex.adver.presentation.model;

/**
 * A screen as the view shows it. ScreenFragment.viewScreen takes it but reads nothing from it yet.
 */
public class ScreenModel {
}
