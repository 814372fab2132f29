/*
 * Runnable that clears the platform's loginState before calling the game's onLogout, so the game's
 * callback runs with the flag already false.
 */
package com.dc.sdk.platform;

/**
 * Tells the game of a logout that the channel reported.
 */
class SdkLogoutRunnable implements Runnable {

    final DCSdkListener sdkListener;

    SdkLogoutRunnable(DCSdkListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    @Override
    public void run() {
        sdkListener.platform.loginState = false;
        sdkListener.callback.onLogout();
    }
}
