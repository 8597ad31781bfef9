/*
 * Builds the ordered list of page fragments for a pager-style container; which constructor is used
 * decides the list's content.
 */
package app.event;

import com.brilaria.wanpu.fragment.home.ContentPage;
import com.brilaria.wanpu.fragment.home.EventListFragment;
import com.brilaria.wanpu.fragment.home.GridListViewFragment;

import java.util.ArrayList;

public final class FragmentList extends ArrayList {

    /**
     * Three pages, in order: the NOW grid at 0, the MY grid at 1, and the given event list at 2.
     */
    public FragmentList(EventListFragment grid) {
        add(new GridListViewFragment(ContentPage.NOW));
        add(new GridListViewFragment(ContentPage.MY));
        add(grid);
    }

    /**
     * Four event list pages, built with -1, 0, 1 and 2 in that order.
     */
    public FragmentList() {
        add(new EventListFragment(-1));
        add(new EventListFragment(0));
        add(new EventListFragment(1));
        add(new EventListFragment(2));
    }
}
