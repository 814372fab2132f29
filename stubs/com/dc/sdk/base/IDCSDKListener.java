/*
 * Stand-in for the DC channel SDK (com.dc.sdk.base): the events the SDK reports to its listener.
 */
package com.dc.sdk.base;

import com.dc.sdk.UserParams;
import com.dc.sdk.verify.DCToken;

public interface IDCSDKListener {

    void onResult(int code, String msg);

    void onLoginResult(UserParams userParams);

    void onSwitchAccount();

    void onSwitchAccount(UserParams userParams);

    void onLogout();

    void onAuthResult(DCToken tokenBean);
}
