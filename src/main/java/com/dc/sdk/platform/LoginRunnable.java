/*
 * Runnable that clears the platform's switchAccount flag before starting the channel login, so a
 * later result is not read as an account switch.
 */
package com.dc.sdk.platform;

import com.dc.sdk.plugin.DCUser;

/**
 * Starts the channel login. A login the game starts is no account switch.
 */
class LoginRunnable implements Runnable {
    final DCPlatform platform;
    LoginRunnable(DCPlatform platform) {
        this.platform = platform;
    }
    @Override
    public void run() {
        platform.switchAccount = false;
        DCUser.getInstance().login();
    }
}
