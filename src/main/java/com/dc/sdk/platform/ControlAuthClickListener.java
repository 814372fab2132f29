/*
 * Handles the button of the timed real-name notice that AuthFcmCallback shows. A click with a view
 * opens the real-name dialog, with the same flag mapping from the control value, and
 * ControlAuthCallback continues the login from there.
 */
package com.dc.sdk.platform;

import android.view.View;

import com.dc.sdk.UserFcmStatusInfo;
import com.dc.sdk.plugin.DCIdCard;

class ControlAuthClickListener implements View.OnClickListener {

    final AuthFcmCallback authFcmCallback;
    final UserFcmStatusInfo userFcmStatusInfo;

    ControlAuthClickListener(AuthFcmCallback authFcmCallback, UserFcmStatusInfo userFcmStatusInfo) {
        this.authFcmCallback = authFcmCallback;
        this.userFcmStatusInfo = userFcmStatusInfo;
    }

    @Override
    public void onClick(View v) {
        // A null view takes the dismissal path: login completes with the stored token and no
        // real-name step.
        if (null != v) {
            int controlAuthentication = userFcmStatusInfo.getControlAuthentication();
            DCIdCard.getInstance().show(
                    controlAuthentication > 0,
                    controlAuthentication != 2,
                    new ControlAuthCallback(this));
        } else {
            authFcmCallback.runnable.sdkListener.platform.loginSuccess(authFcmCallback.runnable.authResult, 
                    authFcmCallback.runnable.sdkListener.callback);
        }
    }
}
