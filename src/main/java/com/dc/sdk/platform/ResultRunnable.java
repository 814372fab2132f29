/*
 * Maps a result code from DCSdkListener.onResult onto the game's DCInitListener on the main
 * thread. Codes 1 and 2 are init results, 5 and 6 are login results with no token, 10, 11 and 33
 * to 35 are pay results, and 36 is the game exit. Any other code, e.g. 3, is ignored.
 */
package com.dc.sdk.platform;

import android.util.Log;

import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.utils.LogUtils;

class ResultRunnable implements Runnable {

    final DCSdkListener sdkListener;
    final int code;
    final String msg;

    ResultRunnable(DCSdkListener sdkListener, int code, String msg) {
        this.sdkListener = sdkListener;
        this.code = code;
        this.msg = msg;
    }
    @Override
    public void run() {
        switch (code) {
            case 1:
                // A successful init also requests the tip template list, before the game hears of
                // the success.
                DCIdCard.getInstance().getListFcmTipTemplate();
                sdkListener.callback.onInitResult(1, msg);
                break;

            case 2:
                sdkListener.callback.onInitResult(2, msg);
                break;

            case 5:
                // Login failures pass a null token to the game.
                sdkListener.callback.onLoginResult(5, null);
                break;

            case 6:
                sdkListener.callback.onLoginResult(6, null);
                break;

            case 10:
                sdkListener.callback.onPayResult(10, msg);
                break;

            case 11:
                sdkListener.callback.onPayResult(11, msg);
                break;

            case 33:
                sdkListener.callback.onPayResult(33, msg);
                break;

            case 34:
                sdkListener.callback.onPayResult(34, msg);
                break;

            case 35:
                sdkListener.callback.onPayResult(35, msg);
                break;

            // 36: 退出游戏
            case 36:
                // Active data is reported with 0 before either exit callback runs.
                DCIdCard.getInstance().userCollectUserActiveData(0);
                // Without an exitSDK call, for example after a limit dialog raises 36, the game
                // gets exitSuc; after exitSDK it gets onGameExit.
                if(sdkListener.platform.exitListener==null) {
                    Log.e("DCSDK", "DCUser ----exitSuc:"+"执行了");
                    LogUtils.e("DCUser ----exitSuc:"+"执行了");
                    sdkListener.callback.exitSuc();
                }else {
                    Log.e("DCSDK", "DCUser ----onGameExit:"+"执行了");
                    LogUtils.e("DCUser ----onGameExit:"+"执行了");
                    sdkListener.platform.exitListener.onGameExit();
                }
                break;

            default:
                break;
        }
    }
}
