/*
 * Creates by reflection the channel application class named in the build package info and keeps it
 * unless it reports being inherited by this application already. Attach, create, configuration
 * changes and terminate are then forwarded to it, and SDKFacade is started in onCreate after the
 * channel application's own create.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belrevex.open.fastaccess.channel.BuildPackageInfo;
import com.belrevex.open.fastaccess.channel.application.AbstractApplicationImpl;
import com.mimenix.game.sdk.thirdpartysdk.BelrevexSDK;

/**
 * The game's Application. It hands its lifecycle to the channel application that the build's
 * settings name, unless it already is that application, and starts SDKFacade with BelrevexSDK.
 */
public class AppApplication extends Application {
    private AbstractApplicationImpl channelApplication = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // newInstance needs a public no-argument constructor; any reflection failure becomes
            // an IllegalStateException that stops the app from starting.
            AbstractApplicationImpl impl = (AbstractApplicationImpl) Class.forName(
                    BuildPackageInfo.read(this).getChannelApplication()).newInstance();
            // When isInheritedChannelApplication is true, channelApplication stays null and every
            // forwarding method below skips its call.
            if (!impl.isInheritedChannelApplication(this)) {
                channelApplication = impl;
                channelApplication.attachBaseContext(this, base);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("create channel application fail", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (channelApplication != null) {
            channelApplication.onApplicationCreate(this);
        }
        // SDKFacade.init runs after the channel application's create, so the channel side is set
        // up first.
        SDKFacade.init(this, new BelrevexSDK());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (channelApplication != null) {
            channelApplication.onConfigurationChanged(this, newConfig);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (channelApplication != null) {
            channelApplication.onApplicationTerminate(this);
        }
    }
}
