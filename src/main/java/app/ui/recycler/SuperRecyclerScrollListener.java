/*
 * Relays RecyclerView scroll events for one SuperRecyclerView in a fixed order. A scroll runs the
 * view's own load-more check first, then an optional external listener, then an optional scroll
 * helper. A scroll-state change skips the load-more step and reaches only the external listener
 * and the helper.
 */
package app.ui.recycler;

import android.support.v7.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SuperRecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final SuperRecyclerView superRecyclerView;

    public SuperRecyclerScrollListener(SuperRecyclerView superRecyclerView) {
        super();
        this.superRecyclerView = superRecyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The external listener and the scroll helper are both optional, and each is called only
        // when it is non-null.
        if (superRecyclerView.externalOnScrollListener != null) {
            superRecyclerView.externalOnScrollListener.onScrollStateChanged(recyclerView, newState);
        }
        if (SuperRecyclerView.getScrollHelper(superRecyclerView) != null) {
            SuperRecyclerView.getScrollHelper(superRecyclerView).onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Load-more processing runs before any listener sees the scroll, so it happens on every
        // scroll even when no external listener or helper is set.
        SuperRecyclerView.processOnMore(superRecyclerView);
        if (superRecyclerView.externalOnScrollListener != null) {
            superRecyclerView.externalOnScrollListener.onScrolled(recyclerView, dx, dy);
        }
        if (SuperRecyclerView.getScrollHelper(superRecyclerView) != null) {
            SuperRecyclerView.getScrollHelper(superRecyclerView).onScrolled(recyclerView, dx, dy);
        }
    }
}
