/*
 * Base for fragments that show a RecyclerView list with pull-to-refresh and load-more. onCreate
 * builds the shared items, adapter, both delegates and the loading counter and sets page to 1;
 * onCreateView binds the list, attaches the delegates and starts the first loadData(true). A
 * refresh resets page to 1 before loading, while load-more increments it unless the end flag is
 * set or a subclass disables it. Subclasses supply loadData and set the end flag.
 */
package com.drakeet.rebase.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.rebase.tool.SwipeRefreshDelegate;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Items;
import unnamed.ItemsAdapter;
import unnamed.PassThroughFragment;
import unnamed.LoadMoreHelper;

public abstract class ListBaseFragment extends PassThroughFragment implements
        SwipeRefreshDelegate.OnRefreshListener, LoadMoreHelper.LoadMoreCallback {

    private static final String TAG = ListBaseFragment.class.getSimpleName();

    @BindView(android.R.id.list) RecyclerView recyclerView;

    public Items items;
    public ItemsAdapter adapter;
    protected int page;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private LoadMoreHelper loadMoreDelegate;
    /**
     * Counts loads in flight; isLoading reports true while it is above zero, so each startLoading
     * must be paired with one finishLoading.
     */
    private AtomicInteger loadingCount;
    /**
     * Once true, loadMore returns without touching page or loading.
     */
    private boolean end;

    public abstract void loadData(boolean more);

    @Override public void onRefresh() {
        resetPage();
        loadData(true);
    }

    public boolean isLoadMoreDisabled() {
        return false;
    }

    /**
     * Final so subclasses tune paging only through isLoadMoreDisabled; page is bumped before
     * loadData, so starting from page 1 the first call loads page 2.
     */
    @Override public final void loadMore() {
        if (!isEnd()) {
            Log.d(TAG, "[isEnd == false]");
            if (!isLoadMoreDisabled()) {
                incrementPage();
                loadData(false);
            }
        }
    }

    /**
     * Pages count from 1, both at creation and on each refresh.
     */
    protected void resetPage() {
        this.page = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on onCreate having already created the adapter and both delegates.
        View view = inflater.inflate(com.drakeet.xiandu.R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setAdapter(adapter);
        loadMoreDelegate.attachTo(recyclerView);
        swipeRefreshDelegate.attach(view);
        loadData(true);
        return view;
    }

    protected void incrementPage() {
        this.page += 1;
    }

    public boolean isEnd() {
        return end;
    }

    @Override public boolean isLoading() {
        return loadingCount.get() > 0;
    }

    protected void startLoading() {
        loadingCount.getAndIncrement();
    }

    public void finishLoading() {
        loadingCount.decrementAndGet();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new Items();
        adapter = new ItemsAdapter(items);
        swipeRefreshDelegate = new SwipeRefreshDelegate(this);
        loadMoreDelegate = new LoadMoreHelper(this);
        loadingCount = new AtomicInteger(0);
        resetPage();
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshDelegate.setRefreshing(refreshing);
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    protected void setRefreshEnabled(boolean enabled) {
        swipeRefreshDelegate.setRefreshEnabled(enabled);
    }
}
