/*
 * The three outcomes of a real-name check. The base channel always answers notSupport.
 */
package com.belrevex.open.fastaccess.channel.callback;

/**
 * notSupport is the answer of a channel that has no real-name authentication.
 */
public interface RealNameAuthCallBack {

    void notSupport();

    void onFail(String msg);

    void onSuccess(Boolean isAdult, Integer age, String realName);
}
