/*
 * Stand-in for Umeng share's WeChat callback activity: WeChat opens it with the result of a share
 * or sign-in; here it logs what it was opened with and closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Umeng's activity passes this WeChat response on to its share handler.
        Log.d("WXCallbackActivity", "opened with " + getIntent());
        finish();
    }
}
