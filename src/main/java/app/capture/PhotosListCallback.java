/*
 * API callback that receives a list and either passes it to a Function1 or stores it in the groups
 * field of the PhotosDetailsFragment.
 */
package app.capture;

import callback.ApiCallback;
import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PhotosListCallback extends ApiCallback {
    public final PhotosDetailsFragment fragment;
    public final Function1 callback;

    public PhotosListCallback(PhotosDetailsFragment photosDetailsFragment) {
        super();
        this.fragment = photosDetailsFragment;
        this.callback = null;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        Function1 function1 = this.callback;
        // The only constructor sets callback to null, so on success the list goes to
        // fragment.groups.
        if (function1 != null) {
            function1.invoke(list);
        } else {
            this.fragment.groups = list;
        }
    }
}
