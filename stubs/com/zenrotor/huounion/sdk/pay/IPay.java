/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.pay): the channel plug-in's
 * payment, which the SDK loads.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IPay {

    void pay(PayInfoWrapper payWrapper, UserToken userToken);

    boolean isSupportMethod(String payMethod);
}
