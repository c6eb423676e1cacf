/*
 * Interface for a RecyclerView's scroll events, with a nested callback that receives the visible
 * positions and is asked whether more rows are available for a range count.
 */
package app.ui.recycler.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Takes the list's scroll events on behalf of a gesture on its rows.
 */
public interface RecyclerScrollHelper {
    void onScrollStateChanged(RecyclerView view, int newState);

    void onScrolled(RecyclerView view, int dx, int dy);

    interface ScrollCallback {
        void dispatchPositions(RecyclerView view, int[] visiblePositions);

        boolean dispatchMoreAvailable(int rangeCount);
    }
}
