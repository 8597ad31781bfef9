// Stand-in for BillingEasy's ProductInfo (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.info;

/** A product as the store describes it. The stand-in store answers no product query. */
public class ProductInfo {
    private String code;
    private String price;

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }
}
