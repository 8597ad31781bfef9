/*
 * Carries a purchase from BillingHandler into the asynchronous consume or acknowledge completion.
 * When the completion arrives, it forwards the library's result together with that stored purchase
 * to the handler's listener at that moment.
 */
package billing;

import com.brilaria.wanpu.fragment.my.PurchaseCallback;
import com.tjhello.lib.billing.base.info.BillingEasyResult;
import com.tjhello.lib.billing.base.info.PurchaseInfo;
import com.tjhello.lib.billing.base.listener.EasyCallBack;

public final class ConsumeAckCallback implements EasyCallBack {

    // 0 for a consume result, 1 for an acknowledge result; both are handled alike
    public final int mode;

    public final PurchaseInfo.GoogleBillingPurchase purchase;

    public final BillingHandler handler;

    public ConsumeAckCallback(BillingHandler handler, PurchaseInfo.GoogleBillingPurchase purchase, int mode) {
        this.mode = mode;
        this.handler=handler;
        this.purchase = purchase;
    }

    @Override
    public final void callback(BillingEasyResult result, Object object) {
        String msg= (String) object;
        // The listener is read at completion time, not at construction; when it is null the
        // outcome is dropped.
        PurchaseCallback listener=handler.resultListener;
        if(listener!=null)listener.callback(result,purchase);

    }

}
