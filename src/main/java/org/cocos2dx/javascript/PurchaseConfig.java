/*
 * Static configuration and order state for payments, shared by the whole package. The final fields
 * are fixed at build time. The other fields are plain mutable statics with no synchronization, so
 * a reader sees whatever was last assigned.
 */
package org.cocos2dx.javascript;

public class PurchaseConfig {
    public static final boolean DEBUG_LOG = true;
    public static final String version = "";

    public static final String appid = "YOUR_APP_ID";
    public static final String publicKey ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCOZDZuZYN8ZpwGP2uE9dpODzfaKSTOtKDQaHFxf4xyExnTe0+D/8vyZuac4oFAg9iHW84nki/kyk/GbLEnW/sbfJxblRLmH0Ji+rItyYm/4VU6vlqqyL97fVJS/iRM9vBq94ysJpZQHABFkQycdK5GfUc2Wesj+758Ud5bOFwxFwIDAQAB";
    public static final String privateKey ="YOUR_PRIVATE_KEY";
    public static String CHANNELID = "vega_hlw";

    /**
     * This is a separate field from the constant appid above; the names differ only in case.
     * SDKTalkingData.initWithActivity overwrites it when the manifest meta-data has an appid
     * entry, and otherwise it keeps its initial value.
     */
    public static String appId = "";
    public static String notifyurl = "";
    public static String WECHATAPPID = "YOUR_WECHAT_APP_ID";
    /**
     * The order fields below are reassigned per purchase by callers. Nothing resets them between
     * orders.
     */
    public static String billno = "";                     //订单号
    public static String zoneId = "1";                   //区服ID
    public static String roleId = "";                     //角色ID
    public static String productId = "";
    public static String billnoTitle = "";                //订单商品名称
    public static int waresid = 20;
    public static float price = 0.0f;
    public static String orderInfo = "";

    public enum ChannelType {
        CHANNEL_ANDROID_ALIPAY,
        CHANNEL_ANDROID_WECHAT,
        CHANNEL_ANDROID_IAPPPAY
    }
}
