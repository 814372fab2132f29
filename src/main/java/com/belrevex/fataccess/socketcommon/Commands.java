/*
 * Defines the numbered commands of the socket protocol. Each constant pairs an integer id with a
 * Chinese description, and convertTo maps an incoming id back to its constant.
 */
package com.belrevex.fataccess.socketcommon;

public enum Commands {
	test(1, "测试"),
	login(101, "登录"),

	test1(20001, "测试"),
	test2(20002, "测试"),
	error_message(20003,"错误信息返回"),
	nofity_client_charge_order(20004, "通知充值订单成功"),
	login_success(20005,"登录成功");
	
	private String desc;
	private int id;

	private Commands(int id,String desc) {
		this.id = id;
		this.desc = desc;
	}

	/**
	 * Scans every constant and unboxes cmd for the == test, so a null id throws
	 * NullPointerException. An unknown id such as 5 returns null, and setId on a constant changes
	 * what it matches.
	 */
	public static Commands convertTo(Integer cmd) {
		for (Commands command : Commands.values()) {
			if (command.getId() == cmd) {
				return command;
			}
		}
		return null;
	}

	public String getDesc() {
		return desc;
	}

	public int getId() {
		return id;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setId(int id) {
		this.id = id;
	}

	public static void main(String[] args) {
	
	}
}
