/*
 * Binds a sticky-section list of posted entries with a date header for each section. Header text
 * is split on "-" into the year, month and day views of a FabuSectionHeaderView. Each item row
 * gets a title, images from a comma-separated "img" string, and three counts. Item rows are
 * inflated from view_my_fabu_list_view_item, headers are built as FabuSectionHeaderView, and
 * loading rows as QDLoadingItemView.
 */
package com.brilaria.wanpu.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.ImageLoader;

import com.brilaria.wanpu.fragment.my.MyFabuListFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.FabuSectionHeaderView;
import com.brilaria.wanpu.view.QDLoadingItemView;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

import util.StringUtils;

public class MyFabuListAdapter extends ClickableSectionAdapter<SectionHeader, SectionItem> {

    private MyFabuListFragment.ListType listType = MyFabuListFragment.ListType.FABU;


    public MyFabuListAdapter(boolean groupByDay, MyFabuListFragment.ListType listType) {
        super(true);
        this.listType = listType;
    }

    public MyFabuListAdapter(){
        this.listType = MyFabuListFragment.ListType.FABU;
    }

    @Override
    public final void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection section) {
        FabuSectionHeaderView headerView = (FabuSectionHeaderView) holder.itemView;
        SectionHeader header = (SectionHeader) section.getHeader();
        // 标题按 "-" 分成三段显示
        String[] parts = header.getText().split("-");
        // Header text with any other number of parts leaves the three views untouched, so a
        // recycled header keeps its earlier text.
        if (parts.length == 3) {
            headerView.yearView.setText(parts[0]);
            // The month gets a leading "/", so that "a-b-c" shows as "a", "/b" and "c".
            headerView.monthView.setText("/" + parts[1]);
            headerView.dayView.setText(parts[2]);
        }
    }

    @Override
    public final void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int adapterPosition, QMUISection section, int itemIndex) {
        // Any exception while binding, such as a missing view or a count that is not a number, is
        // printed, and the row keeps whatever was set before the failure.
        try {
            SectionItem item = (SectionItem) section.getItemAt(itemIndex);
            LinearLayout linearLayout=(LinearLayout)holder.itemView;
            TextView itemTitle=linearLayout.findViewById(R.id.content);
            itemTitle.setText(StringUtils.toText(item.get("title")));

            LinearLayout imageList=linearLayout.findViewById(R.id.image_list);
            String img = StringUtils.toText(item.get("img"));
            String[] imgs = img.split(",");
            // The list is hidden and every image is cleared before loading, so a recycled row
            // never shows the images of its previous item.
            imageList.setVisibility(View.GONE);
            for (int i = 0; i < imageList.getChildCount(); i++) {
                ImageView iv = (ImageView) imageList.getChildAt(i);
                iv.setImageDrawable(null);
            }
            // An empty "img" still splits into one empty entry, so the list stays hidden for it.
            if (imgs.length > 0 && !imgs[0].isEmpty()) {
                imageList.setVisibility(View.VISIBLE);
                // Entry i of the split string is loaded into child view i of the image list, in
                // order.
                for (int i = 0; i < imgs.length; i++) {
                    String file = imgs[i];
                    ImageView iv = (ImageView) imageList.getChildAt(i);
                    ImageLoader.loadWithCallback(file, iv, null);
                }
            }


            TextView dz=linearLayout.findViewById(R.id.comm_dz);
            // Each count is parsed as a double and truncated to an int, so "12.0" shows as "12"
            // and "3.9" shows as "3".
            dz.setText((int)Double.parseDouble(StringUtils.asString(item.get("gives")))+"");

            TextView pl=linearLayout.findViewById(R.id.comm_pl);
            pl.setText((int)Double.parseDouble(StringUtils.asString(item.get("comments")))+"");

            TextView heal=linearLayout.findViewById(R.id.comm_heal);
            heal.setText((int)Double.parseDouble(StringUtils.asString(item.get("favs")))+"");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @NonNull
    @Override
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_my_fabu_list_view_item, parent, false);
        return new QMUIStickySectionAdapter.ViewHolder(view);
    }

    @NonNull
    @Override
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(new FabuSectionHeaderView(parent.getContext()));
    }

    @NonNull
    @Override
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }
}
