/*
 * The callback of invokeSpecialFunction; AbstractChannelInterfaceImpl's default version never
 * calls it.
 */
package com.belrevex.open.fastaccess.channel.callback;

/**
 * Result of a special function: its code, whether it succeeded and what it gives back.
 */
public interface CommonCallback {

    void process(int code, boolean success, Object... objects);
}
