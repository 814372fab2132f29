/*
 * Parses the JSON asset into this bean with fastjson, which fills the private fields directly
 * because there are no setters. FastSdk.onCreate calls read and passes the result to the channel's
 * constructor.
 */
package com.belrevex.open.fastaccess.channel;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.io.InputStream;

/**
 * The build's package info, read from the asset build_package_info.json: the channel, the access
 * open API URL, and the class names of the channel implementation and the channel application.
 */
public class BuildPackageInfo {

    private static final String ASSET = "build_package_info.json";

    private ChannelInfo channelInfo;
    private String accessOpenApiUrl;
    private String channelInterfaceImpl;
    private String channelApplication;

    public static BuildPackageInfo read(Context context) {
        try {
            // Any failure, such as a missing asset or bad JSON, becomes an IllegalStateException.
            // FastSdk.onCreate calls read outside its try block, so this exception is not caught
            // there.
            InputStream in = context.getAssets().open(ASSET);
            try {
                return JSON.parseObject(in, BuildPackageInfo.class, Feature.SupportNonPublicField);
            } finally {
                // Closed in finally, so the stream is released even when parsing throws.
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("read " + ASSET + " fail", e);
        }
    }

    public String getAccessOpenApiUrl() {
        return accessOpenApiUrl;
    }

    public String getChannelApplication() {
        return channelApplication;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public String getChannelInterfaceImpl() {
        return channelInterfaceImpl;
    }
}
