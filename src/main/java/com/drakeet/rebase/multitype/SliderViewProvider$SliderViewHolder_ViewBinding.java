/*
 * Binds the slider field of a SliderViewHolder to the RecyclerViewPager with id slider, and clears
 * it on unbind.
 */
package com.drakeet.rebase.multitype;

import android.view.View;

import butterknife.Unbinder;

import com.drakeet.xiandu.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import butterknife.internal.Utils;

public class SliderViewProvider$SliderViewHolder_ViewBinding<T extends SliderViewProvider.SliderViewHolder> implements Unbinder {
    protected T target;

    public SliderViewProvider$SliderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookup: a layout without that id, or with another view type there, makes
        // construction fail.
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", RecyclerViewPager.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.slider = null;

        this.target = null;
    }
}
