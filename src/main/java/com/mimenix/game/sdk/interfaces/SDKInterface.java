/*
 * Declares the contract an SDK bridge implements: setup from either the application object or the
 * activity, logging and user-info hooks, and one method per activity lifecycle callback so the
 * activity can forward each event. Two nested sub-interfaces extend it, one for a third-party
 * platform SDK with login, pay, share, announcement and hot-update calls plus channel and product
 * ID getters, and one for an in-house SDK with login, pay and level tracking.
 */
package com.mimenix.game.sdk.interfaces;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppApplication;

public interface SDKInterface {

    boolean init(AppApplication appApp);
    boolean initWithActivity(AppActivity mActivity);

    void vegaLog(String tag, String message);
    void setUserInfo(String info);

    void onActResume();
    void onActPause();
    void onActStop();
    void onActNewIntent(Intent intent);
    void onActStart();
    void onActDestroy();
    void onActBackPressed();
    void onActRestart();
    /**
     * Mirrors the Android permission callback, where permissions and grantResults are parallel
     * arrays read at the same index.
     */
    void onActRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onActConfigurationChanged(Configuration newConfig);
    void onActResult(int requestCode, int resultCode, Intent intent);
    void onActSaveInstanceState(Bundle outState);


    interface ThirdPartySDKInterface extends SDKInterface {

        void sdkInit();
        void sdkLogin();
        void sdkLogout();
        void sdkPay(String info);
        void sdkFBShare(String info); // FB分享
        void sdkLineShare(String info); // LINE分享
        void sdkSwitchAccount();// 切换账号
        void sdkExitGame();// 退出游戏
        void sdkOpenAnnouncement(); // 手动打开公告
        void sdkCloseAnnouncement(); // 手动关闭公告
        /**
         * Takes three separate strings rather than one packed info string as sdkPay does.
         */
        void sdkLoginCheck(String userIdAndToken,String args,String channelCode);

        void sdkCheckVersion(); // 检查版本
        void sdkGameLogo();
        void sdkUserCenter(String info);// 用户中心
        void sdkLaunchGame();
        void sdkBeginHotUpdate(String info);
        void sdkEndHotUpdate(String info);

        String regetChannelId();// 渠道ID
        String regetBiChannel();//bi渠道号
        String regetChannel();
        String regetProductId();// 游戏ID
    }

    interface OwnSDKInterface extends SDKInterface {

        void onLogin(String userId);
        void onPay(String payInfo);
        void onPaySuccess(String goodsId);
        void setLevel(int level);

    }



}
