/*
 * A product query ends either in onFail with a message or in a product list.
 */
package com.belrevex.open.fastaccess.channel.callback;

import java.util.List;

/**
 * Result of a product list query.
 */
public interface ProductCallback {

    void onFail(String s);

    void onProductInfo(List<PayProduct> list);
}
