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
     * Runs on any adapter change: hides c and d_4, clears w and stops refreshing before deciding
     * e's visibility.
     */
    public final void updateEmptyState() {
        superRecyclerView.c.setVisibility(View.GONE);
        superRecyclerView.d_4.setVisibility(View.GONE);
        superRecyclerView.w = false;
        superRecyclerView.x.setRefreshing(false);
        if (superRecyclerView.b.getAdapter().getItemCount() == 0) {
            // e is changed only when p is nonzero; otherwise it keeps its current visibility.
            if (superRecyclerView.p != 0) {
                superRecyclerView.e.setVisibility(View.VISIBLE);
            }
        } else {
            if (superRecyclerView.p != 0) {
                superRecyclerView.e.setVisibility(View.GONE);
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
