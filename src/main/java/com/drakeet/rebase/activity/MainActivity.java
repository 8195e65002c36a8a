/*
 * Builds the home screen from a ViewPager tied to a TabLayout. The pager's adapter is set only
 * once the category list arrives from the API, so until then no tabs show. Each position below the
 * category count becomes a CategoryArticleFragment keyed by that category's nickname, and the one
 * extra last position is the favourites page. A failed request goes to ErrorHandler's consumer
 * with this activity as its context.
 */
package com.drakeet.rebase.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.drakeet.rebase.api.type.Category;
import com.drakeet.rebase.fragment.FavoritesFragment;
import com.drakeet.xiandu.R;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import unnamed.ApiClient;
import unnamed.CategoryArticleFragment;
import unnamed.ErrorHandler;
import unnamed.ToolbarActivity;

/**
 * A tab for each category that the API lists, then the favourites.
 */
public class MainActivity extends ToolbarActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // getService already runs the request on the io scheduler; observeOn brings the result to
        // the main thread, where the pager and its adapter have to be touched.
        ApiClient.getService().getCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Category>>() {
                    @Override public void call(final List<Category> categories) {
                        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override public Fragment getItem(int position) {
                                // Positions 0 to size-1 are categories, so with two categories
                                // position 2 falls through to favourites.
                                return position < categories.size()
                                        ? CategoryArticleFragment.newInstance(categories.get(position).nickname)
                                        : new FavoritesFragment();
                            }

                            @Override public int getCount() {
                                // One page more than there are categories: two categories give
                                // three pages. An empty list still yields the favourites page
                                // alone.
                                return categories.size() + 1;
                            }

                            @Override public CharSequence getPageTitle(int position) {
                                return position < categories.size()
                                        ? categories.get(position).name : getString(R.string.favorites);
                            }
                        });
                    }
                }, ErrorHandler.errorConsumer(this));
    }
}
