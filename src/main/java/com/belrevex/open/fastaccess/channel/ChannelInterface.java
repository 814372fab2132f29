/*
 * The contract for one channel implementation. FastSdk.onCreate builds it by reflection through a
 * public constructor taking BuildPackageInfo, sets the init and login callbacks, then calls
 * applicationInit. Login, pay, exit and the rest are forwarded as the game calls FastSdk, and the
 * remaining hooks mirror the activity lifecycle.
 */
package com.belrevex.open.fastaccess.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belrevex.open.fastaccess.channel.callback.CommonCallback;
import com.belrevex.open.fastaccess.channel.callback.LoginCallback;
import com.belrevex.open.fastaccess.channel.callback.RealNameAuthCallBack;

import java.util.Map;

/**
 * What FastSdk calls on the channel implementation that the build's settings name.
 */
public interface ChannelInterface {

    void setInitCallback(InitCallback initCallback);

    void setLoginCallback(LoginCallback loginCallback);

    void applicationInit(Context context);

    void login(Context context, Object o);

    void logout(Context context, Object o);

    /**
     * The result comes back through the PayCallback, not as a return value.
     */
    void pay(Context context, PayParams payParams, PayCallback payCallback);

    void exit(Context context, Object o, ExitCallback exitCallback);

    void setUserExtData(Context context, Map<String, String> map);

    ChannelInfo getChannelInfo();

    void getRealNameAuth(Activity activity, RealNameAuthCallBack callBack, boolean b);

    /**
     * Lets a caller check a code before passing the same code to invokeSpecialFunction.
     */
    boolean hasFunctionCode(int code);

    void invokeSpecialFunction(int code, CommonCallback callback);

    void onResume(Context context);

    void onPause(Context context);

    void onStart(Context context);

    void onStop(Context context);

    void onRestart(Context context);

    void onDestroy(Context context);

    void onNewIntent(Intent intent);

    void onActivityResult(Context context, int requestCode, int resultCode, Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Context context, Configuration configuration);

    void onSaveInstanceState(Bundle outState);

    void onBackPressed();
}
