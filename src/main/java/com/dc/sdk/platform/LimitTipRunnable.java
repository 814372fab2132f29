/*
 * Posted by AuthFcmCallback when a logging-in account is in authentication and limited. It shows
 * the "RZZXZ" tip, whose button LimitTipClickListener handles, and does not call loginSuccess
 * itself.
 */
package com.dc.sdk.platform;

import com.dc.sdk.DCSDK;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.plugin.DCIdCard;

class LimitTipRunnable implements Runnable {

    final AuthFcmCallback authFcmCallback;

    LimitTipRunnable(AuthFcmCallback authFcmCallback) {
        this.authFcmCallback = authFcmCallback;
    }

    @Override
    public void run() {
        // The map is read without a null check; AuthFcmCallback posts this runnable only after
        // finding the map non-null.
        TipTemplate tipTemplate = DCSDK.getInstance().getTipTemplateMap().get("RZZXZ");
        // Without that template no dialog is shown, and the login fails with result 5.
        if (null != tipTemplate) {
            DCIdCard.getInstance().showAntiAddiction(true,
                    false,
                    tipTemplate.getTipMessage(),
                    "我知道了",
                    new LimitTipClickListener(this));
        } else {
            DCSDK.getInstance().onResult(5, "防沉迷信息获取接口请求失败");
        }
    }
}
