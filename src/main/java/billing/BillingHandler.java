/*
 * Receives billing-library events and turns purchase results into calls on an optional
 * PurchaseCallback. Purchase and order-query events go through handlePurchases, which consumes
 * consumable products, acknowledges the other products if they are not yet acknowledged, and
 * reports pending or failed results directly. Consume and acknowledge outcomes arrive later
 * through ConsumeAckCallback, which reports to the same resultListener field. Every event also
 * builds a text summary that is handed to log.
 */
package billing;

import androidx.annotation.NonNull;

import app.billing.BillingRegistry;
import com.brilaria.wanpu.fragment.my.PurchaseCallback;
import com.tjhello.lib.billing.base.info.BillingEasyResult;
import com.tjhello.lib.billing.base.info.ProductConfig;
import com.tjhello.lib.billing.base.info.ProductInfo;
import com.tjhello.lib.billing.base.info.PurchaseHistoryInfo;
import com.tjhello.lib.billing.base.info.PurchaseInfo;
import com.tjhello.lib.billing.base.listener.BillingEasyListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BillingHandler implements BillingEasyListener {
    /**
     * May stay null; every report checks it and is skipped when it is null. ConsumeAckCallback
     * reads it when the outcome arrives, so a listener set after the consume or acknowledge call
     * still receives it.
     */
    public PurchaseCallback resultListener;

    // Builds a timestamped message; the result is not written anywhere
    public void log(String msg){
        SimpleDateFormat sDateFormat = (SimpleDateFormat) SimpleDateFormat.getInstance();
        sDateFormat.applyPattern("HH:mm:ss.SSS");
        String currTime = sDateFormat.format(new Date());
        String.format(Locale.getDefault(),"%s\n%s\n\n",currTime,msg);

        BillingHandler.class.toString();
    }

    /**
     * Works only from the result flag and each purchase's own state. Valid purchases start
     * asynchronous consume or acknowledge calls. Invalid purchases are reported only when they are
     * pending.
     */
    public void handlePurchases(BillingEasyResult result,List<PurchaseInfo> purchases){
        if(result.isSuccess){
            for (PurchaseInfo purchase : purchases) {
                // Taken before the validity check because both branches need it: the
                // consume/acknowledge callback carries it, and the pending report passes it.
                PurchaseInfo.GoogleBillingPurchase p = purchase.getGoogleBillingPurchase();
                if (purchase.isValid()) {
                    List<ProductConfig> productList = purchase.getProductList();
                    for (ProductConfig p2 : productList) {

                        // Consumable products are consumed whatever their acknowledgement state.
                        // Already acknowledged non-consumables get no call at all, so the listener
                        // hears nothing for them.
                        if(p2.canConsume()){
                            String token = purchase.getPurchaseToken();
                            ConsumeAckCallback callBack = new ConsumeAckCallback(this,p,0);
                            BillingRegistry.hub.consume(token, callBack);
                        }
                        else{
                            if (!purchase.isAcknowledged()) {
                                String token = purchase.getPurchaseToken();
                                ConsumeAckCallback callBack = new ConsumeAckCallback(this,p,1);
                                BillingRegistry.hub.acknowledge(token, callBack);
                            }
                        }

                    }
                }
                else{
                    // 2 is the pending purchase state
                    if(p.getPurchaseState() == 2){
                        // Invalid purchases in any state other than pending are dropped without
                        // reaching the listener.
                        PurchaseCallback listener=resultListener;
                        if(listener!=null)listener.callback(result,p);

                    }
                }
            }
        }
        else{
            PurchaseCallback listener=resultListener;
            // A failed result produces one report for the whole list, paired with an empty
            // purchase object, so the listener gets the response data but no purchase details.
            if(listener!=null)listener.callback(result,new PurchaseInfo.GoogleBillingPurchase());
        }
    }

    @Override
    public void onConnection(@NonNull BillingEasyResult result) {
        // The connection outcome is only logged; no query or retry starts here.
        log("内购服务已连接:" + result.isSuccess + ":responseCode=" + result.responseCode + ",responseMsg=" + result.responseMsg);

    }

    @Override
    public void onDisconnected() {
        log("内购服务已断开");


    }

    @Override
    public void onPurchases(@NonNull BillingEasyResult result, @NonNull List<PurchaseInfo> purchases) {
        // Handling runs before the summary, so consume and acknowledge calls are already started
        // when the log text is built.
        handlePurchases(result,purchases);
        log("购买商品:" + result.isSuccess);

        StringBuilder show = new StringBuilder();

        for (PurchaseInfo purchase : purchases) {

            List<ProductConfig> productList = purchase.getProductList();
            for (ProductConfig product : productList) {
                // Writes one line per product as "code:orderId". A purchase holding two products
                // gives two lines with the same order id.
                show.append(String.format(Locale.getDefault(),"%s:%s\n",
                        product.getCode(),
                        purchase.getOrderId()
                ));
            }
        }




        // An empty purchase list builds an empty string, so only the header message goes to log.
        if(!show.toString().isEmpty())log(show.toString());
    }


    @Override
    public void onQueryOrder(@NonNull BillingEasyResult result, @NonNull String productType, @NonNull List<PurchaseInfo> purchases) {
        // Query results take the same path as new purchases, so valid purchases found by a query
        // are also consumed or acknowledged here.
        handlePurchases(result,purchases);
        log("查询有效订单:" + result.isSuccess);

        StringBuilder show = new StringBuilder();

        for (PurchaseInfo purchase : purchases) {

            List<ProductConfig> productList = purchase.getProductList();
            for (ProductConfig product : productList) {
                show.append(String.format(Locale.getDefault(),"%s:%s\n",
                        product.getCode(),
                        purchase.getOrderId()
                ));
            }
        }




        if(!show.toString().isEmpty())log(show.toString());

    }


    @Override
    public void onQueryProduct(@NonNull BillingEasyResult result, @NonNull String productType, @NonNull List<ProductInfo> productInfoList) {
        log("查询商品信息:" + result.isSuccess);

        StringBuilder show = new StringBuilder();

        for (ProductInfo product : productInfoList) {
            // Writes each product as "code , price", one line each.
            show.append(String.format(Locale.getDefault(),"%s , %s\n",
                    product.getCode(),
                    product.getPrice()
            ));

        }


        if(!show.toString().isEmpty())log(show.toString());

    }

    @Override
    public void onQueryOrderHistory(@NonNull BillingEasyResult result, @NonNull String productType, @NonNull List<PurchaseHistoryInfo> purchaseHistoryList) {
        // History entries are only summarised and never passed to handlePurchases, so they trigger
        // no consume, acknowledge or listener call.
        log("查询历史订单:" + result.isSuccess);

        StringBuilder show = new StringBuilder();

        for (PurchaseHistoryInfo purchase : purchaseHistoryList) {

            List<ProductConfig> productList = purchase.getProductList();
            for (ProductConfig product : productList) {
                // Uses the purchase token as the second field where the other summaries use the
                // order id.
                show.append(String.format(Locale.getDefault(),"%s:%s\n",
                        product.getCode(),
                        purchase.getPurchaseToken()
                ));
            }
        }




        if(!show.toString().isEmpty())log(show.toString());

    }
}
