/*
 * Re-checks the status during payment after the real-name dialog opened by DCPlatform.realName. It
 * either pays with platform.payParams or ends with a tip or result 11. Unlike PayFcmCallback, it
 * does not consult isNeedFcm, and a cancelled fetch fails the payment. Status fields are read from
 * DCSDK on every access, not parsed from the result string.
 */
package com.dc.sdk.platform;

import android.text.TextUtils;

import com.dc.sdk.DCSDK;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.UserFcmStatusInfo;
import com.dc.sdk.base.IdCardCallBack;
import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.plugin.DCPay;
import com.dc.sdk.utils.ToastUtils;

class FcmStatusCallback implements IdCardCallBack {

    final DCPlatform platform;

    FcmStatusCallback(DCPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onCancel() {
        // Cancelling fails the payment with 11, whereas PayFcmCallback pays on cancel.
        ToastUtils.show("未实名认证导致支付失败，请联系客服~");
        DCSDK.getInstance().onResult(11, "未实名认证导致支付失败~");
    }

    @Override
    public void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            int authenticationStatus = DCSDK.getInstance().getUserFcmStatusInfo().getAuthenticationStatus();
            // 验证防沉迷是否通过
            if (authenticationStatus == 0) {
                // A positive control value reopens the dialog through realName, whose
                // RealNameCallback returns here. Dialog and check therefore alternate until the
                // status is no longer 0 or a step yields an empty result.
                int controlAuthentication = DCSDK.getInstance().getUserFcmStatusInfo().getControlAuthentication();
                if (controlAuthentication > 0) {
                    platform.realName(DCSDK.getInstance().getUserFcmStatusInfo().getControlAuthentication());
                } else {
                    ToastUtils.show("未实名认证导致支付失败，请联系客服~");
                    DCSDK.getInstance().onResult(11, "未实名认证导致支付失败~");
                }
            } else if (authenticationStatus == 2 && DCSDK.getInstance().getUserFcmStatusInfo().isLimitInAuthentication()) {
                // Only a limited account gets here. Authenticating without a limit goes on to the
                // minimum-age check below, as in the first check.
                UserFcmStatusInfo userFcmStatusInfo = DCSDK.getInstance().getUserFcmStatusInfo();
                if (null != userFcmStatusInfo && userFcmStatusInfo.isLimitInAuthentication()) {
                    DCSDK.getInstance().runOnMainThread(new FcmLimitRunnable(this));
                }
            } else {
                // Every status other than 0 and limited 2 ends here, including 1, and only
                // isLtMinimumAge blocks the payment.
                if (DCSDK.getInstance().getUserFcmStatusInfo().isLtMinimumAge()) {
                    // 低于最小年龄
                    TipTemplate tipTemplate = DCPlatform.getTipTemplate("DYXXZF");
                    // Without the templates or that template the payment fails with result 11
                    // instead of showing the tip.
                    if (null == tipTemplate) {
                        ToastUtils.show("低于最小年龄，无法支付~");
                        DCSDK.getInstance().onResult(11, "低于最小年龄，无法支付~");
                        return;
                    }
                    // The tip's button is handled by MinimumAgeTipCallback, so this branch does
                    // not pay.
                    DCIdCard.getInstance().showAntiAddiction(true, false, tipTemplate.getTipMessage(), "我知道了", new MinimumAgeTipCallback(this));
                } else {
                    // Pays with the order stored by the last DCPlatform.pay call.
                    DCPay.getInstance().pay(platform.payParams);
                }
            }
        } else {
            // An empty result fails the payment with 11 and a toast.
            ToastUtils.show("未实名认证导致支付失败，请联系客服~");
            DCSDK.getInstance().onResult(11, "未实名认证导致支付失败~");
        }
    }
}
