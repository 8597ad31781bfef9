// Stand-in for BillingEasy's PurchaseInfo (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.info;

import java.util.ArrayList;
import java.util.List;

/** A purchase the store reports, with the app's configs of the products bought. */
public class PurchaseInfo {
    private final GoogleBillingPurchase purchase;
    private final List<ProductConfig> productList;

    public PurchaseInfo(GoogleBillingPurchase purchase, List<ProductConfig> productList) {
        this.purchase = purchase;
        this.productList = productList;
    }

    public GoogleBillingPurchase getGoogleBillingPurchase() {
        return purchase;
    }

    /** Paid for (not pending). */
    public boolean isValid() {
        return purchase.getPurchaseState() == GoogleBillingPurchase.PURCHASED;
    }

    public List<ProductConfig> getProductList() {
        return productList;
    }

    public boolean isAcknowledged() {
        return purchase.isAcknowledged();
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    public String getOrderId() {
        return purchase.getOrderId();
    }

    /** The store's record of a purchase; a new one is empty (no product, no token). */
    public static class GoogleBillingPurchase {
        public static final int PURCHASED = 1;

        private String orderId;
        private String packageName;
        private List<String> skus = new ArrayList<>();
        private String purchaseToken;
        private int purchaseState;
        private boolean acknowledged;

        public GoogleBillingPurchase() {
        }

        public GoogleBillingPurchase(String orderId, String packageName, List<String> skus, String purchaseToken,
                                     int purchaseState) {
            this.orderId = orderId;
            this.packageName = packageName;
            this.skus = skus;
            this.purchaseToken = purchaseToken;
            this.purchaseState = purchaseState;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPackageName() {
            return packageName;
        }

        public List<String> getSkus() {
            return skus;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }

        public int getPurchaseState() {
            return purchaseState;
        }

        public boolean isAcknowledged() {
            return acknowledged;
        }

        public void setAcknowledged(boolean acknowledged) {
            this.acknowledged = acknowledged;
        }
    }
}
