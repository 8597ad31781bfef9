package com.brilaria.wanpu.fragment.home;

import java.util.ArrayList;

/**
 * Tab list: the community tab, the media tab, the remote tab, the events tab, the mall tab and the My tab, in page order.
 */
public final class HomeTabList extends ArrayList<Object> {
  public HomeTabList() {
    add(new CommunityTabInfo());
    add(new MediaTabInfo());
    add(new RemoteTabInfo());
    add(new EventTabInfo());
    add(new MallTabInfo());
    add(new MyTabInfo());
  }
}
