/*
 * Bean for a login payload: the channel name, a product id, the user's id within that channel, an
 * access token and a numeric uid.
 */
package com.belrevex.fataccess.socketcommon.vo;

public class LoginData {

	private String channel;
	private Integer productId;
	private String channelUid;
	private String accessToken;
	/**
	 * Like productId, this is a boxed type, so a value absent from the converted payload stays
	 * null rather than 0.
	 */
	private Long uid;

	public String getAccessToken() {
		return accessToken;
	}

	public String getChannel() {
		return channel;
	}

	public String getChannelUid() {
		return channelUid;
	}

	public Integer getProductId() {
		return productId;
	}

	public Long getUid() {
		return uid;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelUid(String channelUid) {
		this.channelUid = channelUid;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

}
