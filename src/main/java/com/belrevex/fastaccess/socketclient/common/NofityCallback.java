/*
 * Receives each pushed charge order, one callback call per ChargeOrder.
 */
package com.belrevex.fastaccess.socketclient.common;

import com.belrevex.fataccess.socketcommon.vo.ChargeOrder;

/**
 * 充值订单推送回调
 */
public interface NofityCallback {

	public void callback(ChargeOrder order);
}
