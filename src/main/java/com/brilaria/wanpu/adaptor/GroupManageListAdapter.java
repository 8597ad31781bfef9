/*
 * Adapter for a flat list of groups. Each row shows only the item's "name" in an inflated layout.
 * Headers are empty Views, and loading rows use QDLoadingItemView.
 */
package com.brilaria.wanpu.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.QDLoadingItemView;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

public class GroupManageListAdapter extends ClickableSectionAdapter<SectionHeader, SectionItem> {

    public GroupManageListAdapter() {}

    public GroupManageListAdapter(boolean removeSectionTitleIfOnlyOneSection) {
        super(true);
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_media_my_group_manage_view_item, parent, false));

    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        // The header is a bare View, so onBindSectionHeader has nothing to bind.
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    public final void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection section) {
    }

    @Override
    public final void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int adapterPosition, QMUISection section, int position) {
        TextView mediaTextView = holder.itemView.findViewById(R.id.media_text_title);
        // The string concatenation turns a missing name into the text "null" instead of throwing.
        mediaTextView.setText("" + ((SectionItem) section.getItemAt(position)).get("name"));
    }
}
