/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.pay): the game's payment goes to
 * the channel plug-in's IPay with the signed-in user.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

public class HuoUnionPay {

    private static final HuoUnionPay instance = new HuoUnionPay();

    public static HuoUnionPay getInstance() {
        return instance;
    }

    public void pay(Order order) {
        PayInfoWrapper payWrapper = new PayInfoWrapper();
        payWrapper.payInfo = order;
        payWrapper.orderInfo = order;
        HuoUnionSDK.getInstance().getPay().pay(payWrapper, HuoUnionSDK.getInstance().getUserToken());
    }
}
