/*
 * Forwards product-list lookup results to native code through JniHelper. A failure message goes to
 * the fail entry point and the received product list goes to the success entry point as it is.
 */
package com.belrevex.open.fastaccess.proxy;

import com.belrevex.open.fastaccess.channel.callback.PayProduct;
import com.belrevex.open.fastaccess.channel.callback.ProductCallback;

import java.util.List;

public class ProductCallbackNativeImpl implements ProductCallback {

    /**
     * 获取商品信息失败，这里通过jni进行回调
     */
    @Override
    public void onFail(String s) {
        JniHelper.onGetProductListFail(s);
    }

    /**
     * 获取商品信息成功，这里通过jni进行回调
     */
    @Override
    public void onProductInfo(List<PayProduct> list) {
        JniHelper.onGetProductListSuccess(list);
    }
}
