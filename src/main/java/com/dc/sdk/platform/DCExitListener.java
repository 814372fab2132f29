/*
 * A single-method callback interface the game implements for exit.
 */
package com.dc.sdk.platform;

/**
 * The game's callback for exitSDK when the game itself ends.
 */
public interface DCExitListener {

    void onGameExit();
}
