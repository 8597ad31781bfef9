/*
 * Adapter for a music list in which each row shows a track name and its "times" value. displayMode
 * decides whether "times" is shown as raw text (0) or parsed as a number of seconds and run
 * through TimeFormatter. Headers are empty Views, and loading rows use QDLoadingItemView.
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

import app.core.TimeFormatter;
import util.StringUtils;

public class MusicListAdapter extends ClickableSectionAdapter<SectionHeader, SectionItem> {
    /**
     * 0 shows "times" as it is. Any other value formats it as a duration.
     */
    public int displayMode = 0;

    public MusicListAdapter() {
    }

    public MusicListAdapter(int displayMode) {
        super(true);
        this.displayMode = displayMode;
    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_music_list_view_item, parent, false));

    }

    @Override
    @NonNull
    public final QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(new View(parent.getContext()));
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
        // Both branches bind the same two views and differ only in how "times" is rendered.
        if (displayMode == 0) {
            TextView mediaTextView = holder.itemView.findViewById(R.id.media_text_title);
            mediaTextView.setText(StringUtils.toText(((SectionItem) section.getItemAt(position)).get("name")));
            TextView mediaTextView2 = holder.itemView.findViewById(R.id.media_text_time);
            mediaTextView2.setText(StringUtils.toText(((SectionItem) section.getItemAt(position)).get("times")));

        } else {
            TextView mediaTextView = holder.itemView.findViewById(R.id.media_text_title);
            mediaTextView.setText(StringUtils.toText(((SectionItem) section.getItemAt(position)).get("name")));
            TextView mediaTextView2 = holder.itemView.findViewById(R.id.media_text_time);
            // "times" is parsed as a double and cut down to an int, so "125.7" becomes 125. Text
            // that is not numeric makes Double.parseDouble throw.
            String durationStr = TimeFormatter.formatTime(((int) Double.parseDouble(StringUtils.asString(((SectionItem) section.getItemAt(position)).get("times")))));
            mediaTextView2.setText(durationStr);
        }
    }
}
