// Stand-in for BillingEasy's BillingEasyResult (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.info;

/** The outcome of one billing call: success, or a failure state with the store's code and message. */
public class BillingEasyResult {
    public enum State {
        SUCCESS,
        /** The buyer left the purchase without paying. */
        USER_CANCELED,
        /** The purchase token names nothing the buyer owns. */
        ERROR_NOT_OWNED
    }

    public final boolean isSuccess;
    public final State state;
    public final int responseCode;
    public final String responseMsg;

    public BillingEasyResult(State state, int responseCode, String responseMsg) {
        this.isSuccess = state == State.SUCCESS;
        this.state = state;
        this.responseCode = responseCode;
        this.responseMsg = responseMsg;
    }
}
