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
    public RecyclerView b;
    public View c;
    public View d_4;
    public View e;
    /** The empty view's layout; 0 when none is set. */
    public int p;
    public RecyclerView.OnScrollListener u;
    public RecyclerScrollHelper scrollHelper;
    public boolean w;
    public SwipeRefreshLayout x;
    public OnMoreListener moreListener;
    public int itemsLeftToLoadMore;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.layout_progress_recyclerview, this);
        x = findViewById(ViewIds.ptr_layout);
        x.setEnabled(false);
        b = findViewById(android.R.id.list);
        c = findViewById(android.R.id.progress);
        d_4 = findViewById(ViewIds.more_progress);
        e = findViewById(ViewIds.empty);
        b.addOnScrollListener(new SuperRecyclerScrollListener(this));
    }

    /**
     * Asks for more when no more than itemsLeftToLoadMore items follow the last visible one.
     */
    public static void a(SuperRecyclerView view) {
        RecyclerView.LayoutManager manager = view.b.getLayoutManager();
        if (view.moreListener == null || view.w || !(manager instanceof LinearLayoutManager)) return;
        int lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        int total = manager.getItemCount();
        if (total > 0 && total - 1 - lastVisible < view.itemsLeftToLoadMore) {
            view.w = true;
            view.d_4.setVisibility(View.VISIBLE);
            view.moreListener.onMoreAsked(view.b.getAdapter().getItemCount(), view.itemsLeftToLoadMore, lastVisible);
        }
    }

    public static RecyclerScrollHelper b(SuperRecyclerView view) {
        return view.scrollHelper;
    }

    public void setupMoreListener(OnMoreListener listener, int max) {
        moreListener = listener;
        itemsLeftToLoadMore = max;
    }

    public View getMoreProgressView() {
        return d_4;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        b.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        b.setAdapter(adapter);
        c.setVisibility(View.GONE);
        adapter.registerAdapterDataObserver(new SuperRecyclerAdapterObserver(this));
    }
}
