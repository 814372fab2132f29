/*
 * Runnable that carries one UserExtraData captured at construction and hands it to DCUser when it
 * runs, which can be later than its creation.
 */
package com.dc.sdk.platform;

import com.dc.sdk.UserExtraData;
import com.dc.sdk.plugin.DCUser;

/**
 * Forwards the role data only when the channel supports submitExtraData. Otherwise the call is
 * dropped and no result is reported.
 */
class SubmitExtraDataRunnable implements Runnable {
    final DCPlatform platform;
    final UserExtraData userExtraData;

    SubmitExtraDataRunnable(DCPlatform platform, UserExtraData userExtraData) {
        this.platform = platform;
        this.userExtraData = userExtraData;
    }
    @Override
    public void run() {
        // Support is checked when the runnable runs, not when it is created.
        if (DCUser.getInstance().isSupport("submitExtraData")) {
            DCUser.getInstance().submitExtraData(userExtraData);
        }
    }
}
