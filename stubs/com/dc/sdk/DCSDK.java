/*
 * Stand-in for the DC channel SDK (com.dc.sdk), a sign-in and billing SDK that can't be had here.
 * Only the members that com.dc.sdk.platform and the channel plug-in call.
 */
package com.dc.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dc.sdk.base.IDCSDKListener;
import com.dc.sdk.verify.DCToken;

import java.util.Map;

public class DCSDK {

    private static DCSDK instance;
    private IDCSDKListener listener;
    private Activity context;
    private DCToken uToken;
    private Map<String, TipTemplate> tipTemplateMap;
    private UserFcmStatusInfo userFcmStatusInfo;

    public static DCSDK getInstance() {
        if (instance == null) {
            instance = new DCSDK();
        }
        return instance;
    }

    public void setSDKListener(IDCSDKListener listener) {
        this.listener = listener;
    }

    public IDCSDKListener getSDKListener() {
        return listener;
    }

    /** The stand-in needs no setup: init reports success (result 1) at once. */
    public void init(Context context) {
        onResult(1, "init success");
    }

    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    /** The token of the user who signed in last. */
    public DCToken getUToken() {
        return uToken;
    }

    public void setUToken(DCToken uToken) {
        this.uToken = uToken;
    }

    public Map<String, TipTemplate> getTipTemplateMap() {
        return tipTemplateMap;
    }

    public void setTipTemplateMap(Map<String, TipTemplate> tipTemplateMap) {
        this.tipTemplateMap = tipTemplateMap;
    }

    public UserFcmStatusInfo getUserFcmStatusInfo() {
        return userFcmStatusInfo;
    }

    public void setUserFcmStatusInfo(UserFcmStatusInfo userFcmStatusInfo) {
        this.userFcmStatusInfo = userFcmStatusInfo;
    }

    // Lifecycle calls that the host forwards; the stand-in has nothing to do in them.
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
