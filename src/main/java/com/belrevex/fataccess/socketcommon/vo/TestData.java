/*
 * Minimal payload bean pairing a numeric uid with a context string; both stay null until set.
 */
package com.belrevex.fataccess.socketcommon.vo;

public class TestData {
	private Long uid;
	private String context;

	public String getContext() {
		return context;
	}

	public Long getUid() {
		return uid;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}
}
