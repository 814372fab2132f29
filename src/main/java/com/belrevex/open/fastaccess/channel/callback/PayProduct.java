package com.belrevex.open.fastaccess.channel.callback;

/**
 * One product of a product list query.
 */
public class PayProduct {
}
