package com.brilaria.wanpu.fragment.home;

import java.util.ArrayList;

/**
 * Tab list with a single entry, the remote tab.
 */
public final class RemoteTabList extends ArrayList<Object> {
  public RemoteTabList() {
    add(new RemoteTabInfo());
  }
}
