/*
 * Drives whole features under Robolectric. Activities and fragments are created through the app's
 * own code, and requests go to the API server that Screens.serve prepares before each test.
 * Asynchronous loads are awaited with Screens.idleUntil and a condition. The assertions fix the
 * data the app must show: two categories, Tech and Design; 17 Tech articles shown newest first,
 * Tech 17 down to Tech 1, 15 to a page; four favourites; and an error for the category nope.
 */
package com.drakeet.rebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drakeet.rebase.activity.ArticleBrowserActivity;
import com.drakeet.rebase.activity.MainActivity;
import com.drakeet.rebase.api.type.Article;
import com.drakeet.rebase.api.type.Feed;
import com.drakeet.rebase.api.type.Icon;
import com.drakeet.rebase.api.type.Slider;
import com.drakeet.rebase.fragment.FavoritesFragment;
import com.drakeet.rebase.multitype.SliderViewProvider;
import com.drakeet.rebase.web.WebActivity;
import com.drakeet.xiandu.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.*;

/** One test a feature, through the app's own parts against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

    /**
     * Runs before every test; every request below depends on it.
     */
    @Before public void serve() {
        Screens.serve();
    }

    @Test public void startShowsATabPerCategoryThenFavorites() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tabs appear only once the categories response reaches the main thread, so setupActivity
        // alone leaves zero tabs.
        Screens.idleUntil(() -> tabs.getTabCount() > 0);
        assertNotNull(activity.getSupportActionBar());
        // Two categories plus favourites: getCount is categories.size() + 1, so there are three
        // tabs, and the last title comes from R.string.favorites.
        assertEquals(Arrays.asList("Tech", "Design", "Favorites"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // FragmentPagerAdapter tags each page's fragment android:switcher:<pager id>:<position>.
        // Page 0 exists from the start; page 2 exists only after it has been selected.
        String tag = "android:switcher:" + R.id.pager + ":";
        Screens.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag + 2) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(tag + 0) instanceof CategoryArticleFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(tag + 2) instanceof FavoritesFragment);
    }

    @Test public void categoryShowsCachedRowsThenPageOne() throws Exception {
        Icon icon = new Icon();
        icon.imageUrl = JpegUrls.getRemoteUrl();
        // Seeds one tech row before the fragment exists, so the fragment's first items come from
        // the cache right after hosting.
        AppDatabase.db.a(Collections.singletonList(Screens.article("cached", "tech", 0, icon)));
        CategoryArticleFragment fragment = Screens.host(CategoryArticleFragment.newInstance("tech"));
        assertEquals("cached", ((Article) fragment.items.get(0)).title);
        // Page one then replaces the cached rows in items: 15 articles, the first of them Tech 17
        // rather than the seeded row.
        Screens.idleUntil(() -> !fragment.isLoading());
        assertEquals(15, fragment.items.size());
        View row = list(fragment).getChildAt(0);
        Article first = (Article) fragment.items.get(0);
        assertEquals("Tech Feed A", text(row, R.id.feed_title));
        assertEquals("Tech 17", text(row, R.id.title));
        assertEquals(RelativeTimeFormatter.formatRelative(first.publishedAt), text(row, R.id.published_at));
        // 16 stored tech rows: the 15 from page one plus the seeded row, which the fetch leaves in
        // place.
        assertEquals(16, AppDatabase.db.b(yf.a(Article.class).a("categoryNickname", "tech")).size());
    }

    @Test public void pullToRefreshGoesBackToPageOne() throws Exception {
        CategoryArticleFragment fragment = loaded(CategoryArticleFragment.newInstance("tech"));
        // Page two holds the remaining 2 of the 17 articles, hence 17 items.
        fragment.loadMore();
        Screens.idleUntil(() -> fragment.items.size() == 17);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(fragment.getView(), "mListener")).onRefresh();
        // The refresh listener is read from the private field of the fragment's root view, the
        // SwipeRefreshLayout. Refreshing reloads page one, replacing the 17 items with 15 that
        // start at Tech 17.
        Screens.idleUntil(() -> fragment.items.size() == 15);
        assertEquals(15, fragment.items.size());
        assertEquals("Tech 17", ((Article) fragment.items.get(0)).title);
    }

    @Test public void scrollingNearTheEndAppendsPagesUntilAnEmptyOne() throws Exception {
        CategoryArticleFragment fragment = loaded(CategoryArticleFragment.newInstance("tech"));
        // Position 14 is the last of 15 rows and lies within 6 of the end (15 - 6 = 9), so
        // LoadMoreHelper fetches page two.
        list(fragment).scrollToPosition(14);
        Screens.idleUntil(() -> fragment.items.size() == 17 && !fragment.isLoading());
        assertEquals("Tech 1", ((Article) fragment.items.get(16)).title);
        assertFalse(fragment.isEnd());
        // Page three is empty, so the fragment marks its end and keeps 17 items. The two calls are
        // made back to back.
        fragment.loadMore();
        fragment.loadMore();
        Screens.idleUntil(fragment::isEnd);
        assertTrue(fragment.isEnd());
        assertEquals(17, fragment.items.size());
        // Exactly two log entries under tag zu mentioning LoadMore are expected across the scroll
        // and the two direct calls.
        assertEquals(2, ShadowLog.getLogsForTag("zu").stream().filter(l -> l.msg.contains("LoadMore")).count());
    }

    @Test public void favoritesAppendPagesWithRefreshOff() throws Exception {
        FavoritesFragment fragment = Screens.host(new FavoritesFragment());
        // Favourites pages are appended until an empty one ends the loading; 4 articles arrive in
        // all.
        Screens.idleUntil(fragment::isEnd);
        assertEquals(4, fragment.items.size());
        assertEquals("Design 2", ((Article) fragment.items.get(2)).title);
        // The root view is the SwipeRefreshLayout, which the favourites screen disables.
        assertFalse(fragment.getView().isEnabled());
    }

    @Test public void clicksOpenTheArticleOrTheFeed() throws Exception {
        CategoryArticleFragment fragment = loaded(CategoryArticleFragment.newInstance("tech"));
        View row = list(fragment).getChildAt(0);
        Activity host = fragment.getActivity();
        // getNextStartedActivity hands back started intents in order, so the row click is read
        // first and the feed title click second.
        row.performClick();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleBrowserActivity.class.getName(), article.getComponent().getClassName());
        row.findViewById(R.id.feed_title).performClick();
        Intent feed = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), feed.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("zu").stream().anyMatch(l -> l.msg.contains("ArticleClick")));
        assertTrue(ShadowLog.getLogsForTag("zu").stream().anyMatch(l -> l.msg.contains("FeedClick")));

        // The captured intents are replayed into real activities: the article opens in
        // ArticleBrowserActivity with its own title and url, and the feed opens in a plain
        // WebActivity with the feed's.
        ArticleBrowserActivity browser = Robolectric.buildActivity(ArticleBrowserActivity.class, article).setup().get();
        assertEquals("Tech 17", browser.getTitle().toString());
        assertEquals("https://example.com/a17", shadowOf((WebView) browser.findViewById(R.id.web)).getLastLoadedUrl());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, feed).setup().get();
        assertEquals("Tech Feed A", web.getTitle().toString());
        assertEquals("https://example.com/fa", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        ((View) ReflectionHelpers.getField(web.findViewById(R.id.toolbar), "mNavButtonView")).performClick();
        // The toolbar's navigation button, reached through its private field, finishes the web
        // screen.
        assertTrue(web.isFinishing());
    }

    @Test public void anApiErrorBecomesAToast() throws Exception {
        // The server rejects the unknown category, and its message reaches the user as a toast.
        Screens.host(CategoryArticleFragment.newInstance("nope"));
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("No category: nope", ShadowToast.getTextOfLatestToast());
    }

    @Test public void sliderPagesItsFeedsSideways() throws Exception {
        Items items = new Items();
        Slider slider = new Slider();
        // Three empty feeds are enough, since only the page count and the orientation are checked.
        slider.feeds = Arrays.asList(new Feed(), new Feed(), new Feed());
        items.add(slider);
        ItemsAdapter adapter = new ItemsAdapter(items);
        adapter.register(Slider.class, new SliderViewProvider());
        RecyclerView list = new RecyclerView(Robolectric.setupActivity(FragmentActivity.class));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        ((Activity) list.getContext()).setContentView(list);
        // setContentView attaches the list, so it lays out and creates the slider row.
        Screens.idleUntil(() -> list.getChildCount() > 0);
        // The slider row nests its own RecyclerView, with one page per feed, scrolling
        // horizontally.
        RecyclerView pager = list.findViewById(R.id.slider);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) pager.getLayoutManager()).getOrientation());
    }

    @Test public void slidingBackFadesTheShadowAndReportsTheSwipe() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SlidingBackHelper helper = new SlidingBackHelper();
        // attach wraps the given layout; in the wrapper the first child is the shadow and the
        // second is the content.
        helper.attach(activity, R.layout.item_slider_feed);
        AtomicReference<Boolean> swiped = new AtomicReference<>();
        helper.addListener(() -> swiped.set(true));
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View shadow = root.getChildAt(0);
        View layout = root.getChildAt(1);
        Screens.idleUntil(() -> layout.getWidth() > 0);
        int width = layout.getWidth();
        // At a quarter of the width the shadow's alpha is 0.75, and no swipe is reported yet.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, width / 4f, 100, 0));
        assertEquals(0.75f, shadow.getAlpha(), 0.01f);
        assertNull(swiped.get());
        // Releasing at three quarters of the width counts as a swipe and calls the listener.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, width * 0.75f, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, width * 0.75f, 100, 0));
        assertTrue(swiped.get());
    }

    @Test public void publicHelpersDoTheirWork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardHelper.copyToClipboard(context, "copied");
        assertEquals("copied", ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        AppContextHolder.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        Analytics.forContext(context).sendWithParam("Shared", "_id", "a1");
        assertTrue(ShadowLog.getLogsForTag("zu").stream().anyMatch(l -> l.msg.contains("Shared") && l.msg.contains("a1")));
        // A second put for key a replaces its earlier value.
        assertEquals("{a=2, b=3}", new RequestParams("a", "1").put("a", "2").put("b", "3").getParams().toString());
        // 300000 ms is five minutes.
        assertEquals("5 minutes ago", RelativeTimeFormatter.formatRelative(new Date(System.currentTimeMillis() - 300000)));
        assertFalse(NotEmptyFilter.<java.util.List<String>>notEmpty().call(Collections.emptyList()));
        assertTrue(NotEmptyFilter.<java.util.List<String>>notEmpty().call(Collections.singletonList("x")));
        assertEquals("file:///android_asset/placeholder.jpg", JpegUrls.getLocalUrl());
        byte[] local;
        try (InputStream in = context.getAssets().open(JpegUrls.getLocalUrl().substring(22))) {
            local = in.readAllBytes();
        }
        // The server must hand back the same bytes as the bundled asset.
        try (InputStream in = new URL(JpegUrls.getRemoteUrl()).openStream()) {
            assertArrayEquals(local, in.readAllBytes());
        }
    }

    @Test public void simpleListenersNeedOnlyTheRemainingCallback() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab().setText("one"));
        tabs.addTab(tabs.newTab().setText("two"));
        AtomicReference<CharSequence> selected = new AtomicReference<>();
        // Only onTabSelected is overridden; SimpleTabSelectedListener supplies the interface's
        // other callbacks.
        tabs.addOnTabSelectedListener(new SimpleTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                selected.set(tab.getText());
            }
        });
        tabs.getTabAt(1).select();
        assertEquals("two", selected.get());
        AtomicReference<Integer> state = new AtomicReference<>();
        SimpleOnPageChangeListener listener = new SimpleOnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int s) {
                state.set(s);
            }
        };
        // The callbacks left unoverridden run without effect or error.
        listener.onPageSelected(1);
        listener.onPageScrolled(1, 0f, 0);
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertEquals(Integer.valueOf(ViewPager.SCROLL_STATE_IDLE), state.get());
    }

    /**
     * Hosts a list fragment and waits until its first load has finished and rows have been laid
     * out.
     */
    private static <T extends com.drakeet.rebase.fragment.ListBaseFragment> T loaded(T fragment) throws Exception {
        Screens.host(fragment);
        Screens.idleUntil(() -> !fragment.isLoading() && list(fragment).getChildCount() > 0);
        return fragment;
    }

    private static RecyclerView list(android.support.v4.app.Fragment fragment) {
        // List fragments give their RecyclerView the id android.R.id.list.
        return fragment.getView().findViewById(android.R.id.list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
