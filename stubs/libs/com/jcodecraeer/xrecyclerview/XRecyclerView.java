/** Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview). */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A RecyclerView whose adapter is wrapped with a pull-to-refresh header row, added header views and a load-more
 * footer row. refresh() or a pull past the header height calls LoadingListener.onRefresh; coming to rest
 * (onScrollStateChanged(SCROLL_STATE_IDLE)) with one of the last setLimitNumberToCallLoadMore rows shown calls
 * onLoadMore. As in the library, changes that the inner adapter notifies are passed on at the same positions, so
 * callers add getHeaders_includingRefreshCount() themselves.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000, TYPE_FOOTER = 10001, TYPE_HEADER_BASE = 10002;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrowRefreshHeader mRefreshHeader;
    private final LoadingMoreFooter mDefaultFootView;
    private View mFootView;
    private CustomFooterViewCallBack mFooterCallBack;
    private LoadingListener mLoadingListener;
    private Adapter mInnerAdapter;
    private WrapAdapter mWrapAdapter;
    private boolean mLoadingMore, mNoMore;
    private int mLimitNumberToCallLoadMore = 1;
    private float mLastY = -1;
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Drives a footer view given to setFootView. */
    public interface CustomFooterViewCallBack {
        void onLoadingMore(XRecyclerView recyclerView);

        void onLoadMoreComplete(XRecyclerView recyclerView);

        void onSetNoMore(XRecyclerView recyclerView, boolean noMore);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mDefaultFootView = new LoadingMoreFooter(context);
        mFootView = mDefaultFootView;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** The library offers several spinner styles; this stand-in has one. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The library offers several spinner styles; this stand-in has one. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.setArrowImageResource(resId);
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public View getFootView() {
        return mFootView;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return mFootView == mDefaultFootView ? mDefaultFootView : null;
    }

    /** A null view removes the footer row; load-more still works. */
    public void setFootView(View view, CustomFooterViewCallBack callBack) {
        mFootView = view;
        mFooterCallBack = callBack;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        mLimitNumberToCallLoadMore = limit;
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Rows before the first item of the inner adapter: the refresh header plus the added headers. */
    public int getHeaders_includingRefreshCount() {
        return mHeaderViews.size() + 1;
    }

    public void refresh() {
        if (mLoadingListener != null && mRefreshHeader.getState() != ArrowRefreshHeader.STATE_REFRESHING) {
            mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            scrollToPosition(0);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        setFooterState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
        setFooterState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    private void setFooterState(int state) {
        if (mFootView == mDefaultFootView) {
            mDefaultFootView.setState(state);
        } else if (mFootView != null && mFooterCallBack != null) {
            if (state == LoadingMoreFooter.STATE_LOADING) {
                mFooterCallBack.onLoadingMore(this);
            } else if (state == LoadingMoreFooter.STATE_COMPLETE) {
                mFooterCallBack.onLoadMoreComplete(this);
            } else {
                mFooterCallBack.onSetNoMore(this, true);
            }
        }
    }

    /**
     * getAdapter() is not overridden in this stub, so it returns the wrapping adapter with its
     * header and footer rows, whereas the library's XRecyclerView returns the adapter that was
     * passed in.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        mWrapAdapter = adapter == null ? null : new WrapAdapter();
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mLoadingMore || mNoMore || mWrapAdapter == null
                || mRefreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, reach this line;
        // the library also handles StaggeredGridLayoutManager, which here never triggers
        // onLoadMore.
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible >= 0 && lastVisible >= mWrapAdapter.getItemCount() - mLimitNumberToCallLoadMore) {
            mLoadingMore = true;
            setFooterState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (mLoadingListener != null && mRefreshHeader.getParent() != null && mRefreshHeader.getTop() >= 0
                        && mRefreshHeader.getState() != ArrowRefreshHeader.STATE_REFRESHING
                        && (deltaY > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    int height = mRefreshHeader.getVisibleHeight() + (int) (deltaY / 3);
                    mRefreshHeader.setVisibleHeight(height);
                    mRefreshHeader.setState(height > mRefreshHeader.mFullHeight
                            ? ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH : ArrowRefreshHeader.STATE_NORMAL);
                    return false;
                }
                break;
            default:
                mLastY = -1;
                if (mRefreshHeader.getParent() != null && mRefreshHeader.getVisibleHeight() > 0
                        && mRefreshHeader.releaseAction() && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Sets no span-size lookup, unlike the library's wrapper, so under a GridLayoutManager the
     * refresh header, the added headers and the footer each take one cell instead of a full row.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private int footerCount() {
            return mFootView == null ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return getHeaders_includingRefreshCount() + mInnerAdapter.getItemCount() + footerCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= mHeaderViews.size()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            int adjPosition = position - getHeaders_includingRefreshCount();
            return adjPosition < mInnerAdapter.getItemCount() ? mInnerAdapter.getItemViewType(adjPosition) : TYPE_FOOTER;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = viewType == TYPE_REFRESH_HEADER ? mRefreshHeader : viewType == TYPE_FOOTER ? mFootView
                    : viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()
                    ? mHeaderViews.get(viewType - TYPE_HEADER_BASE) : null;
            if (view == null) {
                return mInnerAdapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int adjPosition = position - getHeaders_includingRefreshCount();
            if (adjPosition >= 0 && adjPosition < mInnerAdapter.getItemCount()) {
                mInnerAdapter.onBindViewHolder(holder, adjPosition);
            }
        }
    }
}
