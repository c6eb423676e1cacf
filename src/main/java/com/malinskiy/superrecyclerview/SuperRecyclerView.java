/*
 * Inflates a layout holding a refresh layout, a list, progress, footer-progress and empty views,
 * and wraps the inner RecyclerView. setAdapter hides the progress view and registers an observer.
 * processOnMore uses the last visible position to decide whether to call the OnMoreListener, and
 * it sets isLoadingMore so that it asks only once per load.
 */
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.recycler.LayoutIds;
import app.ui.recycler.SuperRecyclerAdapterObserver;
import app.ui.recycler.SuperRecyclerScrollListener;
import app.ui.recycler.ViewIds;
import app.ui.recycler.helper.RecyclerScrollHelper;

/**
 * A RecyclerView with a progress view, a footer progress view, an empty view and a refresh layout.
 * Scrolling near the end asks the OnMoreListener for more, once until the adapter changes.
 */
public class SuperRecyclerView extends FrameLayout {
    public RecyclerView recycler;
    public View progressView;
    public View moreProgressView;
    public View emptyView;
    /** The empty view's layout; 0 when none is set. */
    public int emptyId;
    public RecyclerView.OnScrollListener externalOnScrollListener;
    public RecyclerScrollHelper scrollHelper;
    public boolean isLoadingMore;
    public SwipeRefreshLayout ptrLayout;
    public OnMoreListener moreListener;
    /**
     * The threshold set by setupMoreListener. Zero never triggers a request, because at least zero
     * items always follow the last visible one.
     */
    public int itemsLeftToLoadMore;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.layout_progress_recyclerview, this);
        ptrLayout = findViewById(ViewIds.ptr_layout);
        // Pull-to-refresh starts disabled.
        ptrLayout.setEnabled(false);
        recycler = findViewById(android.R.id.list);
        progressView = findViewById(android.R.id.progress);
        moreProgressView = findViewById(ViewIds.more_progress);
        emptyView = findViewById(ViewIds.empty);
        recycler.addOnScrollListener(new SuperRecyclerScrollListener(this));
    }

    /**
     * Asks for more when no more than itemsLeftToLoadMore items follow the last visible one.
     */
    public static void processOnMore(SuperRecyclerView view) {
        RecyclerView.LayoutManager manager = view.recycler.getLayoutManager();
        // Returns early when there is no listener, when a load is in progress, or when the layout
        // manager is not linear; grid managers extend LinearLayoutManager and pass.
        if (view.moreListener == null || view.isLoadingMore || !(manager instanceof LinearLayoutManager)) return;
        int lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        int total = manager.getItemCount();
        // Example: 20 items, last visible 17, threshold 3: 20-1-17 = 2 is under 3, so more is
        // asked for; at last visible 16 the gap is 3 and nothing happens. An empty list never
        // asks.
        if (total > 0 && total - 1 - lastVisible < view.itemsLeftToLoadMore) {
            // The flag is set before the call so that scroll events during the load return early;
            // this method never clears it.
            view.isLoadingMore = true;
            view.moreProgressView.setVisibility(View.VISIBLE);
            view.moreListener.onMoreAsked(view.recycler.getAdapter().getItemCount(), view.itemsLeftToLoadMore, lastVisible);
        }
    }

    public static RecyclerScrollHelper getScrollHelper(SuperRecyclerView view) {
        return view.scrollHelper;
    }

    public void setupMoreListener(OnMoreListener listener, int max) {
        moreListener = listener;
        itemsLeftToLoadMore = max;
    }

    public View getMoreProgressView() {
        return moreProgressView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        // The loading indicator hides as soon as any adapter is set, even an empty one; the
        // adapter must not be null, because the observer is registered on it.
        progressView.setVisibility(View.GONE);
        adapter.registerAdapterDataObserver(new SuperRecyclerAdapterObserver(this));
    }
}
