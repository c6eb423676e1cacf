/*
 * Callback reporting the first visible item, visible count and total count.
 */
package app.ui.recycler;

public interface ScrollPositionListener {
    public void onItemsScrolled(int firstVisibleItem, int visibleCount, int totalCount);
}
