// Stand-in for BillingEasy's EasyCallBack (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.listener;

import com.tjhello.lib.billing.base.info.BillingEasyResult;

/** The answer to one billing call. */
public interface EasyCallBack<T> {
    void callback(BillingEasyResult result, T t);
}
