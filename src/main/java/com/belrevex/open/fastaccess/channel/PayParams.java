/*
 * A mutable bean the game fills in before FastSdk.pay. saveCallbackInfo sends the item, amount,
 * count and callback info to the access server as text. The extend params are a free key-value map
 * read with getExtendParam.
 */
package com.belrevex.open.fastaccess.channel;

import java.util.HashMap;
import java.util.Map;

/**
 * One payment as the game asks for it. The amount is in fen, so 6 yuan is 600. The callback info
 * is the game's own order info, which comes back to the game's server with the charge order.
 */
public class PayParams {

    private String itemId;
    private String itemName;
    /**
     * An int, so it is 0 when never set.
     */
    private int amount;
    private int count;
    private String callbackInfo;
    /**
     * Created with the object, so it is never null. Adding a key twice keeps the last value, and
     * getExtendParam returns null for an unknown key.
     */
    private Map<String, String> extendParams = new HashMap<String, String>();

    public void addExtendParam(String key, String value) {
        extendParams.put(key, value);
    }

    public int getAmount() {
        return amount;
    }

    public String getCallbackInfo() {
        return callbackInfo;
    }

    public int getCount() {
        return count;
    }

    public String getExtendParam(String key) {
        return extendParams.get(key);
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
