/*
 * Stand-in for the DC channel SDK (com.dc.sdk.utils): device helpers.
 */
package com.dc.sdk.utils;

import android.content.Context;

public class GUtils {

    /** The stand-in reports to no server, so it needs no supplier device id. */
    public static void initSupplierDeviceId(Context context) {
    }
}
