package com.talrarex.adver.presentation.view;

import android.os.Handler;

/**
 * Payment screen: confirm the WeChat or Alipay result, then show success or failure.
 */
public interface PayView extends LoadDataView {
    /**
     * 确定微信支付结果
     * @param ha
     */
    void confirmWeiXinPay(Handler ha);

    /**
     * 确定支付宝支付结果
     * @param ha
     */
    void confirmAliPay(Handler ha);

    /**
     * 设置支付成功结果
     */
    void succeePay();

    /**
     * 设置支付失败结果
     */
    void faildPay();
}
