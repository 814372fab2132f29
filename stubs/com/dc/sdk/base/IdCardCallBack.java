/*
 * Stand-in for the DC channel SDK (com.dc.sdk.base): answer of a real-name dialog or status query.
 */
package com.dc.sdk.base;

public interface IdCardCallBack {

    void onCancel();

    void onResult(String result);
}
