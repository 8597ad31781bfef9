/*
 * Builds a fixed, ordered list of page objects, and which constructor is called decides what the
 * list holds. Because it is a raw ArrayList, callers must cast the elements they take out.
 */
package com.brilaria.wanpu.fragment.community;

import com.brilaria.wanpu.fragment.event.CreateStep1Controller;
import com.brilaria.wanpu.fragment.event.CreateStep2Controller;
import com.brilaria.wanpu.fragment.event.CreateStep3Controller;
import com.brilaria.wanpu.fragment.event.CreateStep4Controller;
import com.brilaria.wanpu.fragment.event.EventCreateFragment;
import com.brilaria.wanpu.fragment.my.MusicListFragment;
import com.brilaria.wanpu.fragment.my.MyMusicFragment;
import com.brilaria.wanpu.utils.UploadUtils;

import java.util.ArrayList;

public final class CommunityFragmentList extends ArrayList {

   /**
    * Three community list pages, in order, built with indexes 0, 1 and 2.
    */
   public CommunityFragmentList() {
      this.add(new CommunityListFragment(0));
      this.add(new CommunityListFragment(1));
      this.add(new CommunityListFragment(2));
   }

   /**
    * Four event-creation steps, in order. Every step takes the fragment's context, step 3 also
    * gets the fragment and the upload helper, and step 4 gets the fragment.
    */
   public CommunityFragmentList(EventCreateFragment fragment, UploadUtils utils) {
      this.add(new CreateStep1Controller(fragment.getContext()));
      this.add(new CreateStep2Controller(fragment.getContext()));
      this.add(new CreateStep3Controller(fragment.getContext(), fragment, utils));
      this.add(new CreateStep4Controller(fragment.getContext(), fragment));
   }

   /**
    * Two music list pages with indexes 0 and 1, both given the fragment's initialized value as it
    * stands at construction.
    */
   public CommunityFragmentList(MyMusicFragment fragment) {
      this.add(new MusicListFragment(0, fragment.initialized));
      this.add(new MusicListFragment(1, fragment.initialized));
   }
}
