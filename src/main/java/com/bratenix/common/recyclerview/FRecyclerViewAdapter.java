/*
 * Base adapter for lists. onCreateViewHolder inflates the layout from getItemLayoutId into an
 * FViewHolderHelper and, if a click listener is set at that moment, wires the listener to the item
 * view. onBindViewHolder passes the holder, position and item to fillData. Both the item count and
 * the items come from the list given to setData.
 */
package com.bratenix.common.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器：子类在 fillData 中填充条目。
 * setData 保存调用者传入的同一个 List，调用者改动该列表后只需 notify。
 */
public abstract class FRecyclerViewAdapter<M> extends RecyclerView.Adapter<FViewHolderHelper> {
    protected final RecyclerView mRecyclerView;
    private final int mItemLayoutId;
    private List<M> mData = new ArrayList<>();
    /**
     * The listener is read when holders are created, so one set after items are on screen only
     * reaches holders created afterwards.
     */
    private FOnRVItemClickListener mOnRVItemClickListener;

    public FRecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(FViewHolderHelper helper, int position, M model);

    /** 多布局子类按 viewType 返回布局 */
    protected int getItemLayoutId(int viewType) {
        return mItemLayoutId;
    }

    @NonNull
    @Override
    public FViewHolderHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        final FViewHolderHelper holder = new FViewHolderHelper(itemView);
        if (mOnRVItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves and inserts made
                    // since binding. It can be NO_POSITION (-1) while a layout is pending.
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FViewHolderHelper holder, int position) {
        // RecyclerView only binds positions from 0 to getItemCount()-1, so the get stays in range.
        fillData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<M> getData() {
        return mData;
    }

    public void setData(List<M> data) {
        // Null becomes a new empty list, so getItemCount and onBindViewHolder never see null.
        mData = data == null ? new ArrayList<M>() : data;
        // This is a full refresh: every visible item is rebound.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged(List<M> data) {
        setData(data);
    }

    public void setOnRVItemClickListener(FOnRVItemClickListener onRVItemClickListener) {
        mOnRVItemClickListener = onRVItemClickListener;
    }
}
