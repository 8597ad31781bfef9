/*
 * Wires the four action views of ShareItemView to their handlers. Each view is looked up by id in
 * the inflated layout, kept in a field and given a debounced listener that calls the matching
 * click method.
 */
package com.brilaria.wanpu.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public class ShareItemView_ViewBinding implements Unbinder {
    public View mailView;
    public View msgView;
    public View qrcodeView;
    public View moreView;

    @UiThread
    public ShareItemView_ViewBinding(ShareItemView shareItemView, View view) {
        // findRequiredView throws if the id is absent, and the quoted text names the method that
        // needed the view.
        View view2 = Utils.findRequiredView(view, R.id.media_detail_mail, "method 'clickMail'");
        this.mailView = view2;
        view2.setOnClickListener(new MailClickListener(shareItemView));
        View view3 = Utils.findRequiredView(view, R.id.media_detail_msg, "method 'clickMsg'");
        this.msgView = view3;
        view3.setOnClickListener(new MsgClickListener(shareItemView));
        View view4 = Utils.findRequiredView(view, R.id.media_detail_qrcode, "method 'clickQrcode'");
        this.qrcodeView = view4;
        view4.setOnClickListener(new QrcodeClickListener(shareItemView));
        View view5 = Utils.findRequiredView(view, R.id.media_detail_more, "method 'clickMore'");
        this.moreView = view5;
        view5.setOnClickListener(new MoreClickListener(shareItemView));
    }

    public void unbind() {
    }
}
