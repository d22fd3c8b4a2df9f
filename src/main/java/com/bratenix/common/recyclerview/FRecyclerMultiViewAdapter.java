/*
 * Extends the single-layout adapter to lists with several layouts. getItemViewType asks the
 * subclass for each item's type. The base onCreateViewHolder then inflates the layout that the map
 * gives for that type.
 */
package com.bratenix.common.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.Map;

/**
 * 多布局列表适配器：getItemViewTypeByData 给出条目类型，itemMap 把类型对应到布局
 */
public abstract class FRecyclerMultiViewAdapter<M> extends FRecyclerViewAdapter<M> {
    private final Map<Integer, Integer> mItemMap;

    public FRecyclerMultiViewAdapter(RecyclerView recyclerView, Map<Integer, Integer> itemMap) {
        // The base layout id 0 is never used, because getItemLayoutId is overridden.
        super(recyclerView, 0);
        mItemMap = itemMap;
    }

    public abstract int getItemViewTypeByData(M model);

    @Override
    public int getItemViewType(int position) {
        return getItemViewTypeByData(getData().get(position));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // A type missing from the map yields null, and unboxing it throws NullPointerException.
        return mItemMap.get(viewType);
    }
}
