/*
 * RecyclerView adapter over a list of Placeholder items, with each row inflated from
 * recycler_view_item. Binding only clears the row's TextView. A row click is handled by its
 * ViewHolder, which reads the adapter's itemClickListener at click time. It forwards the row view,
 * adapter position and item id, and passes null for the AdapterView.
 */
package com.brilaria.wanpu.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wanpu.blueX.R;

import java.util.ArrayList;

public class QDRecyclerViewAdapter extends RecyclerView.Adapter<QDRecyclerViewAdapter.ViewHolder> {
    public static final class Placeholder {

    }
    /**
     * Its size alone sets the row count, and onBindViewHolder indexes into it by position.
     */
    public ArrayList<Placeholder> items=new ArrayList<Placeholder>();
    public AdapterView.OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        final View view=inflater.inflate(R.layout.recycler_view_item,parent,false);
        return new ViewHolder(view,this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Placeholder item=items.get(position);
        // The text is cleared on every bind, so a recycled row shows no leftover text.
        holder.textView.setText(null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textView;

        public QDRecyclerViewAdapter adapter;


        public ViewHolder(View itemView, QDRecyclerViewAdapter adapter) {
            super(itemView);
            // The holder itself is the click handler, so each row has exactly one listener.
            itemView.setOnClickListener(this);

            this.adapter=adapter;

            textView=itemView.findViewById(R.id.textView);


        }

        @Override
        public void onClick(View v) {
            // The listener is read from the adapter at click time, so a listener set after the
            // rows are created still receives clicks.
            AdapterView.OnItemClickListener itemClickListener=adapter.itemClickListener;
            if(itemClickListener != null){
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed.
                itemClickListener.onItemClick(null,itemView,getAdapterPosition(),getItemId());
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
}
