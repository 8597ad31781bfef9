/*
 * Finishes a request for one photo item. On success it opens a read-only PhotosDetailsFragment
 * over the HomeFragment; on failure it shows the message. Both paths close the tip dialog first.
 */
package app.event;

import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;
import com.brilaria.wanpu.model.SectionItem;
import com.tamsiree.rxkit.view.RxToast;
import com.zhouyou.http.exception.ApiException;

import callback.ApiCallback;
import app.core.TipDialogHelper;

import java.util.Map;

public final class PhotoOpenCallback extends ApiCallback<Object> {

    public final HomeFragment fragment;

    public PhotoOpenCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException e) {
        TipDialogHelper.dismissTip();
        if (e != null) {
            RxToast.warningNotIcon(e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object items) {
        TipDialogHelper.dismissTip();
        PhotosDetailsFragment detailsFragment = new PhotosDetailsFragment();
        detailsFragment.readOnly = true;
        SectionItem sectionItem = new SectionItem();
        // The response must be a Map, or the cast throws. Its entries are copied into a new
        // SectionItem, so the details page gets its own item object.
        sectionItem.putAll((Map) items);
        detailsFragment.sectionItem = sectionItem;
        fragment.startFragment(detailsFragment);
    }
}
