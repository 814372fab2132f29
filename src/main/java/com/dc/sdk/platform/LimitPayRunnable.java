/*
 * Posted by PayFcmCallback when the first payment check finds an account in authentication with a
 * limit. It shows the "RZZXZ" tip with one button, which LimitPayClickListener turns into a game
 * exit; no payment is made on this path.
 */
package com.dc.sdk.platform;

import com.dc.sdk.DCSDK;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.utils.ToastUtils;

class LimitPayRunnable implements Runnable {

    final PayFcmCallback payFcmCallback;

    LimitPayRunnable(PayFcmCallback payFcmCallback) {
        this.payFcmCallback = payFcmCallback;
    }

    @Override
    public void run() {
        TipTemplate tipTemplate = DCPlatform.getTipTemplate("RZZXZ");
        // Without the templates or that template no dialog is shown and the payment fails with
        // result 11.
        if (null != tipTemplate) {
            DCIdCard.getInstance().showAntiAddiction(true,
                    false,
                    tipTemplate.getTipMessage(),
                    "我知道了",
                    new LimitPayClickListener(this));
        } else {
            ToastUtils.show("未实名认证导致支付失败，请联系客服~");
            DCSDK.getInstance().onResult(11, "未实名认证导致支付失败~");
        }
    }
}
