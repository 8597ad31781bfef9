/*
 * Handles user actions on the sectioned list of one CommunityListFragment. Taps on a row's child
 * views post a like, follow or report action for that item, and ContactDetailCallback merges the
 * reply into the item. A row tap opens a detail page with the item. loadMore fetches the next page
 * using the fragment's pageableList, tabIndex and commSearch tag. pageableList is shared state:
 * each successful load replaces it, and the next call derives its page number from it.
 */
package com.brilaria.wanpu.fragment.community;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import callback.ApiCallback;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;
import util.StringUtils;
import app.core.GsonHolder;
import app.core.PrefsCache;
import request.ApiRequest;
import http.HttpRequest;

import java.util.HashMap;

public final class CommunitySectionCallback implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {
   public final CommunityListFragment fragment;

   public CommunitySectionCallback(CommunityListFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Maps the tapped child view to an action code: the like view gives "1", the follow view "2",
    * the report view "3", and the comment view or any other view "0".
    */
   @Override
   public final void onItemChildClick(View view, QMUISection section, int position) {
      int id = view.getId();
      String field = "";
      String type;
      if (R.id.comm_dz == id) {
         StringUtils.getString(R.string.点赞);
         type = "1";
         field = "gives";
      } else if (R.id.comm_pl != view.getId()) {
         if (R.id.comm_heal == view.getId()) {
            StringUtils.getString(R.string.关注);
            type = "2";
            field = "favs";
         } else if (R.id.comm_jb == view.getId()) {
            StringUtils.getString(R.string.举报);
            type = "3";
         } else {
            type = "0";
         }
      } else {
         type = "0";
      }

      // The body carries the item's id as contactId plus the action code, and the reply is applied
      // to this same item and row position by ContactDetailCallback.
      SectionItem item = (SectionItem)section.getItemAt(position);
      HashMap map = new HashMap();
      map.put("contactId", StringUtils.asString(item.get("id")));
      map.put("type", type);
      Integer.parseInt(StringUtils.asString(item.get(field)));
      ApiRequest request = new ApiRequest("/prod-api/contact/detailadd");
      request.withAuth = true;
      request.jsonBody = GsonHolder.toJson(map);
      request.execute(new ContactDetailCallback(this, item, position));
   }

   @Override
   public final void onItemLongClick(QMUISection section, int position) {
      // A long press only shows a short toast with the row position; 0 is Toast.LENGTH_SHORT.
      Context context = this.fragment.getContext();
      StringBuilder builder = new StringBuilder();
      builder.append("long click item ");
      builder.append(position);
      Toast.makeText(context, builder.toString(), 0).show();
   }

   @Override
   public final void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, QMUISection<SectionHeader, SectionItem> section, int position) {
      // The detail page receives the tapped item object itself, so changes made to it there affect
      // the list's item.
      CommunityDetailFragment detailFragment = new CommunityDetailFragment();
      detailFragment.detail = section.getItemAt(position);
      this.fragment.startFragment(detailFragment);
   }

   @Override
   public final void loadMore(final QMUISection<SectionHeader, SectionItem> section, final boolean loadBefore) {
      HashMap map = new HashMap();
      StringBuilder builder = new StringBuilder();
      PageableList list = this.fragment.pageableList;
      // Next page number: 0 when nothing has been loaded yet, otherwise the last loaded page plus
      // one. For example, after page 2 loads, the next call sends "3". The page size is fixed at
      // 10.
      int pageNum = 0;
      if (list != null) {
         pageNum = 1 + list.getPageNum();
      }

      builder.append(pageNum);
      builder.append("");
      map.put("pageNum", builder.toString());
      map.put("pageSize", "10");
      String value;
      String key;
      // Tab 2 filters by the cached member's id, sent as fansId. Tabs 0 and 1 send the tab index
      // itself as refined, for example "1".
      if (this.fragment.tabIndex == 2) {
         value = StringUtils.asString(PrefsCache.getUserInfoPrefs().getMember().get("id"));
         key = "fansId";
      } else {
         builder = new StringBuilder();
         builder.append(this.fragment.tabIndex);
         builder.append("");
         value = builder.toString();
         key = "refined";
      }

      map.put(key, value);
      builder = new StringBuilder();
      // The sort key comes from the search view's tag, and appending through StringBuilder turns a
      // null tag into the text "null".
      builder.append(this.fragment.commSearch.getTag());
      builder.append("");
      map.put("orderBys", builder.toString());
      HttpRequest request = new HttpRequest("/prod-api/contact/contactlist");
      request.withAuth = true;
      request.params.put(map);
      request.execute(new ApiCallback<PageableList>() {
         @Override
         public void onSuccess(PageableList result) {
            CommunityListFragment listFragment = CommunitySectionCallback.this.fragment;
            // The result is saved first, so the next loadMore starts from this page's number.
            listFragment.pageableList = result;
            listFragment.adapter.finishLoadMore(section, result.getItemList(), loadBefore, result.isMore());
            // A page number of 0 is the first page, so the list scrolls back to the top.
            if (result.getPageNum() == 0) {
               CommunitySectionCallback.this.fragment.mSectionLayout.getRecyclerView().scrollToPosition(0);
            }

         }
      });
   }
}
