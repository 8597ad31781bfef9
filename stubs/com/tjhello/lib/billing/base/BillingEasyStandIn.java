// Stand-in for Google Play billing behind BillingEasy (a billing service, not rebuilt): a purchase is not paid unless a test's own call (nextPurchasePaid) says the next one is.
package com.tjhello.lib.billing.base;

import android.os.Handler;
import android.os.Looper;

import com.tjhello.lib.billing.base.info.BillingEasyResult;
import com.tjhello.lib.billing.base.info.PurchaseInfo.GoogleBillingPurchase;
import com.tjhello.lib.billing.base.listener.EasyCallBack;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The store: it connects, and answers a purchase, an acknowledge or a consume later on the main
 * thread, as Google Play does. By default a purchase ends unpaid (the buyer cancelled); only a
 * test sets the next one paid. Nothing in the app or the start calls nextPurchasePaid.
 */
public final class BillingEasyStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The purchases made and not consumed, by token. */
    private static final Map<String, GoogleBillingPurchase> owned = new ConcurrentHashMap<>();
    private static String nextPaidToken;

    private BillingEasyStandIn() {
    }

    /** Test only: the next purchase is paid, under this purchase token (once). */
    public static void nextPurchasePaid(String purchaseToken) {
        nextPaidToken = purchaseToken;
    }

    public static void connect(EasyCallBack<Boolean> callBack) {
        MAIN.post(() -> callBack.callback(new BillingEasyResult(BillingEasyResult.State.SUCCESS, 0, ""), true));
    }

    /** Buys the product: paid if a test said so, else cancelled with no purchase. */
    public static void purchase(String packageName, String productCode, EasyCallBack<List<GoogleBillingPurchase>> callBack) {
        String token = nextPaidToken;
        nextPaidToken = null;
        if (token == null) {
            MAIN.post(() -> callBack.callback(new BillingEasyResult(BillingEasyResult.State.USER_CANCELED, 1, "not paid"),
                    Collections.emptyList()));
            return;
        }
        GoogleBillingPurchase purchase = new GoogleBillingPurchase("GPA." + token, packageName,
                Collections.singletonList(productCode), token, GoogleBillingPurchase.PURCHASED);
        owned.put(token, purchase);
        MAIN.post(() -> callBack.callback(new BillingEasyResult(BillingEasyResult.State.SUCCESS, 0, ""),
                Collections.singletonList(purchase)));
    }

    public static void acknowledge(String purchaseToken, EasyCallBack<String> callBack) {
        GoogleBillingPurchase purchase = owned.get(purchaseToken);
        if (purchase != null) {
            purchase.setAcknowledged(true);
        }
        MAIN.post(() -> callBack.callback(answer(purchase != null), purchaseToken));
    }

    public static void consume(String purchaseToken, EasyCallBack<String> callBack) {
        boolean had = owned.remove(purchaseToken) != null;
        MAIN.post(() -> callBack.callback(answer(had), purchaseToken));
    }

    private static BillingEasyResult answer(boolean owns) {
        return owns ? new BillingEasyResult(BillingEasyResult.State.SUCCESS, 0, "")
                : new BillingEasyResult(BillingEasyResult.State.ERROR_NOT_OWNED, 8, "not owned");
    }
}
