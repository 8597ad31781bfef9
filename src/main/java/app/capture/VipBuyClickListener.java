/*
 * Click listener that starts a new VipBuyFragment from the CaptureFragment and then closes the
 * RxDialog with hide() and dismiss(). The fragment is started before the dialog closes.
 */
package app.capture;

import android.view.View;

import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.brilaria.wanpu.fragment.my.VipBuyFragment;
import com.tamsiree.rxui.view.dialog.RxDialog;

public final class VipBuyClickListener implements View.OnClickListener {
    public final CaptureFragment fragment;
    public final RxDialog dialog;

    public VipBuyClickListener(CaptureFragment captureFragment, RxDialog rxDialog) {
        this.fragment = captureFragment;
        this.dialog = rxDialog;
    }

    @Override
    public final void onClick(View view) {
        VipBuyFragment vipBuyFragment = new VipBuyFragment();
        this.fragment.startFragment(vipBuyFragment);
        RxDialog rxDialog = this.dialog;
        rxDialog.hide();
        rxDialog.dismiss();
    }
}
