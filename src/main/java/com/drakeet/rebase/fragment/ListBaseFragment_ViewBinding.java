/*
 * Binds the RecyclerView of a ListBaseFragment to the view with id android.R.id.list, and clears
 * it again on unbind.
 */
package com.drakeet.rebase.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ListBaseFragment_ViewBinding<T extends ListBaseFragment> implements Unbinder {
    protected T target;

    public ListBaseFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A required lookup, so a missing view or one of another type makes binding fail.
        target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
