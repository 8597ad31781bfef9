// Stand-in for BillingEasy's PurchaseParam (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.info;

/** What to buy: a product code, and a payload the store keeps with the purchase. */
public class PurchaseParam {
    public final String productCode;
    public String developerPayload;

    private PurchaseParam(String productCode) {
        this.productCode = productCode;
    }

    /** The parameters of a Google Play purchase. */
    public static class GoogleBuilder {
        private final String productCode;

        public GoogleBuilder(String productCode) {
            this.productCode = productCode;
        }

        public PurchaseParam build() {
            return new PurchaseParam(productCode);
        }
    }
}
