/*
 * A runtime method annotation holding one Commands value; RUNTIME retention lets reflection read
 * it when the handler methods are registered.
 */
package com.belrevex.fataccess.socketcommon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a handler method to a command id, read by HServices.addService.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {

	Commands value();
}
