/*
 * Stand-in for the DC channel SDK (com.dc.sdk.utils): the SDK's log.
 */
package com.dc.sdk.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String msg) {
        Log.e("DCSDK", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
