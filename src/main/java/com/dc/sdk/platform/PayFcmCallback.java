/*
 * First check of a payment started by DCPlatform.pay. After the status fetch it pays at once,
 * opens the real-name dialog, shows a blocking tip, or fails with result 11. A real-name dialog
 * hands over to DCPlatform.realName and RealNameCallback, which re-check through FcmStatusCallback
 * using platform.payParams. Status fields are read from DCSDK, not parsed from the result string.
 */
package com.dc.sdk.platform;

import android.text.TextUtils;

import com.dc.sdk.DCSDK;
import com.dc.sdk.PayParams;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.UserFcmStatusInfo;
import com.dc.sdk.base.IdCardCallBack;
import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.plugin.DCPay;
import com.dc.sdk.utils.ToastUtils;

class PayFcmCallback implements IdCardCallBack {

    final DCPlatform platform;
    final PayParams payParams;

    PayFcmCallback(DCPlatform platform, PayParams payParams) {
        this.platform = platform;
        this.payParams = payParams;
    }

    @Override
    public void onCancel() {
        // A cancelled fetch still pays, unlike FcmStatusCallback, where cancel fails with 11.
        DCPay.getInstance().pay(payParams);
    }

    @Override
    public void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            UserFcmStatusInfo userFcmStatusInfo = DCSDK.getInstance().getUserFcmStatusInfo();
            int authenticationStatus = userFcmStatusInfo.getAuthenticationStatus();
            if (!userFcmStatusInfo.isNeedFcm()) {
                // 不需要防沉迷的情况直接支付
                DCPay.getInstance().pay(payParams);
            } else if (authenticationStatus == 0) {
                // Control 0 or below fails with 11; 1 or 2 opens the real-name dialog, e.g. 2
                // passes (true, false) to DCIdCard.show.
                int controlAuthentication = userFcmStatusInfo.getControlAuthentication();
                if (controlAuthentication > 0) {
                    platform.realName(DCSDK.getInstance().getUserFcmStatusInfo().getControlAuthentication());
                } else {
                    ToastUtils.show("未实名认证导致支付失败，请联系客服~");
                    DCSDK.getInstance().onResult(11, "未实名认证导致支付失败~");
                }
            } else if (authenticationStatus == 2) {
                // Limited accounts do not pay from here; LimitPayRunnable shows its tip on the
                // main thread.
                if (null != userFcmStatusInfo && userFcmStatusInfo.isLimitInAuthentication()) {
                    DCSDK.getInstance().runOnMainThread(new LimitPayRunnable(this));
                } else {
                    // Authentication without a limit pays unless the age check fails.
                    if (userFcmStatusInfo.isLtMinimumAge()) {
                        // 低于最小年龄
                        TipTemplate tipTemplate = DCPlatform.getTipTemplate("DYXXZF");
                        // Without the templates or that template the payment fails with result 11
                        // instead of showing the tip.
                        if (null == tipTemplate) {
                            ToastUtils.show("低于最小年龄，无法支付~");
                            DCSDK.getInstance().onResult(11, "低于最小年龄，无法支付~");
                            return;
                        }
                        // MinimumAgePayCallback's button ends the game, so this branch never pays.
                        DCIdCard.getInstance().showAntiAddiction(true,
                                false,
                                tipTemplate.getTipMessage(),
                                "我知道了",
                                new MinimumAgePayCallback(this));
                    } else {
                        DCPay.getInstance().pay(payParams);
                    }
                }
            } else {
                // Any other status, e.g. 1, pays without the age check, whereas FcmStatusCallback
                // checks age for these.
                DCPay.getInstance().pay(payParams);
            }
        } else {
            // An empty result fails the payment with 11 and a toast.
            ToastUtils.show("未实名认证导致支付失败，请联系客服~");
            DCSDK.getInstance().onResult(11, "未实名认证导致支付失败~");
        }
    }
}
