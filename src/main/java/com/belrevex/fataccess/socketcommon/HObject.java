/*
 * Holds one message: the sender's uid, a request id, an integer command id, and an untyped value
 * that HMethodInvoker.invoke hands to a handler, converting it through JSON if its class differs.
 */
package com.belrevex.fataccess.socketcommon;

/**
 * 私有协议数据格式
 *
 */
public class HObject {

	private Long uid;
	private String requestId;
	private Integer commondId;
	private Object value;

	public Integer getCommondId() {
		return commondId;
	}

	public String getRequestId() {
		return requestId;
	}

	public Long getUid() {
		return uid;
	}

	public Object getValue() {
		return value;
	}

	public void setCommondId(Integer commondId) {
		this.commondId = commondId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
