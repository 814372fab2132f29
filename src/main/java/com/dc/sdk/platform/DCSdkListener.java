/*
 * Bridges channel events from DCSDK to the game's DCInitListener and to DCPlatform state. Token
 * checks, logouts, result codes and switch notices are each posted to the main thread:
 * AuthResultRunnable, SdkLogoutRunnable, ResultRunnable or SdkSwitchAccountRunnable handles them
 * there. The two UserParams callbacks only log and set loginState, because the game's login result
 * comes from onAuthResult.
 */
package com.dc.sdk.platform;

import android.util.Log;

import com.dc.sdk.DCSDK;
import com.dc.sdk.UserParams;
import com.dc.sdk.base.IDCSDKListener;
import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.utils.LogUtils;
import com.dc.sdk.verify.DCToken;

class DCSdkListener implements IDCSDKListener {

    final DCPlatform platform;
    final DCInitListener callback;

    DCSdkListener(DCPlatform platform, DCInitListener callback) {
        this.platform = platform;
        this.callback = callback;
    }

    @Override
    public void onAuthResult(final DCToken tokenBean) {
        DCSDK.getInstance().runOnMainThread(new AuthResultRunnable(this, tokenBean));
    }

    @Override
    public void onLogout() {
        // Active data is reported with 0 on the calling thread, before the logout is posted.
        DCIdCard.getInstance().userCollectUserActiveData(0);
        DCSDK.getInstance().runOnMainThread(new SdkLogoutRunnable(this));
    }

    @Override
    public void onResult(final int code, final String msg) {
        Log.d("DCSDK", "onResult.code:"+code+";msg:"+msg);
        LogUtils.e("DC_SDK","onResult.code:"+code+";msg:"+msg);
        // ResultRunnable maps the code to a game callback and ignores codes it does not list.
        DCSDK.getInstance().runOnMainThread(new ResultRunnable(this,code,msg));
    }

    @Override
    public void onLoginResult(
            UserParams userParams) {
        Log.d("DCSDK", "SDK 登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
        Log.d("DCSDK", userParams.toString());
        LogUtils.e("SDK 登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
        LogUtils.e(userParams.toString());
        // Only loginState changes here; the token reaches the game later through onAuthResult.
        platform.loginState = true;

    }

    @Override
    public void onSwitchAccount(UserParams userParams) {
        Log.d("DCSDK", "SDK 切换帐号并登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
        Log.d("DCSDK", userParams.toString());
        LogUtils.e("SDK 切换帐号并登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
        LogUtils.e(userParams.toString());
        platform.loginState = true;

    }

    @Override
    public void onSwitchAccount() {
        // This no-argument variant starts the switch handling, which sets up the onSwitchAccount
        // route in DCPlatform.loginSuccess.
        DCSDK.getInstance().runOnMainThread(new SdkSwitchAccountRunnable(this));
    }
}
