/*
 * Holds one shared BillingEasyHub and, when the class is first initialized, adds a BillingCallback
 * to the hub's static listener list so it receives order-query, purchase, consume and acknowledge
 * results. Reading hub triggers that initialization, and the static block runs once per class
 * loader.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.tjhello.lib.billing.base.info.BillingEasyResult;
import com.tjhello.lib.billing.base.info.PurchaseInfo;
import com.tjhello.lib.billing.base.listener.BillingEasyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingRegistry {

    /**
     * Field initializers run in textual order with the static block, so hub already exists when
     * the callback is registered below.
     */
    public static final BillingEasyHub hub = new BillingEasyHub();

    static {
        // BillingEasyHub.listeners:CopyOnWriteArrayList<BillingEasyListener>
        BillingCallback callback = new BillingCallback();
        CopyOnWriteArrayList<BillingEasyListener> listeners = BillingEasyHub.listeners;
        if (!listeners.contains(callback)) {
            // CopyOnWriteArrayList copies its array on each add, so loops already iterating the
            // listeners on other threads keep seeing the old array.
            listeners.add(callback);
        }
    }

    public static final class BillingCallback implements BillingEasyListener {
        @Override
        public void onQueryOrder(@NonNull BillingEasyResult result, @NonNull String productId, @NonNull List<PurchaseInfo> infoList) {
            BillingEasyHub current = BillingRegistry.hub;
        }

        @Override
        public void onPurchases(@NonNull BillingEasyResult result, @NonNull List<PurchaseInfo> infoList) {
            BillingEasyHub current = BillingRegistry.hub;
        }

        @Override
        public void onConsume(@NonNull BillingEasyResult result, @NonNull String purchaseToken) {
            // ERROR_NOT_OWNED is grouped with success, so only other failing states reach the
            // failure branch.
            if (result.isSuccess || result.state == BillingEasyResult.State.ERROR_NOT_OWNED) {
                //消耗成功或商品未拥有
            } else {
                //消耗失败
                BillingEasyHub current = BillingRegistry.hub;
            }
        }

        @Override
        public void onAcknowledge(@NonNull BillingEasyResult result, @NonNull String purchaseToken) {
            // Same split as onConsume: not-owned counts with success here, and only other failures
            // take the else branch.
            if (result.isSuccess || result.state == BillingEasyResult.State.ERROR_NOT_OWNED) {
                //确认成功或商品未拥有
            } else {
                //确认失败
                BillingEasyHub current = BillingRegistry.hub;
            }
        }
    }
}
