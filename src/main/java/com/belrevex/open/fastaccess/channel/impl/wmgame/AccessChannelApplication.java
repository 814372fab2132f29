/*
 * Lets a proxy Application drive the channel SDK's lifecycle hooks. Each callback runs the base
 * implementation first and then forwards the same event to the static entry points of
 * WMGAMEApplication. Those entry points reach the SDK at attach, create, configuration change and
 * terminate.
 */
package com.belrevex.open.fastaccess.channel.impl.wmgame;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belrevex.open.fastaccess.channel.application.AbstractApplicationImpl;

public class AccessChannelApplication extends AbstractApplicationImpl {
    
    @Override
    public void attachBaseContext(Application proxyApplication, Context base) {
        super.attachBaseContext(proxyApplication, base);
        WMGAMEApplication.attachBase(proxyApplication, base);
    }
    
    @Override
    public boolean isInheritedChannelApplication(Application application) {
        // True only for WMGAMEApplication instances, whose own lifecycle overrides already forward
        // every one of these events to the SDK.
        return application instanceof WMGAMEApplication;
    }
    
    @Override
    public void onApplicationCreate(Application application) {
        super.onApplicationCreate(application);
        WMGAMEApplication.init(application);
    }
    
    @Override
    public void onConfigurationChanged(Application proxyApplication, Configuration configuration) {
        super.onConfigurationChanged(proxyApplication, configuration);
        WMGAMEApplication.configuration(configuration);
    }
    
    @Override
    public void onApplicationTerminate(Application application) {
        super.onApplicationTerminate(application);
        WMGAMEApplication.terminate();
        
    }
    
}
