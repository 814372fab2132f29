/*
 * Implements the OwnSDKInterface hooks, most with empty bodies. initWithActivity keeps the
 * activity and copies the manifest's appid meta-data into PurchaseConfig.appId. onPaySuccess tells
 * the script side a purchase finished, and vegaLog writes to the Android log.
 */
package org.cocos2dx.javascript;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class SDKTalkingData extends SDKBase implements com.mimenix.game.sdk.interfaces.SDKInterface.OwnSDKInterface
{
    /**
     * Stays null until initWithActivity runs, and onPaySuccess dereferences it.
     */
    public AppActivity _activity = null;

    @Override
    public boolean init(AppApplication app) {
        Log.i("info", "## init");

        Log.i("info", "## ~init");
        return true;
    }

    @Override
    public boolean initWithActivity(AppActivity activity) {
        this._activity = activity;

        //get app id from project config
        PackageManager pm = _activity.getPackageManager();
        ApplicationInfo appInfo = null;

        try
        {
            appInfo = pm.getApplicationInfo(_activity.getPackageName(), PackageManager.GET_META_DATA);
            // Using get plus toString accepts a numeric meta-data value as well as a string. A
            // missing key leaves PurchaseConfig.appId unchanged.
            Object appid = appInfo.metaData.get("appid");

            if(appid!=null)
                PurchaseConfig.appId = appid.toString();
        }
        catch(PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void setLevel(int level) {

    }

    @Override
    public void onLogin(String info) {

    }

    @Override
    public void onPay(String info) {}

    @Override
    public void onPaySuccess(String info) {
        // Runs on the GL thread, where the Cocos JavaScript engine executes. The script call takes
        // no arguments, so no payment details reach the script side.
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("sdkinfo", "java onPaySuccess========================1");
                Cocos2dxJavascriptJavaBridge.evalString("VegaPurchaseManager.purchaseResponse()");

            }
        });
    }

    @Override
    public void onPause(AppActivity activity) {

    }

    @Override
    public void onResume(AppActivity activity) {

    }

    @Override
    public void vegaLog(String TAG, String message) {
        // A null tag or message is replaced by a fixed default before logging at info level.
        if(TAG == null){
            TAG = "sdkinfo";
        }

        if(message == null){
            message = "vega_game_log";
        }

        Log.i(TAG, message);
    }
}
