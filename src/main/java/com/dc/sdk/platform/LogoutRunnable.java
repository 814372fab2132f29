/*
 * Runnable that only forwards a logout request to DCUser; loginState is left as it is until the
 * logout is reported back.
 */
package com.dc.sdk.platform;

import com.dc.sdk.plugin.DCUser;

/**
 * Starts the channel logout; the channel reports it back through DCSdkListener.onLogout.
 */
class LogoutRunnable implements Runnable {
    final DCPlatform platform;
    LogoutRunnable(DCPlatform platform) {
        this.platform = platform;
    }
    @Override
    public void run() {
        DCUser.getInstance().logout();
    }
}
