/*
 * Finishes a delete request: both outcomes first close the tip dialog, then a failure shows its
 * message and a success shows the localized deleted text.
 */
package app.event;

import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import callback.ApiCallback;
import app.core.TipDialogHelper;
import util.StringUtils;

public final class DeleteCallback extends ApiCallback<Object> {

    @Override
    public void onError(ApiException e) {
        TipDialogHelper.dismissTip();
        // A null exception only closes the tip and shows no toast.
        if(e!=null){
            RxToast.warningNotIcon(e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object items) {
        TipDialogHelper.dismissTip();
        RxToast.successNotIcon(StringUtils.getString(R.string.删除成功));
    }
}
