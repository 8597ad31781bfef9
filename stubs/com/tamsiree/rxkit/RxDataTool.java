// Stand-in for RxTool's RxDataTool (RxTool is not served): only the members this app calls.
package com.tamsiree.rxkit;

public final class RxDataTool {
    private RxDataTool() {
    }

    /**
     * Masks the middle four digits of an 11-digit mobile number: "13812345678" gives
     * "138****5678". Anything else gives otherText.
     */
    public static String hideMobilePhone4(String mobile, String otherText) {
        if (mobile == null || mobile.length() != 11) {
            return otherText;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
