/*
 * The outcome of one payment. A failed save of the callback info also arrives through onFail.
 */
package com.belrevex.open.fastaccess.channel;

public interface PayCallback {

    void onFail(String msg);

    void onSuccess(String msg);
}
