/*
 * View contract for screens that upload a head portrait from an image path.
 */
package com.talrarex.adver.presentation.view;

public interface AccountShopNameView extends LoadDataView {

    void uploadHeadPortrait(String imagePath);

}
