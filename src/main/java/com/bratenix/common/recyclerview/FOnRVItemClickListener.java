/*
 * Callback that FRecyclerViewAdapter calls with the RecyclerView, the clicked item view and that
 * item's adapter position.
 */
package com.bratenix.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表条目点击监听，position 为条目在 RecyclerView 适配器中的位置（含列表头）
 */
public interface FOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
