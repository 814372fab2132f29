/*
 * Dispatches command objects to annotated service methods. addService builds a map from command id
 * to invoker, and invoke looks up the entry for each incoming HObject. Before dispatch, a command
 * id below 20000 that is not login needs a non-null attachment on the current channel context.
 * Without one the peer is sent a login-failure error and disconnected. Both paths read the context
 * that BusinessHandler has put in HChannelHolder.
 */
package com.belrevex.fastaccess.socketclient.common;

import com.belrevex.fataccess.socketcommon.Command;
import com.belrevex.fataccess.socketcommon.Commands;
import com.belrevex.fataccess.socketcommon.HChannelHolder;
import com.belrevex.fataccess.socketcommon.HMethodInvoker;
import com.belrevex.fataccess.socketcommon.HObject;
import com.belrevex.fataccess.socketcommon.vo.ErrorMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.jboss.netty.channel.Channel;

public class HServices {
	
	private Map<Integer, HMethodInvoker> servicesMap = new HashMap<Integer, HMethodInvoker>();


	/**
	 * 要求必须先登录
	 */
	private void loginFail(){
		// Valid only during a dispatch, because HChannelHolder is set only while BusinessHandler
		// calls invoke.
		Channel channel = HChannelHolder.get().getChannel();
		HObject message = new HObject();
		message.setCommondId(Commands.error_message.getId());
		ErrorMessage vo = new ErrorMessage();
		vo.setCode(ErrorMessage.LOGIN_FAIL);
		vo.setMessage("登录失败");
		message.setValue(vo);
		// The error is written before disconnect so that it is queued ahead of the close.
		channel.write(message);
		channel.disconnect();
	}


	public void addService(Object service){
		// Only methods declared on service's own class are scanned. Each annotated method needs at
		// least one parameter, whose type becomes the value type. A duplicate id replaces the
		// earlier entry.
		for(Method method : service.getClass().getDeclaredMethods()){
			Command command = method.getAnnotation(Command.class);
			if(command!=null){
				servicesMap.put(command.value().getId(), new HMethodInvoker(service, method, method.getParameterTypes()[0]));
			}
		}
	}

	public Object  invoke(HObject hObject) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException{
		// For example, id 20001 skips the check, while a lower non-login id with no attachment
		// gets loginFail and returns null without calling any service.
		if(hObject.getCommondId().intValue()<20000&&hObject.getCommondId().intValue()!=Commands.login.getId()&&HChannelHolder.get().getAttachment()==null){
			loginFail();
			return null;
		}
		
		return servicesMap.get(hObject.getCommondId()).invoke(hObject);
	} 
}
