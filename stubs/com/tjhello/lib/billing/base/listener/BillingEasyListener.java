// Stand-in for BillingEasy's BillingEasyListener (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.listener;

import com.tjhello.lib.billing.base.info.BillingEasyResult;
import com.tjhello.lib.billing.base.info.ProductInfo;
import com.tjhello.lib.billing.base.info.PurchaseHistoryInfo;
import com.tjhello.lib.billing.base.info.PurchaseInfo;

import java.util.List;

/** Hears every billing event; each listener overrides the ones it handles. */
public interface BillingEasyListener {
    default void onConnection(BillingEasyResult result) {
    }

    default void onDisconnected() {
    }

    default void onPurchases(BillingEasyResult result, List<PurchaseInfo> purchases) {
    }

    default void onQueryOrder(BillingEasyResult result, String productType, List<PurchaseInfo> purchases) {
    }

    default void onQueryProduct(BillingEasyResult result, String productType, List<ProductInfo> productInfoList) {
    }

    default void onQueryOrderHistory(BillingEasyResult result, String productType, List<PurchaseHistoryInfo> purchaseHistoryList) {
    }

    default void onConsume(BillingEasyResult result, String purchaseToken) {
    }

    default void onAcknowledge(BillingEasyResult result, String purchaseToken) {
    }
}
