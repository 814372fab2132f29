/*
 * A Netty decoder step that turns one inbound ChannelBuffer frame into an HObject by reading the
 * buffer as UTF-8 text and parsing it with fastjson. Any other message type passes on unchanged.
 */
package com.belrevex.fataccess.socketcommon;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneDecoder;

/**
 * 解码: one frame (length already stripped) holding the HObject as UTF-8 JSON. The value stays a
 * JSON value; HMethodInvoker converts it to the handler's parameter type.
 */
public class DataToHObject extends OneToOneDecoder {

	@Override
	protected Object decode(ChannelHandlerContext ctx, Channel channel, Object msg) throws Exception {
		// A message that is not a buffer goes to the next handler untouched, so this step never
		// drops or fails on it.
		if(!(msg instanceof ChannelBuffer)){
			return msg;
		}
		return JSON.parseObject(((ChannelBuffer)msg).toString(Charset.forName("UTF-8")), HObject.class);
	}
}
