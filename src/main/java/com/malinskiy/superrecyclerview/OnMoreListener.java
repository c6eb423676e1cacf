/*
 * Receives the load-more requests that SuperRecyclerView makes while scrolling.
 */
package com.malinskiy.superrecyclerview;

public interface OnMoreListener {
    /**
     * Asked once per load when the list scrolls near its end.
     */
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
