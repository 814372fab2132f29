/*
 * The two ways a channel can answer an exit request; ChannelInterface.exit takes one of these
 * callbacks.
 */
package com.belrevex.open.fastaccess.channel;

/**
 * onCustomExit hands the exit back to the game, which shows its own exit screen. onExitSuccess
 * means the channel has confirmed the exit and the game ends.
 */
public interface ExitCallback {

    void onCustomExit(String msg);

    void onExitSuccess(String msg);
}
