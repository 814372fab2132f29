/*
 * A Netty encoder step that serialises an outbound HObject with fastjson and copies the text into
 * a new UTF-8 ChannelBuffer. Messages of any other type pass on unchanged for later handlers.
 */
package com.belrevex.fataccess.socketcommon;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;

import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;

/**
 * 编码: an HObject becomes one frame of UTF-8 JSON; the length is prefixed after it.
 */
public class HObjectToData extends OneToOneEncoder {

	@Override
	protected Object encode(ChannelHandlerContext ctx, Channel channel, Object msg) throws Exception {
		if(!(msg instanceof HObject)){
			return msg;
		}
		return ChannelBuffers.copiedBuffer(JSON.toJSONString(msg), Charset.forName("UTF-8"));
	}
}
