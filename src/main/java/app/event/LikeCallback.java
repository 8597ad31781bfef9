/*
 * Finishes a like request for one community item. A map response is merged into the item and that
 * one row is redrawn; a failure only shows its message.
 */
package app.event;

import com.brilaria.wanpu.fragment.home.CommunityStickyAdapterListener;
import com.brilaria.wanpu.model.SectionItem;
import com.tamsiree.rxkit.view.RxToast;
import com.zhouyou.http.exception.ApiException;

import java.util.Map;

import callback.ApiCallback;

public final class LikeCallback extends ApiCallback<Object> {

    public final CommunityStickyAdapterListener adapter;
    public final SectionItem item;
    public final int position;

    public LikeCallback(CommunityStickyAdapterListener adapter, SectionItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onError(ApiException e) {
        if(e!=null){
            RxToast.warningNotIcon(e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object items) {
        // A success payload that is not a Map changes nothing and redraws nothing.
        if(items instanceof Map){
            Map map = (Map) items;
            item.putAll(map);
            // Only the row at the position captured at construction is redrawn, through the
            // controller's communityAdapter.
            adapter.controller.communityAdapter.notifyItemChanged(position);
        }
    }
}
