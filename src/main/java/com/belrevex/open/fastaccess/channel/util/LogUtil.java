/*
 * Wraps android.util.Log with a default tag "fastaccess" and a global switch. When a flag file
 * exists on external storage, most methods send their message through w(tag, msg) at warning
 * level, without the Throwable. This file is checked on every call. Otherwise, messages tagged
 * "fastaccess" are printed only when Log.isLoggable allows that level, while any other tag is
 * always printed. v and w(tag, msg) never look at the flag.
 */
package com.belrevex.open.fastaccess.channel.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.File;

public class LogUtil {
    /**
     * The thread name is appended after four spaces, so "start" on thread main becomes "start
     * -main". The tag "hl_bi" never equals "fastaccess", so isLoggable never holds this output
     * back.
     */
    public static void bi(String msg) {
        msg = msg + "    -" + Thread.currentThread().getName();
        if (pWarnLog()) {
            w("hl_bi", msg);
        } else if (!"fastaccess".equals("hl_bi") || Log.isLoggable("fastaccess", Log.DEBUG)) {
            Log.d("hl_bi", msg);
        }
    }

    public static void bi(String msg, Throwable tr) {
        // With the flag set this goes through e("bi", msg), which in turn logs through w, and the
        // Throwable is dropped.
        if (pWarnLog()) {
            e("bi", msg);
        } else if (!"fastaccess".equals("bi") || Log.isLoggable("fastaccess", Log.WARN)) {
            Log.e("bi", msg, tr);
        }
    }

    public static void d(String msg) {
        d("fastaccess", msg);
    }

    public static void d(String tag, String msg) {
        // Appends the thread name before the flag check, so "login" on thread main becomes
        // "login-main" on either route.
        msg = msg + "-" + Thread.currentThread().getName();
        if (pWarnLog()) {
            w(tag, msg);
        } else if (!"fastaccess".equals(tag) || Log.isLoggable("fastaccess", Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg) {
        e("fastaccess", msg);
    }

    public static void e(String tag, String msg) {
        if (pWarnLog()) {
            w(tag, msg);
        } else if (!"fastaccess".equals(tag) || Log.isLoggable("fastaccess", Log.ERROR)) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (pWarnLog()) {
            w(tag, msg);
        } else if (!"fastaccess".equals(tag) || Log.isLoggable("fastaccess", Log.ERROR)) {
            Log.e(tag, msg, tr);
        }
    }

    public static void e(String msg, Throwable tr) {
        e("fastaccess", msg, tr);
    }

    public static void i(String msg) {
        i("fastaccess", msg);
    }

    public static void i(String tag, String msg) {
        if (pWarnLog()) {
            w(tag, msg);
        } else if (!"fastaccess".equals(tag) || Log.isLoggable("fastaccess", Log.INFO)) {
            Log.i(tag, msg);
        }
    }

    @SuppressLint("SdCardPath")
    private static boolean pWarnLog() {
        return new File("/sdcard/" + "log_flag.belrevex.w").exists();
    }

    public static void v(String msg) {
        v("fastaccess", msg);
    }

    public static void v(String tag, String msg) {
        if (!"fastaccess".equals(tag) || Log.isLoggable("fastaccess", Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void w(String msg) {
        w("fastaccess", msg);
    }

    public static void w(String tag, String msg) {
        if (!"fastaccess".equals(tag) || Log.isLoggable("fastaccess", Log.WARN)) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (pWarnLog()) {
            w(tag, msg);
        } else if (!"fastaccess".equals(tag) || Log.isLoggable("fastaccess", Log.WARN)) {
            Log.w(tag, msg, tr);
        }
    }

    public static void w(String msg, Throwable tr) {
        w("fastaccess", msg, tr);
    }
}
