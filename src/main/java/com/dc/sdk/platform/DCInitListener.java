/*
 * Callback interface the game implements to receive init, login, account-switch, logout, exit and
 * pay results, most with a code.
 */
package com.dc.sdk.platform;

import com.dc.sdk.verify.DCToken;

/**
 * The game's callback for DCPlatform results, given to init.
 */
public interface DCInitListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, DCToken tokenBean);

    void exitSuc();

    void onSwitchAccount(DCToken tokenBean);

    void onLogout();

    void onPayResult(int code, String msg);
}
