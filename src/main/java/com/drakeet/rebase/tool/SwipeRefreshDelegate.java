/*
 * Holds a listener until attach casts the given view to a SwipeRefreshLayout and registers the
 * listener on it. Later calls only toggle that layout's spinner and its enabled state.
 */
package com.drakeet.rebase.tool;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Wires the SwipeRefreshLayout at the root of fragment_list to a listener.
 */
public class SwipeRefreshDelegate {
    private final OnRefreshListener listener;
    private SwipeRefreshLayout refreshLayout;

    public SwipeRefreshDelegate(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void attach(View view) {
        // attach must come before setRefreshing or setRefreshEnabled, which use this field. A view
        // that is not a SwipeRefreshLayout fails here with ClassCastException.
        refreshLayout = (SwipeRefreshLayout) view;
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    /**
     * Extends the support interface so that an implementation can be handed straight to
     * setOnRefreshListener.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
