/*
 * Three outcomes of a share: cancelled, failed with an error text, or succeeded.
 */
package com.belrevex.open.fastaccess.channel.callback;

public interface FacebookShareCallback {

    void onCancel();

    void onError(String error);

    void onSuccess(String successImage);
}
