/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.plugin): the game's callback.
 */
package com.zenrotor.huounion.sdk.plugin;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {

    void onExitGameResult(int code);

    void onInitResult(int code, String msg);

    void onLoginFail(int code, String msg);

    void onLoginSuccess(UserToken userToken);

    void onLogoutFinished(int type);

    void onPayFail(int code, String msg);

    void onPaySuccess();

    void submitRoleEventResult(int code, String msg);
}
