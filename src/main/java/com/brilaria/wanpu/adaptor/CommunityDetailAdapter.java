/*
 * Adapter for a sticky-section list of comments on a community post, with one inflated row per
 * comment and an empty header per section. Each row is bound from a SectionItem map. Two flags
 * decide how it looks: whether the logged-in member wrote the comment, and whether it is a reply.
 * Every bind resets the avatar images before choosing a branch, because the QMUI section adapter
 * reuses holders across rows. The last row of each section always gets a white divider.
 */
package com.brilaria.wanpu.adaptor;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.QDLoadingItemView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.wanpu.blueX.R;

import app.core.ImageLoader;
import app.core.PrefsCache;
import util.StringUtils;

public class CommunityDetailAdapter extends ClickableSectionAdapter<SectionHeader, SectionItem> {

    public CommunityDetailAdapter() {}

    public CommunityDetailAdapter(boolean removeSectionTitleIfOnlyOneSection) {
        super(true);
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_community_detail_list_view_item, parent, false));
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        // Headers are an empty plain View, so onBindSectionHeader has nothing to fill in.
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent) {
        // Loading rows use QDLoadingItemView, while headers and items use the plain ViewHolder.
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    public final void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection section) {
    }

    @Override
    public final void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int adapterPosition, QMUISection section, int position) {
        // The item is cast to SectionItem, so every section given to this adapter must hold
        // SectionItem entries.
        SectionItem item = (SectionItem) section.getItemAt(position);
        // Both the logged-in member's id and the comment's memberId go through asString before
        // they are compared.
        Boolean isMy = StringUtils.asString(PrefsCache.getUserInfoPrefs().getMember().get("id")).equals(StringUtils.asString(item.get("memberId")));
        // A pid of "0" or empty text means a top-level comment. Any other value marks the row as
        // a reply.
        Boolean isHf = !"0".equals(StringUtils.toText(item.get("pid"))) && !StringUtils.isEmpty(StringUtils.toText(item.get("pid")));
        QMUIRadiusImageView2 event_image_main = holder.itemView.findViewById(R.id.event_image_main);
        QMUIRadiusImageView2 event_image_other = holder.itemView.findViewById(R.id.event_image_other);
        TextView user_name = holder.itemView.findViewById(R.id.user_name);
        TextView content = holder.itemView.findViewById(R.id.content);
        TextView comm_dz = holder.itemView.findViewById(R.id.comm_dz);
        TextView comm_time = holder.itemView.findViewById(R.id.comm_time);
        TextView event_del = holder.itemView.findViewById(R.id.event_del);
        TextView event_hf = holder.itemView.findViewById(R.id.event_hf);
        View vLine = holder.itemView.findViewById(R.id.v_line);

        // A missing nickname falls back to the 匿名用户 string resource.
        user_name.setText(StringUtils.toTextOrDefault(item.get("nickname"), StringUtils.getString(R.string.匿名用户)));
        content.setText(StringUtils.toText(item.get("comment")));
        comm_dz.setText(StringUtils.asString(item.get("gives")));
        String n = StringUtils.toText(item.get("createTime"));
        // With a "yyyy-MM-dd HH:mm:ss" value (19 characters), substring(5,16) keeps "MM-dd HH:mm"
        // and drops the year and seconds. Text of 18 characters or fewer is shown unchanged.
        comm_time.setText(n.length() > 18 ? n.substring(5,16):n);

        // Both images are cleared and the second one hidden before any branch runs. A reused
        // holder therefore never shows the previous row's avatar while the new image loads.
        event_image_main.setImageResource(0);
        event_image_other.setImageResource(0);
        event_image_other.setVisibility(View.GONE);

        // A reply row shows both avatar views and loads the commenter's headImg into the second
        // one. It hides delete, shows reply, and uses a white divider.
        if (isHf) {
            event_image_main.setVisibility(View.VISIBLE);
            event_image_other.setVisibility(View.VISIBLE);
            event_image_other.setImageResource(R.mipmap.media_test);
            vLine.setBackgroundColor(Color.WHITE);
            event_del.setVisibility(View.GONE);
            event_hf.setVisibility(View.VISIBLE);
            ImageLoader.loadWithCallback(StringUtils.toText(item.get("headImg")), event_image_other, null);
        } else {
            // On a top-level comment written by the current member, delete takes the place of
            // reply. On anyone else's comment, only reply is offered.
            if (isMy){
                vLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                event_del.setVisibility(View.VISIBLE);
                event_hf.setVisibility(View.GONE);

            } else {
                vLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                event_del.setVisibility(View.GONE);
                event_hf.setVisibility(View.VISIBLE);
            }
            event_image_main.setImageResource(R.mipmap.media_test);
            event_image_main.setVisibility(View.VISIBLE);
            // For top-level comments the avatar goes into the main image, over the placeholder set
            // just above.
            ImageLoader.loadWithCallback(StringUtils.toText(item.get("headImg")), event_image_main, null);
        }

        // The row at the last index of the section always gets a white divider, overriding the
        // colour set above.
        if (position == section.getItemCount() - 1) {
            vLine.setBackgroundColor(Color.WHITE);
        }

    }
}
