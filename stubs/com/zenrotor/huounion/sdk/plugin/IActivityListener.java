/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.plugin): the activity events
 * that the channel plug-in takes.
 */
package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

public interface IActivityListener {

    void onPause();

    void onNewIntent(Intent intent);

    void onResume();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRestart();

    void onStop();

    void onStart();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /** true when the plug-in takes the exit. */
    boolean onBackPressed();
}
