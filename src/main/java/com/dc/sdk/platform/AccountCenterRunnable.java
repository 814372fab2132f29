/*
 * A Runnable that asks DCUser to show the account center, guarded at run time by DCUser's support
 * check for that function name.
 */
package com.dc.sdk.platform;

import com.dc.sdk.plugin.DCUser;

/**
 * Does nothing and gives no callback when the channel lacks showAccountCenter.
 */
class AccountCenterRunnable implements Runnable {
    final DCPlatform platform;
    AccountCenterRunnable(DCPlatform platform) {
        this.platform = platform;
    }
    @Override
    public void run() {
        if (DCUser.getInstance().isSupport("showAccountCenter")) {
            DCUser.getInstance().showAccountCenter();
        }
    }
}
