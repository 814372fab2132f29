/*
 * Keeps one ChannelHandlerContext per thread in a ThreadLocal. Call set before handling a message
 * and remove afterwards, so a reused thread carries no earlier context.
 */
package com.belrevex.fataccess.socketcommon;

import org.jboss.netty.channel.ChannelHandlerContext;

/**
 * 当前处理消息的线程所用的连接上下文
 */
public class HChannelHolder {

	private static final ThreadLocal<ChannelHandlerContext> holder = new ThreadLocal<ChannelHandlerContext>();

	public static void set(ChannelHandlerContext ctx){
		holder.set(ctx);
	}

	public static ChannelHandlerContext get(){
		return holder.get();
	}

	public static void remove(){
		holder.remove();
	}
}
