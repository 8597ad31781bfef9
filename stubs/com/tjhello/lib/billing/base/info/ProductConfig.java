// Stand-in for BillingEasy's ProductConfig (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.info;

/** A product the app sells: its store code and type ("subs" for a subscription). */
public class ProductConfig {
    private String code;
    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** A subscription is kept, not consumed. */
    public boolean canConsume() {
        return !"subs".equals(type);
    }
}
