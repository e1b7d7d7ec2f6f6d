package com.talrarex.adver.presentation.view.fragment;

/**
 * Marker for host contexts that may start template pages.
 */
public interface BoughtTemplateFragment$TemplateListListener {
}
