/*
 * Implements the framework's user interface on top of the ChannelSDK instance, and building it
 * starts channel init and the permission requests. Login either reports failure and restarts init
 * when the framework is not initialised, or clears the switch flag and logs in. Logout and
 * switchLogin both call the channel logout and differ only in the switch flag they set first,
 * which ChannelSDK later puts into login-failure reports. Role events go to submitRole, and the
 * float-button and account-center methods make no channel calls.
 */
package com.zenrotor.huounion.dacheng;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

/**
 * 说明：用户相关实现类
 */
public class UserImpl implements IUser {

    public UserImpl(Activity activity) {
        ChannelSDK.getInstance().sdkInitWrapper(activity);
    }

    @Override
    public void login() {
        // Login itself is not retried on this path, so a new login call is needed after init
        // reports success.
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            //渠道未初始化，尝试重新初始化操作
            //登录失败，防止sdk的登录界面一直等待
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);
            Activity activity = HuoUnionSDK.getInstance().getContext();
            if (activity == null){
                // When there is no activity to retry with, an app-level failure is reported as
                // well as the login failure above.
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
                return;
            }
            ChannelSDK.getInstance().sdkInitWrapper(activity);
        } else {
            ChannelSDK.getInstance().setSwitchAccount(false);
            ChannelSDK.getInstance().sdkLogin();
        }
    }

    @Override
    public boolean isSupportMethod(String state) {
        //渠道是否含有的方法，true，含有该方法 ，false，不含有该方法
        return true;
    }

    @Override
    public void hideFloatButton() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null){
            return;
        }
    }

    @Override
    public void showFloatButton() {
        hideFloatButton();
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null){
            return;
        }

    }

    @Override
    public void logout() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            // With no activity, logout is reported as finished with -1 and the channel is not
            // called; switchLogin does the same.
            HuoUnionUserFetcher.onLogoutFinished(-1);
            return;
        }

        //某个渠道的注销方法
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().sdkLogout();
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo user) {
        ChannelSDK.getInstance().submitRole(user);
    }

    /*
     * 切换账号：通过渠道的注销方式实现
     */
    @Override
    public void switchLogin() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionUserFetcher.onLogoutFinished(-1);
            return;
        }
        // 切换账号方法。
        ChannelSDK.getInstance().setSwitchAccount(true);
        ChannelSDK.getInstance().sdkLogout();
    }

    /*
     * 账号中心，部分渠道需要用到
     * 
     * @note 如果无对应方法，可不处理
     */
    @Override
    public void showAccountCenter() {
    }


}
