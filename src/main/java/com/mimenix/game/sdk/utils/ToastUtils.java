/*
 * Shows a toast through the game's AppActivity, posting it to the UI thread whatever thread the
 * caller is on.
 */
package com.mimenix.game.sdk.utils;

import android.widget.Toast;

import org.cocos2dx.javascript.AppActivity;

public class ToastUtils {

    /**
     * 显示提示，duration 为 Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)
     */
    public static void showTips(final String msg, final int duration) {
        // Callers may be on the GL thread, so the toast is shown on the UI thread.
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // AppActivity.getInstance is read again here; it is null until
                // AppActivity.onCreate has run.
                Toast.makeText(AppActivity.getInstance(), msg, duration).show();
            }
        });
    }
}
