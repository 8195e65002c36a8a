/*
 * classes and providers are parallel lists, so a registered class's index is both its view type
 * and its provider's index. Each row is created and bound by that provider. The items list is held
 * by reference, and setItems swaps it without notifying RecyclerView, so a notify call has to
 * follow.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of items, each row made by the ItemViewProvider registered for its item's class.
 */
public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewProvider> providers = new ArrayList<>();
    private List<?> items;

    public ItemsAdapter(List<?> items) {
        this.items = items;
    }

    public void register(Class<?> clazz, ItemViewProvider provider) {
        // Both lists grow together; their indexes must stay aligned.
        classes.add(clazz);
        providers.add(provider);
        provider.adapter = this;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override public int getItemViewType(int position) {
        // Matches the item's exact runtime class using equals. A subclass of a registered class
        // gives -1, and a class registered twice keeps its first index.
        return classes.indexOf(items.get(position).getClass());
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the view type stored on the holder instead of recomputing it from the item.
        providers.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override public int getItemCount() {
        return items.size();
    }
}
