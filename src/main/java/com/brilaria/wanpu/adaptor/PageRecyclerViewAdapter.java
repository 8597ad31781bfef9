/*
 * Supplies ViewPager2 pages from a list of BaseFragment instances held in pages. setPages replaces
 * the contents of that list. createFragment returns the stored instance at the given position, and
 * getItemCount is the list size.
 */
package com.brilaria.wanpu.adaptor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brilaria.wanpu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PageRecyclerViewAdapter extends FragmentStateAdapter {

    public ArrayList<BaseFragment> pages;
    public PageRecyclerViewAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        if (pages == null) {
            pages = new ArrayList<>();
        }
    }

    /**
     * Clears and refills the same list instance in place. It does not notify the adapter of the
     * change.
     */
    public final void setPages(List<? extends BaseFragment> pages) {
        this.pages.clear();
        this.pages.addAll(pages);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return pages.get(position);
    }


    @Override
    public final int getItemCount() {
        return pages.size();
    }
}
