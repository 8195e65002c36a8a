package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Creates and binds the rows of one class of item for an akl.
 */
public abstract class akj {
    akl adapter;

    protected abstract void a(RecyclerView.ViewHolder holder, Object item);

    protected abstract RecyclerView.ViewHolder b(LayoutInflater inflater, ViewGroup parent);

    protected final RecyclerView.Adapter a() {
        return adapter;
    }

    protected final int a(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }
}
