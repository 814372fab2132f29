/*
 * Reads the default Locale to give its full string, its country code and a server index derived
 * from that code.
 */
package org.cocos2dx.javascript;

import java.util.Locale;

/**
 * The device's language and region settings.
 */
public class Device {

    // 设备语言与地区，如 zh_CN
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    // 设备所在发行地区，如 CN
    public static String getReleaseAreaType() {
        return Locale.getDefault().getCountry();
    }

    // 服务器地址下标：中国大陆为 0，其他地区为 1
    public static String getUrlIndex() {
        // A locale with no country, such as zh alone, gives an empty country and so index 1.
        return "CN".equals(getReleaseAreaType()) ? "0" : "1";
    }
}
