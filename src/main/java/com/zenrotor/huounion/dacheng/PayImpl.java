/*
 * Implements the framework's payment interface by passing each request to the ChannelSDK instance.
 * A missing activity or an exception during that call is reported as a failure with -1. Success is
 * reported later from ChannelSDK's pay callback, and isSupportMethod accepts every method.
 */
package com.zenrotor.huounion.dacheng;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

/**
 * 说明：支付方式实现类
 */

public class PayImpl implements IPay {
    /**
     * The activity argument is not kept; pay looks up the current activity from HuoUnionSDK on
     * each call.
     */
    public PayImpl(Activity activity) {
    }

    @Override
    public void pay(PayInfoWrapper payWrapper, UserToken userToken) {

        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null){
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }
        try {
            ChannelSDK.getInstance().pay(payWrapper);
        } catch (Exception e) {
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
        }

    }

    @Override
    public boolean isSupportMethod(String payMethod) {
        return true;
    }
}
