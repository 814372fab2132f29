/*
 * A read-only bean filled by fastjson as part of BuildPackageInfo. id and productId are sent to
 * the access server as text, and channel names the channel in logs and requests.
 */
package com.belrevex.open.fastaccess.channel;

/**
 * The channel part of the build's settings. extendInfo is the channel's own settings as JSON text.
 */
public class ChannelInfo {

    private Integer id;
    private Integer productId;
    private String channel;
    private String channelName;
    private String biChannel;
    private String extendInfo;

    public String getBiChannel() {
        return biChannel;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public Integer getId() {
        return id;
    }

    public Integer getProductId() {
        return productId;
    }
}
