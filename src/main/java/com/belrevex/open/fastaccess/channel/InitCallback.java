/*
 * The init result interface. AbstractChannelInterfaceImpl wraps it so that a success also sets its
 * init flag.
 */
package com.belrevex.open.fastaccess.channel;

/**
 * The game's init result. FastSdk.onCreate hands it to the channel, which answers once its SDK is
 * initialised.
 */
public interface InitCallback {

    void onInitFail(String msg);

    void onInitSuccess(String msg);
}
