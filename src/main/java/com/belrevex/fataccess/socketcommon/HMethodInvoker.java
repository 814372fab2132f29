/*
 * Binds one handler method to the object it runs on and to the single parameter type it takes,
 * then calls it with the payload of an HObject message. A payload whose runtime class is not
 * exactly that type is converted first: fastjson writes it to JSON text and parses it back as the
 * parameter class.
 */
package com.belrevex.fataccess.socketcommon;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HMethodInvoker {

	private Object target;
	private Method method; // 将要调用的接口方法
	private Class<?> paramClass; // 方法的参数类型

	public HMethodInvoker(Object target, Method method, Class<?> paramClass) {
		this.target = target;
		this.method = method;
		this.paramClass = paramClass;
	}

	public Method getMethod() {
		return method;
	}

	public Class<?> getParamClass() {
		return paramClass;
	}

	public Object getTarget() {
		return target;
	}

	/**
	 * A null payload throws NullPointerException at getClass. The class test is exact equality, so
	 * even a subclass instance is converted, e.g. a map payload with a LoginData parameter class
	 * becomes a new LoginData.
	 */
	public Object invoke(HObject object) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Object args = null;
		//判断参数类型是否与用户提交数据的类型一致
		if (object.getValue().getClass() == this.paramClass) {
			args = object.getValue();
		} else {
			//类型转换
			args = JSON.parseObject(JSON.toJSONString(object.getValue()), this.getParamClass());
		}
		// Passes exactly one argument, so the bound method must take one parameter; anything it
		// throws arrives wrapped in InvocationTargetException.
		return method.invoke(this.target, args);
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public void setParamClass(Class<?> paramClass) {
		this.paramClass = paramClass;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

}
