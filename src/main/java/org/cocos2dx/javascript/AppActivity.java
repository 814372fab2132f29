/*
 * The game's main Activity publishes itself as a static instance, records a debug flag and its
 * start referrer, then relays each lifecycle and system callback to SDKFacade. Most callbacks call
 * the superclass first and SDKFacade after it; onResume and onPause also inform the SDKTalkingData
 * helper. getInstance gives null until onCreate has run.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.mimenix.game.sdk.activity.BaseActivity;

/**
 * The game's main Activity. It hands itself to SDKFacade and forwards its lifecycle, back key,
 * new intents, results and saved state to the SDK through SDKFacade.
 */
public class AppActivity extends BaseActivity {
    /**
     * Package name used both to match the start referrer's host and to look up a launch intent.
     */
    private static final String VIVO_GAME_CENTER = "com.vivo.game";
    /**
     * Set in onCreate and never cleared, so it keeps the most recently created AppActivity.
     */
    private static AppActivity instance = null;

    /**
     * True on a debuggable build, which carries the game's debug service.
     */
    public static boolean isHaveGameDebugService = false;

    /**
     * True when vivo's game center started the game (it is the referrer of the start intent).
     */
    public boolean isVivoGameCenterStart = false;

    /**
     * Analytics helper created with the activity, initialised in onCreate and told of each resume
     * and pause.
     */
    private final SDKTalkingData _talkingData = new SDKTalkingData();

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Masking with FLAG_DEBUGGABLE gives true for a debuggable build, whatever the other flag
        // bits hold.
        isHaveGameDebugService = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // getReferrer may be null, for example when the start intent carries no referrer, hence
        // the null check before getHost.
        Uri referrer = getReferrer();
        isVivoGameCenterStart = referrer != null && VIVO_GAME_CENTER.equals(referrer.getHost());

        SDKFacade.setActivityMain(this);
        SDKFacade.initWithActivity();
        // SDKTalkingData gets the application first and the activity second; the cast requires the
        // app's Application class to be AppApplication.
        _talkingData.init((AppApplication) getApplication());
        _talkingData.initWithActivity(this);
    }

    /**
     * Opens vivo's game center; does nothing but log when it is not installed.
     */
    public void jumpVGC() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(VIVO_GAME_CENTER);
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher entry.
        if (intent == null) {
            Log.d("AppActivity", "jumpVGC: vivo game center not installed");
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKFacade.onActStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKFacade.onActRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKFacade.onActResume();
        _talkingData.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKFacade.onActPause();
        _talkingData.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKFacade.onActStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKFacade.onActDestroy();
    }

    /**
     * The back key goes to the SDK only: the channel decides how the game exits.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never finishes the activity by
        // itself.
        SDKFacade.onActBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKFacade.onActNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKFacade.onActResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKFacade.onActRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKFacade.onActConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKFacade.onActSaveInstanceState(outState);
    }
}
