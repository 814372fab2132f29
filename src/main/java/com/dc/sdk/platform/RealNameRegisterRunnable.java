/*
 * Opens the channel's real-name registration on the main thread when DCUser supports
 * "realNameRegister", and does nothing otherwise.
 */
package com.dc.sdk.platform;

import com.dc.sdk.plugin.DCUser;

class RealNameRegisterRunnable implements Runnable {
    final DCPlatform platform;
    RealNameRegisterRunnable(DCPlatform platform) {
        this.platform = platform;
    }
    @Override
    public void run() {
        if (DCUser.getInstance().isSupport("realNameRegister")) {
            DCUser.getInstance().realNameRegister();
        }
    }
}
