/*
 * Shows the unread-message total on the given badge TextView when it is above zero and hides the
 * badge otherwise.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import android.widget.TextView;

import util.StringUtils;

import callback.ApiCallback;

public final class MessageCountCallback extends ApiCallback<Object> {

    public final TextView messageCountView;

    public MessageCountCallback(TextView messageCountView) {
        this.messageCountView = messageCountView;
    }

    @Override
    public final void onSuccess(Object data) {
        String msgCount = StringUtils.asString(data);
        // parseInt requires a numeric total. For example, "3" shows the badge with 3, while "0" or
        // a negative value hides it.
        if (Integer.parseInt(msgCount) > 0) {
            messageCountView.setVisibility(View.VISIBLE);
            messageCountView.setText(msgCount);
        } else {
            messageCountView.setVisibility(View.GONE);
        }
    }
}
