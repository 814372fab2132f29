/*
 * Click handler taking the same steps as LimitTipClickListener: it records user activity with 0,
 * raises result 36 and finishes the activity DCSDK holds.
 */
package com.dc.sdk.platform;

import android.view.View;

import com.dc.sdk.DCSDK;
import com.dc.sdk.plugin.DCIdCard;

/**
 * Button handler for the minimum-age tip in the second payment check. It ends the game instead of
 * paying.
 */
class MinimumAgeTipCallback implements View.OnClickListener {

    final FcmStatusCallback fcmStatusCallback;

    MinimumAgeTipCallback(FcmStatusCallback fcmStatusCallback) {
        this.fcmStatusCallback = fcmStatusCallback;
    }

    @Override
    public void onClick(View v) {
        DCIdCard.getInstance().userCollectUserActiveData(0);
        // Result 36 is raised before finish so the game gets its exit callback first.
        DCSDK.getInstance().onResult(36, "退出游戏");
        // Only the Activity is finished here; this handler reports no payment result of its own.
        DCSDK.getInstance().getContext().finish();
    }
}
