/*
 * Sectioned adapter whose item rows depend on the ContentPage it was built with. EVENT pages
 * inflate an event card with a title, address and time, share code, picture and status badge.
 * Every other page uses a square, round-cornered image cell, laid out two per row, with a play
 * overlay for video URLs. Headers are MediaHeaderView instances showing the section title, plus an
 * edit control only for MY sections.
 */
package com.brilaria.wanpu.adaptor;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilaria.wanpu.fragment.home.ContentPage;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.MediaHeaderView;
import com.brilaria.wanpu.view.QDLoadingItemView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.core.ImageLoader;
import util.StringUtils;

/**
 * 分组列表, 可用于列表、九宫格视图显示一组
 */
public class GridSectionAdapter extends ClickableSectionAdapter<SectionHeader, SectionItem> {

    /**
     * The item layout is picked in onCreateSectionItemViewHolder and relied on again in
     * onBindSectionItem. Changing this field after holders exist would let a bind cast a holder to
     * the wrong layout.
     */
    public ContentPage contentPage;

    public GridSectionAdapter(ContentPage contentPage) {
        super(true);
        this.contentPage = contentPage;
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {


        if (ContentPage.EVENT == contentPage) {

            return new QMUIStickySectionAdapter.ViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.view_media_event_view_item, parent, false))
                    ;
        } else {
            // The cell side is half of the parent width after taking off 15dp and twice 7dp. For
            // example, 1080px at density 3 gives (1080 - 45 - 42) / 2 = 496 with integer division.
            int size = (parent.getWidth() - QMUIDisplayHelper.dp2px(parent.getContext(), 15) - QMUIDisplayHelper.dp2px(parent.getContext(), 7) * 2) / 2;
            QMUIRadiusImageView2 imageView = new QMUIRadiusImageView2(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setClickable(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.media_test);
            imageView.setCornerRadius(QMUIDisplayHelper.dp2px(parent.getContext(), 5));
            // Sets the mask colour for the selected state, since the image is clickable.
            imageView.setSelectedMaskColor(parent.getResources().getColor(R.color.qmui_config_color_gray_8));
            QMUIStickySectionAdapter.ViewHolder holder = new QMUIStickySectionAdapter.ViewHolder(imageView);
            return holder;
        }
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(new MediaHeaderView(parent.getContext()));
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    public final void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection section) {
        // This cast holds because onCreateSectionHeaderViewHolder always creates a
        // MediaHeaderView.
        MediaHeaderView nHeadView = (MediaHeaderView) holder.itemView;
        SectionHeader header = (SectionHeader) section.getHeader();
        nHeadView.titleView.setText(header.getText());
        // The edit control is driven by each header's own ContentPage, not by the adapter's
        // contentPage.
        nHeadView.editView.setVisibility(header.getContentPage() == ContentPage.MY ? View.VISIBLE: View.GONE);
    }

    @Override
    public final void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int adapterPosition, QMUISection section, int position) {

        if (ContentPage.EVENT == contentPage) {

            SectionItem item = (SectionItem) section.getItemAt(position);

            TextView title = holder.itemView.findViewById(R.id.media_event_text_title);
            title.setText(StringUtils.toText(item.get("name")));
            TextView addr = holder.itemView.findViewById(R.id.media_event_text_title_sub);
            addr.setText(StringUtils.toText(item.get("addr")) + "   " + StringUtils.toText(item.get("actTime")));
            TextView ids = holder.itemView.findViewById(R.id.media_event_text_id);
            // The label, ": " and actPwd are joined before toText is applied.
            ids.setText(StringUtils.toText(StringUtils.getString(R.string.分享码) + ": " + item.get("actPwd")));
            ImageLoader.loadWithCallback(StringUtils.toText(item.get("pic")), (QMUIRadiusImageView2) holder.itemView.findViewById(R.id.event_image), null);
            // "status" must be integer text, because Integer.parseInt throws on anything else.
            Integer status = Integer.parseInt(StringUtils.asString(item.get("status")));
            TextView status_text = holder.itemView.findViewById(R.id.media_event_text);
            // Status 0 and status 1 each get their own tint and string. Every other value,
            // negative ones included, gets the third style.
            if (status == 0) {
                status_text.getBackground().setTint(Color.parseColor("#00E1A9"));
                status_text.setText(StringUtils.getString(R.string.即将开始));
            } else if (status == 1) {
                status_text.getBackground().setTint(Color.parseColor("#396AF5"));
                status_text.setText(StringUtils.getString(R.string.进行中));
            } else {
                status_text.getBackground().setTint(Color.parseColor("#999999"));
                status_text.setText(StringUtils.getString(R.string.已结束));
            }

        } else {
            SectionItem item = (SectionItem) section.getItemAt(position);
            String url = StringUtils.toText(item.get("url"));
            QMUIRadiusImageView2 imageView = (QMUIRadiusImageView2) holder.itemView;
            ImageLoader.loadWithCallback(url, imageView, null);
            // A URL gets the video overlay when ".mp4" appears after its first character. For
            // "a/b.mp4", indexOf returns 3, so the overlay is added.
            if (url.indexOf(".mp4") > 0) {
                imageView.setForeground(holder.itemView.getContext().getDrawable(R.mipmap.video));
                imageView.setForegroundGravity(Gravity.CENTER);
            } else {
                // The foreground is cleared so that a reused cell does not keep the play icon from
                // an earlier video.
                imageView.setForeground(null);
            }
        }

    }

}
