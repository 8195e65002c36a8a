/*
 * Drives MainActivity end to end against ApiServer and prints each tab's list as rows of feed
 * title, title and publish time. It waits for the tabs to appear, then selects each page in turn.
 * For each page it waits until that page's ListBaseFragment has items and has stopped loading.
 * Only then does it read the page's RecyclerView.
 */
package com.drakeet.rebase;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drakeet.rebase.activity.MainActivity;
import com.drakeet.rebase.fragment.ListBaseFragment;
import com.drakeet.xiandu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: MainActivity against the stand-in server, printing each tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test public void run() throws Exception {
        Screens.serve();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);
        // If no tab appears within idleUntil's 10 seconds, the loop below runs zero times and
        // nothing is printed.
        Screens.idleUntil(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            pager.setCurrentItem(i);
            // Matches the tag FragmentPagerAdapter gives the page at position i when item ids
            // equal positions. This is how the fragment for tab i is found.
            String tag = "android:switcher:" + R.id.pager + ":" + i;
            Screens.idleUntil(() -> {
                ListBaseFragment f = (ListBaseFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
                // A fragment that is missing, empty or still loading keeps the wait going, so a
                // category with no articles costs the full 10 seconds before its empty list is
                // printed.
                return f != null && f.items.size() > 0 && !f.isLoading();
            });
            System.out.println("== " + tabs.getTabAt(i).getText());
            RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(tag).getView()
                    .findViewById(android.R.id.list);
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                // Each position is bound into a fresh holder rather than read from laid-out
                // children, so rows off screen are printed too.
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(p));
                list.getAdapter().bindViewHolder(holder, p);
                System.out.println(text(holder, R.id.feed_title) + " | " + text(holder, R.id.title)
                        + " | " + text(holder, R.id.published_at));
            }
        }
    }

    /**
     * Every row layout must contain TextViews with the requested ids, or the cast or lookup fails.
     */
    private static CharSequence text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText();
    }
}
