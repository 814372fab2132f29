/*
 * Forwards application lifecycle events to the channel SDK singleton. The static methods are the
 * shared entry points. The instance overrides call them after their super calls when this class is
 * the app's Application, and AccessChannelApplication calls them when a proxy application is used
 * instead.
 */
package com.belrevex.open.fastaccess.channel.impl.wmgame;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

public class WMGAMEApplication extends Application {
    
    public static void attachBase(Context proxyApplication, Context base) {
        // proxyApplication must be an Application instance, or the cast throws ClassCastException.
        // It is handed to the SDK as both the application and the context.
        HuoUnionSDK.getInstance().onAppAttachBaseContext((Application) proxyApplication, proxyApplication);
    }
    
    public static void configuration(Configuration newConfig) {
        HuoUnionSDK.getInstance().onConfigurationChanged(newConfig);
    }
    
    public static void init(Application application) {
        HuoUnionSDK.getInstance().onAppCreate(application);
    }
    
    public static void terminate() {
        HuoUnionSDK.getInstance().onAppTerminate();
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Passes this instance, so the Application cast in attachBase always succeeds on this
        // path.
        attachBase(this, base);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configuration(newConfig);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
        terminate();
    }
}
