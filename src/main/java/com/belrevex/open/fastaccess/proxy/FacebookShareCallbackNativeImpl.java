/*
 * Forwards Facebook share results to native code through JniHelper. Cancel and error both go to
 * the failure entry point, cancel with the literal text "onCancel", and success always passes the
 * literal "success".
 */
package com.belrevex.open.fastaccess.proxy;

import com.belrevex.open.fastaccess.channel.callback.FacebookShareCallback;

/**
 * native调用java时的Facebook分享回调代理实现类
 */

public class FacebookShareCallbackNativeImpl implements FacebookShareCallback{

    @Override
    public void onCancel() {
        JniHelper.onFacebookShareFail("onCancel");
    }

    @Override
    public void onError(String error) {
        JniHelper.onFacebookShareFail(error);

    }

    @Override
    public void onSuccess(String successImage) {
        JniHelper.onFacebookShareSuccess("success");

    }
}
