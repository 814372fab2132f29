/*
 * Runnable that only sets two flags on the shared DCPlatform; it calls no game callback itself.
 */
package com.dc.sdk.platform;

/**
 * Handles an account switch that the channel reported. The old account is signed out; once the
 * new account's auth has passed the checks, loginSuccess tells the game through onSwitchAccount.
 */
class SdkSwitchAccountRunnable implements Runnable {

    final DCSdkListener sdkListener;

    SdkSwitchAccountRunnable(DCSdkListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    @Override
    public void run() {
        sdkListener.platform.loginState = false;
        // switchAccount stays true until LoginRunnable clears it on a login that the game starts.
        sdkListener.platform.switchAccount = true;
    }
}
