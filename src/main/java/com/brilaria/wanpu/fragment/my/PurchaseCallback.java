/*
 * Adapts the billing library's purchase callback to the pay fragment, casting the purchase object
 * to a Google purchase, so any other type passed in throws ClassCastException.
 */
package com.brilaria.wanpu.fragment.my;

import com.tjhello.lib.billing.base.info.BillingEasyResult;
import com.tjhello.lib.billing.base.info.PurchaseInfo;
import com.tjhello.lib.billing.base.listener.EasyCallBack;

public final class PurchaseCallback implements EasyCallBack {
    public final MyPayFragment fragment;

    public PurchaseCallback(MyPayFragment f) {
        fragment = f;
    }

    @Override
    public final void callback(BillingEasyResult res, Object purchaseInfo) {
        fragment.onGooglePurchaseResult(res, (PurchaseInfo.GoogleBillingPurchase) purchaseInfo);
    }
}
