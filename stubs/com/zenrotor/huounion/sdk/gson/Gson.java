/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.gson): the SDK's copy of Gson,
 * handing on to com.google.gson.Gson.
 */
package com.zenrotor.huounion.sdk.gson;

public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
