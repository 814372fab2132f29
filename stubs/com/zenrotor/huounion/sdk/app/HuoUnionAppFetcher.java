/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.app): the channel's init result
 * (1 success, -1 failure) goes to the game's callback.
 */
package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

public class HuoUnionAppFetcher {

    public static void onResult(int code, String msg) {
        HuoUnionSDK.getInstance().setInitialized(code == 1);
        HuoUnionSDK.getInstance().getCallback().onInitResult(code, msg);
    }

    public static boolean isSDKInitialized() {
        return HuoUnionSDK.getInstance().isInitialized();
    }
}
