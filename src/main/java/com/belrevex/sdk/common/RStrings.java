/*
 * Looks up string resources by name at run time, using an application context stored once by init.
 */
package com.belrevex.sdk.common;

import android.content.Context;

/**
 * The app's string resources by name, e.g. get("Key_Permission_Prompt"). init is called at
 * application create (AbstractApplicationImpl.onApplicationCreate).
 */
public class RStrings {

    private static Context context;

    public static void init(Context context) {
        RStrings.context = context.getApplicationContext();
    }

    public static String get(String key) {
        // getIdentifier returns 0 for an unknown key and getString then throws; init must have run
        // first or context is null.
        return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
    }
}
