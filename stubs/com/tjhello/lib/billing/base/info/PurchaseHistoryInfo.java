// Stand-in for BillingEasy's PurchaseHistoryInfo (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.info;

import java.util.List;

/** A past purchase: its products and token. The stand-in store answers no history query. */
public class PurchaseHistoryInfo {
    private List<ProductConfig> productList;
    private String purchaseToken;

    public List<ProductConfig> getProductList() {
        return productList;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
