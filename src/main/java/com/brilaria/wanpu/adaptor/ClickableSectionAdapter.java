package com.brilaria.wanpu.adaptor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

/**
 * Base of the app's sticky section adapters. QMUI's own callback reports item clicks, long clicks
 * and load-more; the app's lists also react to clicks on the child views of a row whose ids are in
 * clickViewIds, and get the section of the row with every event.
 */
public abstract class ClickableSectionAdapter<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>>
        extends QMUIDefaultStickySectionAdapter<H, T> {

    /**
     * The list events the app handles. position is the adapter position, as QMUI passes it.
     */
    public interface Callback<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>> {
        void onItemChildClick(View view, QMUISection<H, T> section, int position);

        void onItemLongClick(QMUISection<H, T> section, int position);

        void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, QMUISection<H, T> section, int position);

        void loadMore(QMUISection<H, T> section, boolean loadBefore);
    }

    /**
     * Ids of the child views in a section item whose clicks go to onItemChildClick.
     */
    public int[] clickViewIds;
    private Callback<H, T> callback;

    public ClickableSectionAdapter() {
    }

    public ClickableSectionAdapter(boolean removeSectionTitleIfOnlyOneSection) {
        super(removeSectionTitleIfOnlyOneSection);
    }

    public void setCallback(Callback<H, T> callback) {
        this.callback = callback;
        setCallback(new QMUIStickySectionAdapter.Callback<H, T>() {
            @Override
            public void loadMore(QMUISection<H, T> section, boolean loadBefore) {
                callback.loadMore(section, loadBefore);
            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                callback.onItemClick(holder, getSection(position), position);
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                callback.onItemLongClick(getSection(position), position);
                return true;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull QMUIStickySectionAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (clickViewIds == null || holder.getItemViewType() != ITEM_TYPE_SECTION_ITEM) {
            return;
        }
        for (int id : clickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(view -> {
                    int position = holder.getAdapterPosition();
                    if (callback != null && position != RecyclerView.NO_POSITION) {
                        callback.onItemChildClick(view, getSection(position), position);
                    }
                });
            }
        }
    }
}
