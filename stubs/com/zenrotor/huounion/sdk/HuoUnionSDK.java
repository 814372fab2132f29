/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk): the SDK's state. It keeps the
 * application, the game's activity and callback, the loaded channel plug-in (IUser, IPay and its
 * IActivityListener), the signed-in user's token and the game role.
 */
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

public class HuoUnionSDK {

    private static final HuoUnionSDK instance = new HuoUnionSDK();
    private Application application;
    private Activity context;
    private IHuoUnionSDKCallback callback;
    private IActivityListener activityListener;
    private IUser user;
    private IPay pay;
    private UserToken userToken;
    private HuoUnionUserInfo gameRole = new HuoUnionUserInfo();
    private boolean initialized;

    public static HuoUnionSDK getInstance() {
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
    }

    public void onAppCreate(Application application) {
        this.application = application;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onAppTerminate() {
        application = null;
    }

    public Application getApplication() {
        return application;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public IHuoUnionSDKCallback getCallback() {
        return callback;
    }

    public void setCallback(IHuoUnionSDKCallback callback) {
        this.callback = callback;
    }

    public IActivityListener getActivityListener() {
        return activityListener;
    }

    public void setActivityListener(IActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public IUser getUser() {
        return user;
    }

    public void setUser(IUser user) {
        this.user = user;
    }

    public IPay getPay() {
        return pay;
    }

    public void setPay(IPay pay) {
        this.pay = pay;
    }

    public UserToken getUserToken() {
        return userToken;
    }

    public void setUserToken(UserToken userToken) {
        this.userToken = userToken;
    }

    public HuoUnionUserInfo getGameRole() {
        return gameRole;
    }

    public void setGameRole(HuoUnionUserInfo gameRole) {
        this.gameRole = gameRole;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
