/*
 * Static native entry points that carry share and product-list results into native code, loaded
 * once when the class is initialised.
 */
package com.belrevex.open.fastaccess.proxy;

import com.belrevex.open.fastaccess.channel.callback.PayProduct;

import java.io.File;
import java.util.List;

/**
 * Passes the platform's results to the game's native side through JNI. The native side is the
 * engine's; here it is the library built from stubs/native/jni_helper.c.
 */
public class JniHelper {

    static {
        // The relative path resolves against the working directory, so class loading fails if the
        // library is absent there.
        System.load(new File("target/native/libjnihelper.so").getAbsolutePath());
    }

    public static native void onFacebookShareFail(String msg);

    public static native void onFacebookShareSuccess(String msg);

    public static native void onGetProductListFail(String msg);

    public static native void onGetProductListSuccess(List<PayProduct> list);
}
