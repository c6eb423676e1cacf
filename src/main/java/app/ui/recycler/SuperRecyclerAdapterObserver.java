package app.ui.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SuperRecyclerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final SuperRecyclerView superRecyclerView;

    public SuperRecyclerAdapterObserver(SuperRecyclerView superRecyclerView) {
        super();
        this.superRecyclerView = superRecyclerView;
    }

    /**
     * Runs on any adapter change: hides the progress views, clears isLoadingMore and stops
     * refreshing before deciding the empty view's visibility.
     */
    public final void updateEmptyState() {
        superRecyclerView.progressView.setVisibility(View.GONE);
        superRecyclerView.moreProgressView.setVisibility(View.GONE);
        superRecyclerView.isLoadingMore = false;
        superRecyclerView.ptrLayout.setRefreshing(false);
        if (superRecyclerView.recycler.getAdapter().getItemCount() == 0) {
            // The empty view changes only when emptyId is nonzero; otherwise it keeps its current
            // visibility.
            if (superRecyclerView.emptyId != 0) {
                superRecyclerView.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (superRecyclerView.emptyId != 0) {
                superRecyclerView.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onChanged() {
        updateEmptyState();
    }

    /**
     * The range is ignored; the whole state is rechecked.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        updateEmptyState();
    }
}
