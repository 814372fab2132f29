/*
 * Runs the game exit on the main thread. A channel that supports "exit" gets DCUser.exit;
 * otherwise the game's onGameExit is called directly, and with a null listener nothing happens.
 */
package com.dc.sdk.platform;

import android.util.Log;

import com.dc.sdk.plugin.DCUser;
import com.dc.sdk.utils.LogUtils;

class ExitRunnable implements Runnable {

    final DCPlatform platform;
    final DCExitListener callback;

    ExitRunnable(DCPlatform platform, DCExitListener callback) {
        this.platform = platform;
        this.callback = callback;
    }

    @Override
    public void run() {
        // When the channel exits, this class does not call the listener; ResultRunnable's code 36
        // uses platform.exitListener instead.
        if (DCUser.getInstance().isSupport("exit")) {
            Log.e("DCSDK", "DCUser ----exit:"+"执行了");
            LogUtils.e("DCUser ----exit:"+"执行了");
            DCUser.getInstance().exit();
        } else if (callback != null) {
            callback.onGameExit();
        }
    }
}
