/*
 * Filled only by fastjson with SupportNonPublicField, since there are no setters. validateSid
 * stores the result in AbstractChannelInterfaceImpl.userLoginResponse, where saveCallbackInfo
 * reads the uid.
 */
package com.belrevex.open.fastaccess.channel;

import java.util.Map;

/**
 * The platform's login: its uid and access token for the channel's user, parsed from the access
 * server's answer.
 */
public class UserLoginResponse {

    /**
     * Boxed, so it is null when the answer lacks it; saveCallbackInfo then sends the text null.
     */
    private Long uid;
    private String accessToken;
    private String channel;
    private String channelUid;
    private Map<String, Object> extendInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelUid() {
        return channelUid;
    }

    public Map<String, Object> getExtendInfo() {
        return extendInfo;
    }

    public Long getUid() {
        return uid;
    }
}
