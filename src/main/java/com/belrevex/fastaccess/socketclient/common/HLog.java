/*
 * Prints each info message as one line to standard output.
 */
package com.belrevex.fastaccess.socketclient.common;

/**
 * 日志输出
 */
public class HLog {

	public static void info(String info){
		System.out.println(info);
	}
}
