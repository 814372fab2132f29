/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.pay): the channel's payment
 * result goes to the game's callback.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionPayFetcher {

    public static void onChannelPaySuccess(String orderId) {
        LogUtils.i("支付成功：" + orderId);
        HuoUnionSDK.getInstance().getCallback().onPaySuccess();
    }

    public static void onChannelPayResult(int code, String msg) {
        HuoUnionSDK.getInstance().getCallback().onPayFail(code, msg);
    }
}
