/*
 * Runs on the main thread after the channel reports a token check. A successful token starts the
 * status fetch through AuthFcmCallback; a failed one logs the user out through DCPlatform and logs
 * the error.
 */
package com.dc.sdk.platform;

import android.util.Log;

import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.utils.LogUtils;
import com.dc.sdk.verify.DCToken;

class AuthResultRunnable implements Runnable {

    final DCSdkListener sdkListener;
    final DCToken authResult;

    AuthResultRunnable(DCSdkListener sdkListener, DCToken tokenBean) {
        this.sdkListener = sdkListener;
        this.authResult = tokenBean;
    }

    @Override
    public void run() {
        if (authResult.isSuc()) {
            DCIdCard.getInstance().getUserFcmStatusInfo(new AuthFcmCallback(this));
        } else {
            sdkListener.platform.logout();
            String log = "switch account auth failed.";
            Log.e("DCSDK", log);
            LogUtils.e(log);
        }
    }
}
