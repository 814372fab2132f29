/*
 * Handles the outcome of the payment real-name dialog. Cancel or a non-empty result re-fetches the
 * status so that FcmStatusCallback decides the payment; an empty result fails it with 11.
 */
package com.dc.sdk.platform;

import android.text.TextUtils;

import com.dc.sdk.DCSDK;
import com.dc.sdk.base.IdCardCallBack;

class RealNameCallback implements IdCardCallBack {

    final DCPlatform platform;

    RealNameCallback(DCPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onCancel() {
        // Cancel does not fail the payment by itself; the re-check decides.
        platform.payGetUserFcmStatusInfo();
    }

    @Override
    public void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            // 实名完成后重新获取防沉迷状态
            platform.payGetUserFcmStatusInfo();
        } else {
            DCSDK.getInstance().onResult(11, "未实名认证导致支付失败~");
        }
    }
}
