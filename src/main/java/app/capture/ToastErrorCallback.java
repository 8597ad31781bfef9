/*
 * API callback that ignores successful results. On error it runs the base handling and then shows
 * the exception message as a warning toast. A null exception skips the toast.
 */
package app.capture;

import callback.ApiCallback;
import com.tamsiree.rxkit.view.RxToast;
import com.zhouyou.http.exception.ApiException;

public final class ToastErrorCallback extends ApiCallback<Object> {
    @Override
    public final void onError(ApiException apiException) {
        super.onError(apiException);
        if (apiException != null) {
            RxToast.warningNotIcon(apiException.getMessage());
        }
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
