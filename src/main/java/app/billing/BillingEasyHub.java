/*
 * Sends each store call through BillingEasyStandIn and fans out its answer: every registered
 * listener hears it first, then the caller's callback if the method takes one. Products registered
 * by code let purchase attach their configs to the SKUs the store reports. Listeners are static,
 * so all hub instances share them.
 */
package app.billing;

import android.app.Activity;

import com.tjhello.lib.billing.base.BillingEasyStandIn;
import com.tjhello.lib.billing.base.info.ProductConfig;
import com.tjhello.lib.billing.base.info.PurchaseInfo;
import com.tjhello.lib.billing.base.info.PurchaseParam;
import com.tjhello.lib.billing.base.listener.BillingEasyListener;
import com.tjhello.lib.billing.base.listener.EasyCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The billing manager: the products the app sells, the listeners that hear every billing event,
 * and the calls to the store. Each answer of the store goes to every listener, then to the
 * caller's callback.
 */
public class BillingEasyHub {
    /**
     * Static and copy-on-write, so every hub shares it, and a listener can be added or removed
     * while a store answer is being delivered without ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<BillingEasyListener> listeners = new CopyOnWriteArrayList<>();

    /** The products by code. */
    private final Map<String, ProductConfig> products = new ConcurrentHashMap<>();

    public void addProductConfig(ProductConfig config) {
        // A second config with the same code replaces the first; a null code throws
        // NullPointerException, since ConcurrentHashMap takes no null keys.
        products.put(config.getCode(), config);
    }

    public void init(Activity activity, EasyCallBack<Boolean> callBack) {
        BillingEasyStandIn.connect((result, connected) -> {
            for (BillingEasyListener listener : listeners) {
                listener.onConnection(result);
            }
            // Here a null callback is allowed; consume and acknowledge call theirs without a
            // check.
            if (callBack != null) {
                callBack.callback(result, connected);
            }
        });
    }

    /** Each purchase the store reports comes with the configs of the products it bought. */
    public void purchase(Activity activity, PurchaseParam param) {
        BillingEasyStandIn.purchase(activity.getPackageName(), param.productCode, (result, purchases) -> {
            List<PurchaseInfo> infos = new ArrayList<>();
            for (PurchaseInfo.GoogleBillingPurchase purchase : purchases) {
                List<ProductConfig> bought = new ArrayList<>();
                for (String sku : purchase.getSkus()) {
                    // SKUs with no registered config are skipped: for SKUs ["a","b"] with only "a"
                    // registered, one config is attached, and a purchase with none still yields a
                    // PurchaseInfo with an empty list.
                    if (products.containsKey(sku)) {
                        bought.add(products.get(sku));
                    }
                }
                infos.add(new PurchaseInfo(purchase, bought));
            }
            // Purchases have no caller callback, so listeners are the only receivers.
            for (BillingEasyListener listener : listeners) {
                listener.onPurchases(result, infos);
            }
        });
    }

    public void consume(String purchaseToken, EasyCallBack<String> callBack) {
        BillingEasyStandIn.consume(purchaseToken, (result, token) -> {
            for (BillingEasyListener listener : listeners) {
                listener.onConsume(result, token);
            }
            // Runs after every listener; callBack must not be null.
            callBack.callback(result, token);
        });
    }

    public void acknowledge(String purchaseToken, EasyCallBack<String> callBack) {
        BillingEasyStandIn.acknowledge(purchaseToken, (result, token) -> {
            for (BillingEasyListener listener : listeners) {
                listener.onAcknowledge(result, token);
            }
            callBack.callback(result, token);
        });
    }
}
