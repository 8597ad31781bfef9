/*
 * Base RecyclerView adapter: subclasses fill items in prepareItems and draw one item in bindItem.
 * onCreateViewHolder runs prepareItems, inflates view_community_carousel for every row, and
 * attaches click or long-click handlers. onBindViewHolder takes items[position] and hands it to
 * bindItem.
 */
package com.brilaria.wanpu.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wanpu.blueX.R;

import java.util.ArrayList;

/**
 * <p>功能描述：RecyclerViewAdapter的基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    public final Context context;
    public LayoutInflater inflater;
    public ArrayList items = new ArrayList();
    /**
     * ItemClickListener casts this field to HomeCommunityController.BannerAdapter and reads its
     * items and controller.
     */
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract void bindItem(@NonNull RecyclerViewHolder holder, @NonNull Object item);

    public abstract void prepareItems();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int viewPosition) {
        RecyclerViewHolder objectViewHolder = (RecyclerViewHolder)viewHolder;
        // Throws IndexOutOfBoundsException if items shrank without the adapter being notified.
        Object item = this.items.get(viewPosition);
        this.bindItem(objectViewHolder, item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final LayoutInflater inflater = this.inflater;
        // prepareItems runs each time a holder is created, not once per adapter.
        prepareItems();
        final View itemView = inflater.inflate(R.layout.view_community_carousel, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        // Handlers are attached only if the listeners are already set when the holder is created.
        // Setting them later does not reach existing rows.
        if (this.itemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        }

        if (this.itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        }

        return (RecyclerView.ViewHolder)holder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Declares no methods. The click path works only by casting the listener to a concrete adapter
     * type.
     */
    public interface OnItemClickListener {

    }

    public interface OnItemLongClickListener {

        void onItemLongClick();
    }
}
