/*
 * A plain bean holding an error code and text, read and written through getters and setters.
 * LOGIN_FAIL is the only code defined here.
 */
package com.belrevex.fataccess.socketcommon.vo;

/**
 * Payload of error_message.
 */
public class ErrorMessage {

	/**
	 * 登录失败
	 */
	public static final Integer LOGIN_FAIL = 1;

	private Integer code;
	private String message;

	public Integer getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
