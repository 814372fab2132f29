/*
 * Forwards a collection-logout record to the DCUser plugin on the main thread, but only when the
 * plugin reports support for "collectionLoginout".
 */
package com.dc.sdk.platform;

import com.dc.sdk.CollectionLoginoutBean;
import com.dc.sdk.plugin.DCUser;

class CollectionLoginoutRunnable implements Runnable {
    final DCPlatform platform;
    final CollectionLoginoutBean collectionLoginoutBean;

    CollectionLoginoutRunnable(DCPlatform platform, CollectionLoginoutBean collectionLoginoutBean) {
        this.platform = platform;
        this.collectionLoginoutBean = collectionLoginoutBean;

    }
    @Override
    public void run() {
        // Unsupported channels drop the record and get no callback.
        if (DCUser.getInstance().isSupport("collectionLoginout")) {
            DCUser.getInstance().collectionLoginout(collectionLoginoutBean);
        }
    }
}
