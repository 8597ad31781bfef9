/*
 * Adapter for a list of users, shown as a fans list or as a followed list depending on listType.
 * Each row gets a nickname, with an anonymous fallback, and an avatar loaded from the "image"
 * field. Section headers are empty Views, and loading rows use QDLoadingItemView.
 */
package com.brilaria.wanpu.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilaria.wanpu.fragment.my.FansListFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.QDLoadingItemView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

import app.core.ImageLoader;
import util.StringUtils;

public class FansListAdapter extends ClickableSectionAdapter<SectionHeader, SectionItem> {


    /**
     * The default is FANS, so the no-argument constructor gives a fans list.
     */
    public FansListFragment.ListType listType = FansListFragment.ListType.FANS;

    public FansListAdapter() {
    }

    public FansListAdapter(FansListFragment.ListType listType) {
        super(true);
        this.listType = listType;
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_fans_list_view_item, parent, false));
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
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
        View sn = holder.itemView;
        // In FANS mode the tv_gz view is hidden. Nothing here makes it visible again, so the
        // result depends on listType staying fixed while rows are reused.
        if (listType == FansListFragment.ListType.FANS) {
            sn.findViewById(R.id.tv_gz).setVisibility(View.GONE);
        }

        SectionItem item = (SectionItem) section.getItemAt(position);
        QMUIRadiusImageView2 event_image = sn.findViewById(R.id.event_image);
        TextView media_text_title = sn.findViewById(R.id.media_text_title);
        // A missing nickname falls back to the 匿名用户 string resource.
        media_text_title.setText(StringUtils.toTextOrDefault(item.get("nickname"), StringUtils.getString(R.string.匿名用户)));
        // The avatar URL comes from the "image" key, not "headImg" as in the community adapters.
        ImageLoader.loadWithCallback(StringUtils.toText(item.get("image")), event_image, null);
    }
}
