/*
 * Forwards SDK events (init, login, logout, pay and real-name auth) from Java into the Cocos2d-x
 * JavaScript side by building a call on vega.sdks.instance and evaluating it. Each notifier first
 * checks that the AppActivity instance and its GL surface view exist. It then posts the evaluation
 * to the GL thread. String arguments pass through escapeJs to fit a single-quoted JS literal,
 * while int statuses are concatenated directly.
 */
package com.mimenix.game.sdk.utils;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class Coscos2dxBrigeUtils {


    /**
     * 游戏初始化
     */
    public static void notifyGameInit(final String biChannel) {
        // If the activity or its GL view does not exist yet, the event is dropped; nothing is
        // queued or retried.
        if (null != AppActivity.getInstance() && null != AppActivity.getInstance().getGLSurfaceView()) {
            // The script is evaluated inside this Runnable on the GL thread, not on the caller's
            // thread.
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // For example, a biChannel of a'b produces onInit('a\'b').
                    Cocos2dxJavascriptJavaBridge.evalString("vega.sdks.instance.onInit('" + escapeJs(biChannel) + "')");
                }
            });
        }
    }

    /**
     * 游戏登录
     */
    public static void notifyGameLogin(final JSONObject loginInfo) {
        if (null != AppActivity.getInstance() && null != AppActivity.getInstance().getGLSurfaceView()) {
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // loginInfo is serialized only when the Runnable runs, so it must be non-null.
                    // The JS side receives JSON text, not an object.
                    Cocos2dxJavascriptJavaBridge.evalString("vega.sdks.instance.onLogin('" + escapeJs(loginInfo.toString()) + "')");
                }
            });
        }
    }

    /**
     * 账号注销
     */
    public static void notifyGameLogout(final int status) {
        if (null != AppActivity.getInstance() && null != AppActivity.getInstance().getGLSurfaceView()) {
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // An int needs no escaping, and status 1 yields onLogout('1'), so JS gets the
                    // status as a string.
                    Cocos2dxJavascriptJavaBridge.evalString("vega.sdks.instance.onLogout('" + status + "')");
                }
            });
        }
    }

    /**
     * 游戏支付
     */
    public static void notifyGamePay(final int status) {
        if (null != AppActivity.getInstance() && null != AppActivity.getInstance().getGLSurfaceView()) {
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("vega.sdks.instance.onPay('" + status + "')");
                }
            });
        }
    }

    /**
     * 实名认证
     */
    public static void notifyGameRealNameAuth(final String realNameInfo) {
        if (null != AppActivity.getInstance() && null != AppActivity.getInstance().getGLSurfaceView()) {
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("vega.sdks.instance.onRealNameAuth('" + escapeJs(realNameInfo) + "')");
                }
            });
        }
    }

    /**
     * 转义后放入单引号 JS 字符串字面量
     */
    private static String escapeJs(String value) {
        // String.valueOf turns null into the text null. Backslashes are doubled first so that the
        // backslashes added afterwards are not doubled again; it's becomes it\'s.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

}
