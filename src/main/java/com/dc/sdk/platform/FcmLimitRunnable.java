package com.dc.sdk.platform;

import com.dc.sdk.DCSDK;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.plugin.DCIdCard;

/**
 * Shows the limit tip in the second payment check, using the RZZXZ template.
 */
class FcmLimitRunnable implements Runnable {

    final FcmStatusCallback fcmStatusCallback;

    FcmLimitRunnable(FcmStatusCallback fcmStatusCallback) {
        this.fcmStatusCallback = fcmStatusCallback;
    }

    @Override
    public void run() {
        TipTemplate tipTemplate = DCSDK.getInstance().getTipTemplateMap().get("RZZXZ");
        // Without that template no dialog is shown and no pay result is sent.
        if (null != tipTemplate) {
            DCIdCard.getInstance().showAntiAddiction(true,
                    false,
                    tipTemplate.getTipMessage(),
                    "我知道了",
                    new FcmLimitClickListener(this));
        }
    }
}
