// Stand-in for XRecyclerView: a RecyclerView that asks its listener to refresh on refresh() and
// to load more when its last row comes into view. No pull gesture, header or footer views.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private int arrowImageRes;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    // Kept only: no progress or arrow views are drawn.
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int drawableRes) {
        arrowImageRes = drawableRes;
    }

    /** Starts a refresh of the first page; it also ends any load-more left open and the no-more state. */
    public void refresh() {
        refreshing = true;
        loadingMore = false;
        noMore = false;
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    // Also called after a layout that changes the visible rows.
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        loadMoreIfAtEnd();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    private void loadMoreIfAtEnd() {
        if (loadingListener == null || refreshing || loadingMore || noMore) {
            return;
        }
        LayoutManager layout = getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, can trigger a
        // load here; a staggered grid never does.
        if (!(layout instanceof LinearLayoutManager) || layout.getItemCount() == 0
                || ((LinearLayoutManager) layout).findLastVisibleItemPosition() < layout.getItemCount() - 1) {
            return;
        }
        loadingMore = true;
        loadingListener.onLoadMore();
    }
}
