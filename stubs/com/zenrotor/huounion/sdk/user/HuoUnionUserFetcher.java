/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.user): the channel's login and
 * logout results go to the game's callback.
 */
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public class HuoUnionUserFetcher {

    public static void accountSuccess(Mem mem) {
        UserToken userToken = new UserToken();
        userToken.cp_mem_id = mem.getSdkMemId();
        userToken.cp_user_token = mem.getSdkToken();
        HuoUnionSDK.getInstance().setUserToken(userToken);
        HuoUnionSDK.getInstance().getCallback().onLoginSuccess(userToken);
    }

    public static void accountResult(int code, String msg, boolean isSwitchAccount) {
        HuoUnionSDK.getInstance().getCallback().onLoginFail(code, msg);
    }

    public static void onLogoutFinished(int type) {
        HuoUnionSDK.getInstance().getCallback().onLogoutFinished(type);
    }
}
