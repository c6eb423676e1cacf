package app.ui.recycler;

import android.support.v7.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * Passes each scroll event on to up to two listeners of the given SuperRecyclerView; a null
 * listener is skipped.
 */
public class SuperRecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final SuperRecyclerView recyclerView;

    public SuperRecyclerScrollListener(SuperRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView1, int newState) {
        if (recyclerView.u != null) {
            recyclerView.u.onScrollStateChanged(recyclerView1, newState);
        }
        if (SuperRecyclerView.b(recyclerView) != null) {
            SuperRecyclerView.b(recyclerView).a(recyclerView1, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
        // Runs on every scroll step, before either listener sees the event.
        SuperRecyclerView.a(recyclerView);
        if (recyclerView.u != null) {
            recyclerView.u.onScrolled(recyclerView1, dx, dy);
        }
        if (SuperRecyclerView.b(recyclerView) != null) {
            SuperRecyclerView.b(recyclerView).a(recyclerView1, dx, dy);
        }
    }
}
