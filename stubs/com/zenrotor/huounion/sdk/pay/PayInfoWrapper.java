/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.pay): an order as the SDK hands
 * it to the channel plug-in.
 */
package com.zenrotor.huounion.sdk.pay;

public class PayInfoWrapper {

    public PayInfo payInfo;
    public Order orderInfo;
}
