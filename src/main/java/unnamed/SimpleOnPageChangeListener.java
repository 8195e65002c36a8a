package unnamed;

import android.support.v4.view.ViewPager;

/**
 * These two callbacks are no-ops, so subclasses implement only what remains.
 */
public abstract class SimpleOnPageChangeListener implements ViewPager.f {

    @Override public void a(final int position, final float positionOffset, final int positionOffsetPixels) {}
    @Override public void a(final int position) {}
}
