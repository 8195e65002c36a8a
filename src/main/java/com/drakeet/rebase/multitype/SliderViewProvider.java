/*
 * Renders a Slider item as a horizontal pager of feeds. Each holder builds its own pager once at
 * creation, with a horizontal LinearLayoutManager and an inner SliderFeedAdapter; binding swaps in
 * the Slider's feed list and notifies the inner adapter. The inner adapter inflates one page
 * layout per feed and counts the feeds, treating a null list as zero pages.
 */
package com.drakeet.rebase.multitype;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.rebase.api.type.Feed;
import com.drakeet.rebase.api.type.Slider;
import com.drakeet.xiandu.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.List;

import unnamed.ItemViewProvider;

public class SliderViewProvider extends ItemViewProvider {

    @Override protected void onBindViewHolder(RecyclerView.ViewHolder vh, Object object) {
        bindSlider((SliderViewHolder) vh, (Slider) object);
    }

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createSliderViewHolder(inflater, parent);
    }

    protected SliderViewHolder createSliderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_slider, parent, false);
        return new SliderViewHolder(root);
    }

    protected void bindSlider(SliderViewHolder vh, Slider slider) {
        vh.bindFeeds(slider.feeds);
    }

    static class SliderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.slider) RecyclerViewPager slider;
        /**
         * One inner adapter per holder, reused across binds, so a recycled holder shows whichever
         * feed list was bound last.
         */
        SliderFeedAdapter feedAdapter;

        SliderViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false);
            slider.setLayoutManager(layoutManager);
            feedAdapter = new SliderFeedAdapter();
            slider.setAdapter(feedAdapter);
            // Asks for position 1 at creation, before any feeds are set, while the inner adapter
            // still reports zero items.
            slider.scrollToPosition(1);
        }

        void bindFeeds(List<Feed> feeds) {
            feedAdapter.setFeeds(feeds);
            // setFeeds only swaps the reference, so this notify is what makes the pager redraw.
            feedAdapter.notifyDataSetChanged();
        }
    }

    static class SliderFeedAdapter extends RecyclerView.Adapter {

        /**
         * Held by reference, not copied, so later changes to the caller's list show up after the
         * next notify.
         */
        List<Feed> feeds;

        @Override public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_feed, parent, false);
            return new FeedViewHolder(root);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindFeedViewHolder((FeedViewHolder) holder, position);
        }

        void bindFeedViewHolder(FeedViewHolder vh, int position) {
        }

        @Override public int getItemCount() {
            // A null list, as before the first bind, gives zero pages rather than an exception.
            return feeds == null ? 0 : feeds.size();
        }

        void setFeeds(List<Feed> feeds) {
            this.feeds = feeds;
        }

        static class FeedViewHolder extends RecyclerView.ViewHolder {
            FeedViewHolder(View root) {
                super(root);
            }
        }
    }
}
