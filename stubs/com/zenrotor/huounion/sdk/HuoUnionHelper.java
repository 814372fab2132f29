/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk): the game's entry point. init
 * loads the channel plug-in by the class names below (this app's setting) with the activity, and
 * the other calls go to the plug-in's IUser or to the IActivityListener that the plug-in set.
 */
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.content.Intent;

import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PermissionUtils;

public class HuoUnionHelper {

    /** The channel plug-in of this app: its IUser and IPay classes. */
    public static final String USER_CLASS = "com.zenrotor.huounion.dacheng.UserImpl";
    public static final String PAY_CLASS = "com.zenrotor.huounion.dacheng.PayImpl";

    private static final HuoUnionHelper instance = new HuoUnionHelper();

    public static HuoUnionHelper getInstance() {
        return instance;
    }

    /** landscape only tells the SDK's own screens how to turn; this stand-in has none. */
    public void init(Activity activity, IHuoUnionSDKCallback callback, Boolean landscape) {
        HuoUnionSDK sdk = HuoUnionSDK.getInstance();
        sdk.setContext(activity);
        sdk.setCallback(callback);
        sdk.setInitialized(false);
        try {
            sdk.setPay((IPay) load(PAY_CLASS, activity));
            // the IUser's constructor starts the channel's init
            sdk.setUser((IUser) load(USER_CLASS, activity));
        } catch (Exception e) {
            LogUtils.e("加载渠道插件失败：" + e);
            HuoUnionAppFetcher.onResult(-1, "加载渠道插件失败");
        }
    }

    private static Object load(String className, Activity activity) throws Exception {
        return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
    }

    public void login() {
        HuoUnionSDK.getInstance().getUser().login();
    }

    public void logout() {
        HuoUnionSDK.getInstance().getUser().logout();
    }

    public void showFloatButton() {
        HuoUnionSDK.getInstance().getUser().showFloatButton();
    }

    public void hideFloatButton() {
        HuoUnionSDK.getInstance().getUser().hideFloatButton();
    }

    public void submitRoleEvent(HuoUnionUserInfo info) {
        HuoUnionSDK.getInstance().setGameRole(info);
        HuoUnionSDK.getInstance().getUser().submitRoleEvent(info);
    }

    /** The plug-in may take the exit; else the game shows its own (-1). */
    public void exitGame() {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener == null || !listener.onBackPressed()) {
            HuoUnionSDK.getInstance().getCallback().onExitGameResult(-1);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            listener.onNewIntent(intent);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart() {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            listener.onRestart();
        }
    }
}
