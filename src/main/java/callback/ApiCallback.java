package callback;

import com.tamsiree.rxkit.view.RxToast;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import app.core.TipDialogHelper;

/**
 * The answer to one request (http.HttpRequest), on the main thread: onSuccess gets the "data" of
 * the server's answer as T, onError the failure.
 */
public abstract class ApiCallback<T> {

    /** Set by the request it is passed to: a silent request shows no error toast. */
    public boolean silent;

    public abstract void onSuccess(T t);

    /** Closes the loading tip and shows the message, unless the request is silent. */
    public void onError(ApiException e) {
        TipDialogHelper.dismissTip();
        if (!silent) RxToast.warningNotIcon(e.getMessage());
    }

    /**
     * T as the subclass gives it (Object for a type variable), or null for a subclass of the raw
     * ApiCallback.
     */
    public Type getType() {
        Class<?> type = getClass();
        while (type.getSuperclass() != ApiCallback.class) type = type.getSuperclass();
        if (!(type.getGenericSuperclass() instanceof ParameterizedType)) return null;
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        return argument instanceof TypeVariable ? Object.class : argument;
    }
}
