/*
 * Adapter base whose methods are all empty, covering user info, activity lifecycle, permission,
 * configuration, result and saved-state hooks; the onPause and onResume variants take the
 * AppActivity itself instead of no argument.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Base of the game's SDK adapters. An adapter overrides the hooks it needs; the others do
 * nothing.
 */
public class SDKBase {

    public void setUserInfo(String info) {}

    public void onActResume() {}

    public void onActPause() {}

    public void onActStop() {}

    public void onActNewIntent(Intent intent) {}

    public void onActStart() {}

    public void onActDestroy() {}

    public void onActBackPressed() {}

    public void onActRestart() {}

    public void onActRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    public void onActConfigurationChanged(Configuration newConfig) {}

    public void onActResult(int requestCode, int resultCode, Intent intent) {}

    public void onActSaveInstanceState(Bundle outState) {}

    public void onPause(AppActivity activity) {}

    public void onResume(AppActivity activity) {}
}
