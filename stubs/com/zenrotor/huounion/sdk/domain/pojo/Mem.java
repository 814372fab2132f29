/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.domain.pojo): the channel's
 * signed-in member as the plug-in reports it.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

public class Mem {

    private String sdkMemId;
    private String sdkToken;
    private String sdkExt;

    public String getSdkMemId() {
        return sdkMemId;
    }

    public void setSdkMemId(String sdkMemId) {
        this.sdkMemId = sdkMemId;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public void setSdkExt(String sdkExt) {
        this.sdkExt = sdkExt;
    }
}
