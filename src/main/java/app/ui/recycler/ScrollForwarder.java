/*
 * Passes every scroll callback straight through to a delegate ScrollCallback and adds no behaviour
 * of its own.
 */
package app.ui.recycler;

import android.support.v7.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import app.ui.recycler.helper.RecyclerScrollHelper;

/**
 * Forwards callbacks to the given delegate.
 */
public class ScrollForwarder implements RecyclerScrollHelper.ScrollCallback {

    public final RecyclerScrollHelper.ScrollCallback delegate;

    /**
     * The callback is stored as given, so a null one makes each later forwarded call throw
     * NullPointerException.
     */
    public ScrollForwarder(SuperRecyclerView recyclerView, RecyclerScrollHelper.ScrollCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void dispatchPositions(RecyclerView view, int[] visiblePositions) {
        delegate.dispatchPositions(view, visiblePositions);
    }

    @Override
    public boolean dispatchMoreAvailable(int rangeCount) {
        // Returns the delegate's answer unchanged, so the delegate alone decides whether more
        // items are available.
        return delegate.dispatchMoreAvailable(rangeCount);
    }
}
