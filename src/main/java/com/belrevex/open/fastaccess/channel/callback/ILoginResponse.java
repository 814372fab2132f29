/*
 * validateSid calls exactly one of these on the UI thread; fail gets the error text or the answer
 * body.
 */
package com.belrevex.open.fastaccess.channel.callback;

import com.belrevex.open.fastaccess.channel.UserLoginResponse;

/**
 * The answer of the access server's login validation.
 */
public interface ILoginResponse {

    void fail(String error);

    void success(UserLoginResponse userLoginResponse);
}
