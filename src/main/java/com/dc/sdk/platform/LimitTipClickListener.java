/*
 * Click handler that records user activity with 0, reports result 36 through DCSDK and then
 * finishes the activity DCSDK holds.
 */
package com.dc.sdk.platform;

import android.view.View;

import com.dc.sdk.DCSDK;
import com.dc.sdk.plugin.DCIdCard;

/**
 * Button handler that ends the game instead of completing the login.
 */
class LimitTipClickListener implements View.OnClickListener {

    final LimitTipRunnable limitTipRunnable;

    LimitTipClickListener(LimitTipRunnable limitTipRunnable) {
        this.limitTipRunnable = limitTipRunnable;
    }

    @Override
    public void onClick(View v) {
        DCIdCard.getInstance().userCollectUserActiveData(0);
        // Result 36 is raised before finish so the game gets its exit callback first.
        DCSDK.getInstance().onResult(36, "退出游戏");
        // Only the Activity from getContext is finished; the process is not killed here, unlike in
        // ExitGameDialog.
        DCSDK.getInstance().getContext().finish();
    }
}
