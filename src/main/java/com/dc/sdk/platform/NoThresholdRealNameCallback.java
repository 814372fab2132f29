/*
 * Receives the outcome of the real-name dialog that AuthFcmCallback opens for an account with no
 * used duration when no timed notice is shown. Both cancel and result finish the login with the
 * stored token.
 */
package com.dc.sdk.platform;

import android.text.TextUtils;

import com.dc.sdk.base.IdCardCallBack;
import com.dc.sdk.plugin.DCIdCard;

class NoThresholdRealNameCallback implements IdCardCallBack {

    final AuthFcmCallback authFcmCallback;

    NoThresholdRealNameCallback(AuthFcmCallback authFcmCallback) {
        this.authFcmCallback = authFcmCallback;
    }

    @Override
    public void onCancel() {
        authFcmCallback.runnable.sdkListener.platform.loginSuccess(authFcmCallback.runnable.authResult, 
                authFcmCallback.runnable.sdkListener.callback);
    }

    @Override
    public void onResult(String realNameInfo) {
        if (!TextUtils.isEmpty(realNameInfo)) {
            // An empty result leaves the token's existing real-name info in place.
            authFcmCallback.runnable.authResult.setRealNameInfo(realNameInfo);
        }
        // The status is fetched again with a null callback, so login does not wait for the new
        // status.
        DCIdCard.getInstance().getUserFcmStatusInfo(null);
        authFcmCallback.runnable.sdkListener.platform.loginSuccess(authFcmCallback.runnable.authResult,
                authFcmCallback.runnable.sdkListener.callback);
    }
}
