/*
 * Stubs the unselect and reselect callbacks, leaving subclasses to implement only onTabSelected.
 */
package unnamed;

import android.support.design.widget.TabLayout;

public abstract class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override public void onTabUnselected(final TabLayout.Tab tab) {}
    @Override public void onTabReselected(final TabLayout.Tab tab) {}

}
