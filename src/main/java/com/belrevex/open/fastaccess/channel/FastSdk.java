/*
 * Holds one channel implementation in a static field for the whole process. The login callback is
 * kept separately, so it can be set before the channel exists and is handed over when onCreate
 * creates the channel. All calls except the lifecycle ones use the channel directly, so they need
 * a successful onCreate first.
 */
package com.belrevex.open.fastaccess.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belrevex.open.fastaccess.channel.callback.CommonCallback;
import com.belrevex.open.fastaccess.channel.callback.LoginCallback;
import com.belrevex.open.fastaccess.channel.callback.RealNameAuthCallBack;
import com.belrevex.open.fastaccess.channel.util.LogUtil;
import com.belrevex.open.fastaccess.channel.util.LoginControlUtil;

import java.util.Map;

/**
 * The game's entry to the platform SDK. onCreate reads the build's settings and creates the channel
 * implementation that they name; every other call goes to that channel. The activity lifecycle
 * calls may come before onCreate and are then dropped.
 */
public class FastSdk {

    /**
     * Assigned only when creation succeeds. It stays null if the first onCreate fails, and a later
     * failed onCreate keeps the earlier channel.
     */
    private static ChannelInterface channelInterface;
    /**
     * Kept here so a callback set before onCreate still reaches the channel.
     */
    private static LoginCallback loginCallback;

    public static void onCreate(Activity activity, InitCallback initCallback) {
        // A missing or bad asset throws out of onCreate instead of reaching onInitFail.
        BuildPackageInfo buildPackageInfo = BuildPackageInfo.read(activity);
        try {
            // getConstructor finds only public constructors. The named class needs a public
            // constructor taking BuildPackageInfo and must implement ChannelInterface.
            channelInterface = (ChannelInterface) Class.forName(buildPackageInfo.getChannelInterfaceImpl())
                    .getConstructor(BuildPackageInfo.class).newInstance(buildPackageInfo);
        } catch (Exception e) {
            LogUtil.e("create channel fail:" + buildPackageInfo.getChannelInterfaceImpl(), e);
            initCallback.onInitFail(e.toString());
            return;
        }
        // Callbacks are set before applicationInit, so a channel that answers during init already
        // has both.
        channelInterface.setInitCallback(initCallback);
        // Passes null if the game has not set a login callback yet; setLoginCallback hands it over
        // later.
        channelInterface.setLoginCallback(loginCallback);
        channelInterface.applicationInit(activity);
    }

    /**
     * May be set before or after onCreate.
     */
    public static void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
        // Before onCreate the callback is only stored; onCreate passes it on.
        if (channelInterface != null) {
            channelInterface.setLoginCallback(callback);
        }
    }

    /**
     * A login that comes too often (LoginControlUtil) is refused without reaching the channel.
     */
    public static void login(Activity activity, Object o) {
        // LoginControlUtil.check decides whether this login may go ahead. A refused login is
        // answered synchronously, before this method returns.
        if (!LoginControlUtil.check()) {
            loginCallback.onLoginFailed("登录过于频繁，请稍后再试");
            return;
        }
        // Reaches the channel only after the check; the result comes back through the
        // LoginCallback.
        channelInterface.login(activity, o);
    }

    public static void logout(Activity activity, Object o) {
        channelInterface.logout(activity, o);
    }

    public static void pay(Activity activity, PayParams payParams, PayCallback payCallback) {
        channelInterface.pay(activity, payParams, payCallback);
    }

    public static void exit(Activity activity, Object o, ExitCallback exitCallback) {
        channelInterface.exit(activity, o, exitCallback);
    }

    public static void setUserExtData(Activity activity, Map<String, String> map) {
        channelInterface.setUserExtData(activity, map);
    }

    /**
     * Read from the channel, so it matches the settings that onCreate read.
     */
    public static ChannelInfo getChannelInfo() {
        return channelInterface.getChannelInfo();
    }

    public static void getRealNameAuth(Activity activity, RealNameAuthCallBack callBack, boolean b) {
        channelInterface.getRealNameAuth(activity, callBack, b);
    }

    public static boolean hasFunctionCode(int code) {
        return channelInterface.hasFunctionCode(code);
    }

    public static void invokeSpecialFunction(int code, CommonCallback callback) {
        channelInterface.invokeSpecialFunction(code, callback);
    }

    public static void onResume(Activity activity) {
        if (channelInterface != null) {
            channelInterface.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (channelInterface != null) {
            channelInterface.onPause(activity);
        }
    }

    public static void onStart(Activity activity) {
        if (channelInterface != null) {
            channelInterface.onStart(activity);
        }
    }

    public static void onStop(Activity activity) {
        if (channelInterface != null) {
            channelInterface.onStop(activity);
        }
    }

    public static void onRestart(Activity activity) {
        if (channelInterface != null) {
            channelInterface.onRestart(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        if (channelInterface != null) {
            channelInterface.onDestroy(activity);
        }
    }

    public static void onNewIntent(Intent intent) {
        if (channelInterface != null) {
            channelInterface.onNewIntent(intent);
        }
    }

    /**
     * Forwarded with the codes unchanged, so a channel can pick out its own request codes.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (channelInterface != null) {
            channelInterface.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (channelInterface != null) {
            channelInterface.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void onConfigurationChanged(Activity activity, Configuration configuration) {
        if (channelInterface != null) {
            channelInterface.onConfigurationChanged(activity, configuration);
        }
    }

    /**
     * Only forwarded; FastSdk itself saves no state.
     */
    public static void onSaveInstanceState(Bundle outState) {
        if (channelInterface != null) {
            channelInterface.onSaveInstanceState(outState);
        }
    }

    public static void onBackPressed() {
        if (channelInterface != null) {
            channelInterface.onBackPressed();
        }
    }
}
