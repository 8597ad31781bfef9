/*
 * Handles taps, child-button taps and paging for the community section list owned by a
 * HomeCommunityController. Tapping an item opens a CommunityDetailFragment for that item. Tapping
 * a child button posts an action for the item to /prod-api/contact/detailadd and passes the reply
 * to a LikeCallback. loadMore asks /prod-api/contact/contactlist for the next page, stores the
 * result on the controller as cachedList and hands its items to the controller's communityAdapter.
 * Each page number comes from the cachedList written by the previous successful load.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import com.brilaria.wanpu.fragment.community.CommunityDetailFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

import java.util.HashMap;

import app.core.GsonHolder;
import app.event.LikeCallback;
import callback.ApiCallback;
import http.HttpRequest;
import request.ApiRequest;
import util.StringUtils;

public final class CommunityStickyAdapterListener implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {
  /**
   * The owner: loadMore reads and writes its cachedList, reads etSearch and calls
   * communityAdapter, and item taps open pages through it.
   */
  public final HomeCommunityController controller;

  @Override
  public final void onItemClick(QMUIStickySectionAdapter.ViewHolder viewHolder, QMUISection<SectionHeader, SectionItem> section, int position) {
    CommunityDetailFragment communityDetailFragment = new CommunityDetailFragment();
    // The detail page is given the tapped item object itself before the controller opens it.
    communityDetailFragment.detail = section.getItemAt(position);
    controller.openFragment(communityDetailFragment);
  }

  @Override
  public final void onItemChildClick(View view, QMUISection section, int position) {
    // counterKey is the item key holding the counter, actionType the action type sent to the server
    String counterKey = "";
    String actionType = "0";
    // comm_dz maps to type 1 with counter key gives, and comm_heal to type 2 with favs. comm_jb
    // maps to type 3 and leaves the counter key unset. Any other view keeps type 0.
    if (R.id.comm_dz == view.getId()) {
      counterKey = "gives";
      actionType = "1";
    } else if (R.id.comm_heal == view.getId()) {
      counterKey = "favs";
      actionType = "2";
    } else if (R.id.comm_jb == view.getId()) {
      actionType = "3";
    }
    SectionItem sectionItem = (SectionItem) section.getItemAt(position);
    HashMap hashMap = new HashMap<>();
    // contactId is the item's id converted with StringUtils.asString, and the map becomes the JSON
    // body through GsonHolder.toJson.
    hashMap.put("contactId", StringUtils.asString(sectionItem.get("id")));
    hashMap.put("type", actionType);
    int parseInt = Integer.parseInt(StringUtils.asString(sectionItem.get(counterKey)));
    ApiRequest apiRequest = new ApiRequest("/prod-api/contact/detailadd");
    apiRequest.withAuth = true;
    apiRequest.jsonBody = GsonHolder.toJson(hashMap);
    // The reply goes to a LikeCallback built from this listener, the item and its list position.
    apiRequest.execute(new LikeCallback(this, sectionItem, position));
  }

  @Override
  public final void onItemLongClick(QMUISection section, int position) {
  }

  @Override
  public final void loadMore(QMUISection<SectionHeader, SectionItem> section, boolean refresh) {
    HashMap<String, String> hashMap = new HashMap<>();
    StringBuilder stringBuilder = new StringBuilder();
    PageableList pageableList = controller.cachedList;
    // The conditional binds looser than the addition, so a cached page 2 requests page 3, and no
    // cache requests page 0. The refresh flag does not change the page requested and is only
    // passed on to finishLoadMore.
    hashMap.put("pageNum", stringBuilder.append(pageableList == null ? 0 : pageableList.getPageNum().intValue() + 1).append("").toString());
    // Every request asks for 10 rows with refined=1. title is sent only when the search box holds
    // text, so an empty box lists without a title filter.
    hashMap.put("pageSize", "10");
    hashMap.put("refined", "1");
    if (controller.etSearch.getText().toString().length() > 0) {
      hashMap.put("title", controller.etSearch.getText().toString());
    }

    HttpRequest httpRequest = new HttpRequest("/prod-api/contact/contactlist");
    httpRequest.withAuth = true;
    httpRequest.params.put(hashMap);
    // Only onSuccess is overridden. The result is cast to PageableList and stored, then its items,
    // the refresh flag and isMore go to finishLoadMore.
    httpRequest.execute(new ApiCallback() {
      @Override
      public final void onSuccess(Object obj) {
        PageableList pageableList = (PageableList) obj;
        controller.cachedList = pageableList;
        controller.communityAdapter.finishLoadMore(section, pageableList.getItemList(), refresh, pageableList.isMore());
      }
    });
  }

  public CommunityStickyAdapterListener(HomeCommunityController homeCommunityController) {
    this.controller = homeCommunityController;
  }
}
