/*
 * Supplies empty onPageScrolled and onPageSelected, so subclasses implement only
 * onPageScrollStateChanged.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public abstract class SimpleOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}
    @Override public void onPageSelected(final int position) {}
}
