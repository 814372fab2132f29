/*
 * Bean describing a charge order: user id, parent channel, channel, order id, callback information
 * and a status code. It has only the default constructor and a getter and setter per field, so
 * bean-based JSON binding such as the fastjson parse in HMethodInvoker can fill it.
 */
package com.belrevex.fataccess.socketcommon.vo;

public class ChargeOrder {
	private Long uid;
	private String parent_channel;
	private String channel;
	private String order_id;
	private String callback_info;
	/**
	 * Boxed, so a status missing from the payload stays null instead of defaulting to 0.
	 */
	private Integer status;

	public String getCallback_info() {
		return callback_info;
	}

	public String getChannel() {
		return channel;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getParent_channel() {
		return parent_channel;
	}

	public Integer getStatus() {
		return status;
	}

	public Long getUid() {
		return uid;
	}

	public void setCallback_info(String callback_info) {
		this.callback_info = callback_info;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setParent_channel(String parent_channel) {
		this.parent_channel = parent_channel;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

}
