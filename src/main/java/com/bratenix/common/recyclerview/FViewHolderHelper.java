/*
 * ViewHolder for one list item. getView looks up each child id with findViewById once and keeps
 * the result keyed by id, so later binds of the same holder skip the search. The text, visibility
 * and image setters all go through getView.
 */
package com.bratenix.common.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表条目的 ViewHolder，按 id 缓存并设置子控件
 */
public class FViewHolderHelper extends RecyclerView.ViewHolder {
    /**
     * This cache belongs to one holder. The holder is reused for different items, but its child
     * views stay the same, so the entries stay valid.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public FViewHolderHelper(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stores null, so it is searched for again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: the requested type must match the actual view, otherwise a
        // ClassCastException appears where the caller assigns the result.
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
    }
}
