/*
 * Stand-in for the DC channel SDK (com.dc.sdk.utils): toasts over the SDK's activity.
 */
package com.dc.sdk.utils;

import android.widget.Toast;

import com.dc.sdk.DCSDK;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(DCSDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
