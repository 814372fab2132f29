/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.user): the channel plug-in's
 * user calls, which the SDK loads.
 */
package com.zenrotor.huounion.sdk.user;

public interface IUser {

    void login();

    boolean isSupportMethod(String state);

    void hideFloatButton();

    void showFloatButton();

    void logout();

    void submitRoleEvent(HuoUnionUserInfo user);

    void switchLogin();

    void showAccountCenter();
}
