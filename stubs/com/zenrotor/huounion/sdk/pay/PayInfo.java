/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.pay): what the channel plug-in
 * reads of an order. Price in yuan.
 */
package com.zenrotor.huounion.sdk.pay;

public class PayInfo {

    protected String cpOrderId;
    protected float productPrice;
    protected int productCnt;
    protected String productId;
    protected String productName;
    protected String productDesc;
    protected String ext;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getExt() {
        return ext;
    }
}
