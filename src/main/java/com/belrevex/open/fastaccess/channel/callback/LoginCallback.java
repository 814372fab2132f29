/*
 * FastSdk keeps it and passes it to the channel. A login refused for coming too often gets
 * onLoginFailed from FastSdk itself.
 */
package com.belrevex.open.fastaccess.channel.callback;

import com.belrevex.open.fastaccess.channel.UserLoginResponse;

/**
 * Login, login failure and logout results for the game, set through FastSdk.setLoginCallback.
 */
public interface LoginCallback {

    void onLoginFailed(String msg);

    void onLoginSuccess(UserLoginResponse response);

    void onLogout(Object... objects);
}
