/*
 * Shows a list in a RecyclerView where every row inflates the same data-bound layout.
 * onCreateViewHolder inflates that layout into a BindingHolder. onBindViewHolder then sets the
 * list element at that position as the layout variable and attaches a click handler. The adapter
 * keeps a reference to the caller's list and reads it on every bind, so the caller must call the
 * notify methods after changing the list. The item listener may be set or replaced at any time,
 * because each click reads it afresh.
 */
package com.wangjie.dada.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter whose rows are data-bound layouts: each row's item is set as the given
 * BR variable, and a click on a row reaches the OnItemClickListener.
 */
public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.BindingHolder> {
    private final List<?> list;
    private final int variableId;
    private final Context context;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CommonAdapter(List<?> list, int variableId, Context context, int layoutId) {
        this.list = list;
        this.variableId = variableId;
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        // If the layout declares no variable with this id, setVariable stores nothing and the row
        // keeps its previous content.
        holder.binding.setVariable(variableId, list.get(position));
        // Applies the new item at once rather than on the next frame, so a recycled row never
        // shows the old item's values when it is drawn.
        holder.binding.executePendingBindings();
        // A new handler replaces the old one on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, not captured at bind time, so it still
                    // holds after items above this row are inserted or removed. If the row has
                    // already left the adapter, it is RecyclerView.NO_POSITION (-1).
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
