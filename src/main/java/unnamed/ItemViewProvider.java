/*
 * Base class for row makers. ItemsAdapter.register sets the package-private adapter field, so
 * getAdapter returns null until the provider is registered. getPosition passes on the holder's
 * adapter position, which RecyclerView reports as NO_POSITION while an update is pending.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Creates and binds the rows of one class of item for an ItemsAdapter.
 */
public abstract class ItemViewProvider {
    ItemsAdapter adapter;

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Object item);

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected final RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    protected final int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }
}
