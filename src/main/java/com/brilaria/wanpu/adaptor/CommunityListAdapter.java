/*
 * Adapter for the community feed. Each post row shows an avatar, author, time, title, up to three
 * thumbnails, a pinned badge and counters for likes, comments and favourites. Binding reads fields
 * from a SectionItem map and resets the badge and thumbnail views first, because rows are reused.
 * Section headers are empty Views. Every step of binding runs inside one try block.
 */
package com.brilaria.wanpu.adaptor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.QDLoadingItemView;
import com.qmuiteam.photo.data.QMUIPhotoTransitionInfo;
import com.qmuiteam.photo.glide.QMUIGlidePhotoProvider;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

import java.util.ArrayList;

import app.core.Geometry;
import app.core.ImageLoader;
import util.StringUtils;

public class CommunityListAdapter extends ClickableSectionAdapter<SectionHeader, SectionItem> {

    public CommunityListAdapter() {}

    public CommunityListAdapter(boolean removeSectionTitleIfOnlyOneSection) {
        super(true);
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_community_list_view_item, parent, false));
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

        // Any exception in binding, such as a failed cast or a missing view, is printed and stops
        // the bind. Whatever comes after that point keeps the values from the row's earlier bind.
        try {
            SectionItem item = (SectionItem) section.getItemAt(position);
            // The row layout's root must be a LinearLayout for this cast to succeed.
            LinearLayout item_box = (LinearLayout) holder.itemView;
            QMUIRadiusImageView2 event_image = item_box.findViewById(R.id.event_image);
            ImageLoader.loadWithCallback(StringUtils.toText(item.get("headImg")),event_image, null);

            TextView user_name = item_box.findViewById(R.id.user_name);
            TextView create_time = item_box.findViewById(R.id.create_time);
            TextView content = item_box.findViewById(R.id.content);
            LinearLayout image_list = item_box.findViewById(R.id.image_list);

            user_name.setText(StringUtils.toTextOrDefault(item.get("nickname"), StringUtils.getString(R.string.匿名用户)));
            create_time.setText(StringUtils.toText(item.get("createTime")));
            content.setText(StringUtils.toText(item.get("title")));

            // "img" holds a comma-separated list of URLs. Empty text splits into a single empty
            // string, which the check below treats as no images.
            String[] imgs = StringUtils.toText(item.get("img")).split(",");
            TextView top = item_box.findViewById(R.id.comm_top);
            // The pinned badge shows only when "istop" reads exactly "1".
            if (StringUtils.asString(item.get("istop")).equals("1")){
                top.setVisibility(View.VISIBLE);
            } else {
                top.setVisibility(View.GONE);
            }
            // The image strip is hidden and every child cleared before any reload. A post without
            // images then shows no leftover pictures from a reused row.
            image_list.setVisibility(View.GONE);
            for (int i = 0; i < image_list.getChildCount(); i++) {
                ((ImageView)image_list.getChildAt(i)).setImageDrawable(null);
            }
            if (imgs.length > 0 && !imgs[0].isEmpty()) {
                ArrayList<QMUIPhotoTransitionInfo> listphotoList = new ArrayList<>();
                image_list.setVisibility(View.VISIBLE);
                // At most three URLs are loaded, each into the child at the same index. For
                // "a,b,c,d", only a, b and c are shown. image_list must hold at least as many
                // ImageView children as images shown.
                for (int i = 0; i < imgs.length && i < 3; i++) {
                    ImageLoader.loadWithCallback(imgs[i], (ImageView)image_list.getChildAt(i), null);
                    Context context;
                    // Screen width is taken as a float, so the ratio keeps its fraction.
                    QMUIGlidePhotoProvider provider = new QMUIGlidePhotoProvider(Uri.parse(imgs[i]), (float) Geometry.getScreenWidth(QDApplication.getContext())
                            / ((context = QDApplication.getContext()) == null ? 0 : context.getResources().getDisplayMetrics().heightPixels));
                    // Each thumbnail gets a photo provider built from its URI and the screen-width
                    // to screen-height ratio, and it is wrapped for the photo viewer.
                    QMUIPhotoTransitionInfo photoTransitionInfo = new QMUIPhotoTransitionInfo(provider);
                    listphotoList.add(photoTransitionInfo);
                    image_list.getChildAt(i).setOnClickListener(view -> {

                    });
                }
            }

            TextView comm_dz = item_box.findViewById(R.id.comm_dz);
            // The three counters show the raw "gives", "comments" and "favs" values as text.
            comm_dz.setText(StringUtils.asString(item.get("gives")));
            TextView comm_pl = item_box.findViewById(R.id.comm_pl);
            comm_pl.setText(StringUtils.asString(item.get("comments")));
            TextView comm_heal = item_box.findViewById(R.id.comm_heal);
            comm_heal.setText(StringUtils.asString(item.get("favs")));

            // An icon is tinted red only when its count text equals "1". For example, gives "1"
            // gives a red icon and gives "2" a gray one.
            comm_dz.setCompoundDrawableTintList("1".equals(StringUtils.asString(item.get("gives"))) ? ColorStateList.valueOf(Color.RED) : ColorStateList.valueOf(Color.GRAY));
            comm_heal.setCompoundDrawableTintList("1".equals(StringUtils.asString(item.get("favs"))) ? ColorStateList.valueOf(Color.RED) : ColorStateList.valueOf(Color.GRAY));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
