/*
 * The base class for channel application hooks. Every hook is empty except onApplicationCreate,
 * which prepares string resources and permissions. A channel subclass overrides only the hooks it
 * needs.
 */
package com.belrevex.open.fastaccess.channel.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belrevex.open.fastaccess.channel.permission.Permission;
import com.belrevex.sdk.common.RStrings;

/**
 * The channel's application hooks. The app's Application creates the class that the build's
 * settings name (BuildPackageInfo.getChannelApplication) and calls these from its own lifecycle,
 * unless isInheritedChannelApplication says the app already is the channel's application.
 */
public abstract class AbstractApplicationImpl {

    public void attachBaseContext(Application proxyApplication, Context base) {
    }

    /**
     * False by default, so the app's Application drives these hooks itself.
     */
    public boolean isInheritedChannelApplication(Application application) {
        return false;
    }

    /**
     * Keeps the app's string resources for RStrings and the manifest's dangerous permissions for
     * Permission.
     */
    public void onApplicationCreate(Application application) {
        // A subclass that overrides this method should still call it, or RStrings and Permission
        // are never prepared.
        RStrings.init(application);
        Permission.maniFestPermission(application);
    }

    public void onConfigurationChanged(Application proxyApplication, Configuration configuration) {
    }

    public void onApplicationTerminate(Application application) {
    }
}
