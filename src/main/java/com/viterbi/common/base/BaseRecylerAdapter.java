/*
 * Base list adapter with one item layout for every row. It keeps its own copy of the items in
 * mDatas. Each bind sets a whole-item tap listener and then calls the subclass's onBind. Views
 * that onBind passes to setButton send taps to a separate button listener. Both listeners are read
 * when the tap happens, so either can be set before or after binding.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown with one item layout. A tap on an item goes to the item listener, a tap
 * on a view that the subclass hands to setButton goes to the button listener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.ViewHolder> {

    protected final Context mContext;
    /**
     * The items are copied in, so later changes to the caller's list leave the adapter untouched.
     */
    protected final List<T> mDatas = new ArrayList<>();
    private final int layoutId;
    private OnItemClickLitener<T> onItemClickLitener;
    private ButtonClickListener<T> buttonClickListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
        // A null list just leaves the adapter empty.
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /**
     * Replaces every item, treating null as empty, then redraws the whole list, since any row may
     * have changed.
     */
    public void addAllAndClear(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> listener) {
        this.onItemClickLitener = listener;
    }

    public void setButtonClickListener(ButtonClickListener<T> listener) {
        this.buttonClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated against the RecyclerView, so its layout params apply, but
        // not attached; RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = mDatas.get(position);
        // Set on every bind, so the listener carries this bind's position and item. A tap while no
        // item listener is set does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickLitener != null) {
                onItemClickLitener.onItemClick(v, position, item);
            }
        });
        // onBind runs after the default listener is set, so a subclass may set its own listener on
        // itemView, and that one wins.
        onBind(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Sends taps on one of the item's own views to the button listener. */
    protected void setButton(View view, int position, T item) {
        // The button listener is looked up when the tap happens, so one set after binding still
        // gets taps.
        view.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(v, position, item);
            }
        });
    }

    protected abstract void onBind(ViewHolder holder, int position, T item);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Searches the item view on each call; the holder keeps no cached views.
         */
        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }
    }

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface ButtonClickListener<T> {
        void onButtonClick(View view, int position, T item);
    }
}
