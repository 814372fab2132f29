/*
 * Holds channel settings parsed from the build's extend-info JSON: an orientation flag and a list
 * of app-store products. getPayByNameAndAmount builds a probe Pay from the game's item name and
 * amount. It finds the configured product through List.indexOf, which relies on Pay.equals
 * comparing name and amount strings.
 */
package com.belrevex.open.fastaccess.channel.impl.wmgame;

import android.text.TextUtils;

import java.util.List;

public class WMGAMEChannelInfo {
    
    /**
     * Boxed, so it stays null when the JSON has no landscape key. It is passed as is to the SDK
     * init.
     */
    private Boolean landscape;
    
    /**
     * 应用商店商品编码
     */
    private  List<Pay> appstoreProducts;
    
    public List<Pay> getAppstoreProducts() {
        return appstoreProducts;
    }
    public Boolean getLandscape() {
        return landscape;
    }
    
    public Pay getPayByNameAndAmount(String name,int amount) {
        // The amount becomes a plain decimal string, so 600 only matches a storeAmount of exactly
        // "600"; "6.00" or "0600" would not match. The result is the first match, or null when the
        // list is null, empty or has no match.
        Pay pay = new Pay(name,""+amount);
        if (appstoreProducts!=null&&!appstoreProducts.isEmpty()) {
            int i = appstoreProducts.indexOf(pay);
            if (i!=-1) {
                return appstoreProducts.get(i);
            }
        }
        return null;
    }
    
    
    public void setAppstoreProducts(List<Pay> appstoreProducts) {
        this.appstoreProducts = appstoreProducts;
    }
    
    public void setLandscape(Boolean landscape) {
        this.landscape = landscape;
    }
    
    public static class Pay{
        private String storeAmount;//--金额--单位是分
        private String storeName;//--商品name--根据接口传进来的name  判断商品信息
        private String storeId;//--商品id--渠道后台商品id
        private String storeType;//--商品类型--请参照开发文档<获取商品的商品类型>
        
        public Pay() {
            super();
        }
        
        /**
         * Leaves storeId and storeType null, since this form only serves as a lookup probe.
         */
        public Pay(String storeName, String storeAmount) {
            super();
            this.storeAmount = storeAmount;
            this.storeName = storeName;
        }
        
        
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Pay) {
                Pay payIn =(Pay)obj;
                // Fields are compared only when the other Pay has a non-empty name and amount. A
                // configured product missing either one falls back to the identity check from
                // Object.equals, so a lookup never finds it.
                if (!TextUtils.isEmpty(payIn.getStoreName())&&!TextUtils.isEmpty(payIn.getStoreAmount())) {
                    return payIn.getStoreName().equals(getStoreName())&&payIn.getStoreAmount().equals(getStoreAmount());
                }
            }
            return super.equals(obj);
        }
        public String getStoreAmount() {
            return storeAmount;
        }
        public String getStoreId() {
            return storeId;
        }
        public String getStoreName() {
            return storeName;
        }
        public String getStoreType() {
            return storeType;
        }
        public void setStoreAmount(String storeAmount) {
            this.storeAmount = storeAmount;
        }
        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }
        @Override
        public String toString() {
            return "Pay{storeAmount='" + storeAmount + "', storeName='" + storeName + "', storeId='" + storeId
                    + "', storeType='" + storeType + "'}";
        }
    }
    
}
