/*
 * A LinearLayoutManager whose default child layout params are match-parent width and wrap-content
 * height (-1 and -2), so rows created without params fill the list's width.
 */
package com.brilaria.wanpu.fragment.community;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FullWidthLinearLayoutManager extends LinearLayoutManager {
   public FullWidthLinearLayoutManager(Context context) {
      super(context);
   }

   @Override
   public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
      return new RecyclerView.LayoutParams(-1, -2);
   }
}
