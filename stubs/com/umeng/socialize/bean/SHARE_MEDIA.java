/*
 * Stand-in for Umeng share's platform list: the platforms the game shares to, each with the
 * package of the client app that takes the share.
 */
package com.umeng.socialize.bean;

/**
 * Umeng's enum lists many more platforms than these five.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    public String getClientPackage() {
        return clientPackage;
    }
}
