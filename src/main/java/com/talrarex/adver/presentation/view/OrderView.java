package com.talrarex.adver.presentation.view;

/**
 * 订单 View
 */

public interface OrderView extends LoadDataView {

}
