/*
 * Last upstream handler in the client pipeline: it hands each decoded HObject to HServices, and
 * while the call runs it publishes the channel context through HChannelHolder so that service
 * methods can reach the channel. Messages of any other type are ignored. exceptionCaught only logs
 * a connection-closed message or a ConnectException and passes everything else to the default
 * handling.
 */
package com.belrevex.fastaccess.socketclient.common;

import com.belrevex.fataccess.socketcommon.HChannelHolder;
import com.belrevex.fataccess.socketcommon.HObject;

import java.net.ConnectException;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

public class BusinessHandler extends SimpleChannelHandler{
	
	private HServices  hServices;

	public BusinessHandler(HServices hServices) {
		this.hServices = hServices;
	}
	
	@Override
	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		super.channelConnected(ctx, e);
	}

	@Override
	public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		super.channelDisconnected(ctx, e);
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
		// Compared against one exact message text, so the same error reported with different
		// wording goes to the default branch.
		if("远程主机强迫关闭了一个现有的连接。".equals(e.getCause().getMessage())){
			HLog.info(e.toString());
		}else if(e.getCause() instanceof ConnectException){
			HLog.info("无法连接到服务器，错误原因:"+e.toString());
		}else{
			super.exceptionCaught(ctx, e);
		}
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent me) throws Exception {
		Object object = me.getMessage();
		
		if(object instanceof HObject){
			// The context is set before dispatch, and the finally block removes it even when
			// invoke throws, so it never survives to a later message.
			HChannelHolder.set(ctx);
			try {
				hServices.invoke((HObject)object);
			} finally {
				HChannelHolder.remove();
			}
		}
	}
	
	
	
}
