/*
 * Installs a scroll listener on a RecyclerView that asks a LoadMoreCallback for more when the user
 * scrolls down near the end. The layout manager is cast to LinearLayoutManager, so attachTo throws
 * ClassCastException for any other manager.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LoadMoreHelper {

    private final LoadMoreCallback listener;

    public LoadMoreHelper(final LoadMoreCallback listener) {
        this.listener = listener;
    }

    public void attachTo(final RecyclerView recyclerView) {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new ScrollListener(layoutManager, listener));
    }

    public interface LoadMoreCallback {
        boolean isLoading();
        void loadMore();
    }

    static class ScrollListener extends RecyclerView.OnScrollListener {

        private final LinearLayoutManager layoutManager;
        private final LoadMoreCallback listener;

        private ScrollListener(final LinearLayoutManager layoutManager, final LoadMoreCallback listener) {
            this.layoutManager = layoutManager;
            this.listener = listener;
        }

        @Override public void onScrolled(final RecyclerView view, final int dx, final int dy) {
            int threshold = 6;
            if (dy < 0) {
                return;
            }
            if (listener.isLoading()) {
                return;
            }
            // getItemCount is the total number of items in the adapter, not just the visible ones.
            int visibleItemCount = layoutManager.getItemCount();
            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // Example: with 40 items and a threshold of 6, loading starts once the last fully
            // visible position reaches 34. Each further downward scroll there calls loadMore again
            // until isLoading reports true.
            boolean shouldLoadMore = lastVisiblePosition >= visibleItemCount - threshold;
            if (shouldLoadMore) {
                listener.loadMore();
            }
        }
    }
}
