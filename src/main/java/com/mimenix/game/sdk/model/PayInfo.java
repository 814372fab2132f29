/*
 * Plain mutable holder for one purchase order: each of its nine fields is a String set and read
 * through its own getter and setter pair, and toString prints them all on one line for logging. No
 * field is validated or defaulted, so any field that is never set stays null and prints as null.
 */
package com.mimenix.game.sdk.model;

public class PayInfo {

    private String billno; //订单号
    private String productName;
    private String item_id;
    /**
     * Amount and price are kept as strings, so any arithmetic needs the caller to parse them
     * first.
     */
    private String amount; //额度
    private String zoneId; //区服ID
    private String roleId;
    private String price; // 价格
    private String callbackUrl; //回调地址
    private String billno_title; // 票据中显示的订单号

    public String getBillno() {
        return billno;
    }

    public String getProductName() {
        return productName;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getPrice() {
        return price;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getBillno_title() {
        return billno_title;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setBillno_title(String billno_title) {
        this.billno_title = billno_title;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, starting with item_id; for
        // example an order with only billno set to "A1" gives PayInfo{item_id='null', ...,
        // billno='A1', ...}.
        return "PayInfo{" +
                "item_id='" + item_id + '\'' +
                ", productName='" + productName + '\'' +
                ", amount='" + amount + '\'' +
                ", zoneId='" + zoneId + '\'' +
                ", billno='" + billno + '\'' +
                ", roleId='" + roleId + '\'' +
                ", price='" + price + '\''
                + ", callbackUrl='" + callbackUrl + '\'' +
                ", billno_title='" + billno_title + '\'' + '}';
    }
}
