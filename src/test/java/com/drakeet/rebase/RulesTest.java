/*
 * Checks single rules of the app's parts in isolation: Optional, the view binding, the envelope
 * Gson adapter, error toasts, the load-more trigger, row backgrounds and the category cache.
 * Several tests reach private fields through ReflectionHelpers. envelopeFailure resets the static
 * AppConfig.debug flag so that later tests see its default.
 */
package com.drakeet.rebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.rebase.api.type.*;
import com.drakeet.rebase.fragment.ListBaseFragment_ViewBinding;
import com.drakeet.rebase.multitype.ArticleViewProvider;
import com.drakeet.xiandu.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.net.UnknownHostException;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import unnamed.*;
import unnamed.Optional;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /** A present value wins over the default; an absent one yields the default or throws. */
    @Test public void optional() {
        // fromNullable(null) yields the absent instance, and a non-null value yields a present
        // one.
        Optional<String> some = Optional.fromNullable("v"), none = Optional.fromNullable(null);
        assertEquals("v", some.or("d"));
        assertEquals("v", some.get());
        assertEquals("d", none.or("d"));
        // or(null) is rejected even when a value is present.
        assertThrows(NullPointerException.class, () -> some.or(null));
        assertThrows(NullPointerException.class, () -> none.or(null));
        assertThrows(IllegalStateException.class, none::get);
        assertThrows(NullPointerException.class, () -> Optional.of(null));
    }

    /** Unbinding clears the list view, and a second unbind throws. */
    @Test public void unbindTwice() {
        CategoryArticleFragment f = CategoryArticleFragment.newInstance("tech");
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // The id is set first because the binding finds the list by android.R.id.list.
        list.setId(android.R.id.list);
        ListBaseFragment_ViewBinding<?> binding = new ListBaseFragment_ViewBinding<>(f, list);
        assertSame(list, ReflectionHelpers.getField(f, "recyclerView"));
        binding.unbind();
        assertNull(ReflectionHelpers.getField(f, "recyclerView"));
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    /** Only a successful envelope with object or array data is unwrapped. */
    @Test public void envelope() {
        Gson gson = gson();
        // Gson's fromJson on a String reads leniently, so unquoted keys and values parse.
        assertEquals("in", gson.fromJson("{error:false,name:out,data:{name:in}}", Category.class).name);
        // error:true leaves the outer object as it is, and string data that is neither an object
        // nor an array is not unwrapped either.
        assertEquals("out", gson.fromJson("{error:true,name:out,data:{name:in}}", Category.class).name);
        assertEquals("out", gson.fromJson("{error:false,name:out,data:x}", Category.class).name);
        // Array data becomes the list itself.
        List<Category> list = gson.fromJson("{error:false,data:[{name:a},{name:b}]}",
                new TypeToken<List<Category>>() {}.getType());
        assertEquals("b", list.get(1).name);
    }

    /** A binding failure carries the offending JSON in its message only in debug builds. */
    @Test public void envelopeFailure() {
        try {
            for (boolean debug : new boolean[] {true, false}) {
                AppConfig.debug = debug;
                String message = assertThrows(JsonSyntaxException.class,
                        () -> gson().fromJson("{error:false,data:{rank:x}}", Category.class)).getMessage();
                // The data object is printed back as JSON at the end of the message only while
                // debug is on.
                assertEquals(debug, message.endsWith(": {\"rank\":\"x\"}"));
            }
        } finally {
            // Restores the shared static flag even when an assertion fails.
            AppConfig.debug = false;
        }
    }

    /** Errors toast the API message, a network tip or the error's message; no context, no toast. */
    @Test public void errorToasts() {
        Context c = RuntimeEnvironment.getApplication();
        // An error body with a message shows that message.
        ErrorHandler.handleError(c, http("{\"errorCode\":404,\"message\":\"gone\"}"));
        assertEquals("gone", ShadowToast.getTextOfLatestToast());
        ErrorHandler.handleError(c, http("{}"));
        // A body without a message falls back to the exception's own text: HTTP, the code 404, and
        // the message that Response.error sets.
        assertEquals("HTTP 404 Response.error()", ShadowToast.getTextOfLatestToast());
        ErrorHandler.handleError(c, new UnknownHostException());
        // An unknown host counts as no network and shows a resource string.
        assertEquals(c.getString(R.string.tip_network_is_not_available), ShadowToast.getTextOfLatestToast());
        ErrorHandler.handleError(c, new RuntimeException("boom"));
        assertEquals("boom", ShadowToast.getTextOfLatestToast());
        // A null context shows nothing, so the count stays at the four toasts above.
        ErrorHandler.handleError(null, new UnknownHostException());
        assertEquals(4, ShadowToast.shownToastCount());
    }

    /** Scrolling down to within 6 items of the end loads more, unless scrolling up or loading. */
    @Test public void loadMore() {
        // The layout reports 30 items and a settable last fully visible position, which puts the
        // threshold at 30 - 6 = 24.
        int[] last = {24}, loads = {0};
        boolean[] loading = {false};
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()) {
            @Override public int getItemCount() { return 30; }
            @Override public int findLastCompletelyVisibleItemPosition() { return last[0]; }
        });
        new LoadMoreHelper(new LoadMoreHelper.LoadMoreCallback() {
            @Override public boolean isLoading() { return loading[0]; }
            @Override public void loadMore() { loads[0]++; }
        }).attachTo(rv);
        RecyclerView.OnScrollListener l =
                ReflectionHelpers.<List<RecyclerView.OnScrollListener>>getField(rv, "mScrollListeners").get(0);
        // The only scroll listener is the helper's, read from RecyclerView's private list. A
        // downward scroll with 24 visible loads once.
        l.onScrolled(rv, 0, 1);
        assertEquals(1, loads[0]);
        last[0] = 23;
        // At 23 the list is 7 from the end, so nothing loads.
        l.onScrolled(rv, 0, 1);
        last[0] = 29;
        // Scrolling up never loads, even at the last item.
        l.onScrolled(rv, 0, -1);
        loading[0] = true;
        // While isLoading is true no load starts, so the count stays at 1.
        l.onScrolled(rv, 0, 1);
        assertEquals(1, loads[0]);
    }

    /** Rows get single, first, normal and last backgrounds; an iconless feed shows the default icon. */
    @Test public void rowBackgrounds() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // Paused requests let the icon's request model be read without loading any image.
        Glide.with(activity).pauseRequests();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        // A lone row gets the single background. The missing icon is replaced by the default
        // icon's URL with a size suffix, read from the request stored in the icon view's tag.
        assertArrayEquals(new int[] {R.drawable.item_article_single_background}, rows(rv, 1));
        assertEquals(DefaultIcons.getDefaultIcon().imageUrl + "?imageView2/0/w/72/h/72",
                ReflectionHelpers.getField(rv.getChildAt(0).findViewById(R.id.icon).getTag(), "model"));
        // Three rows get the first, normal and last backgrounds in that order.
        assertArrayEquals(new int[] {R.drawable.item_article_first_background,
                R.drawable.item_article_normal_background, R.drawable.item_article_last_background}, rows(rv, 3));
    }

    /** The fragment first shows the cached articles of its own category, newest first. */
    @Test public void cacheByCategory() throws Exception {
        // Values 1, 3, 4 and 2 across two categories; the design row must not show.
        AppDatabase.db.a(Arrays.asList(Screens.article("old", "tech", 1, new Icon()), Screens.article("new", "tech", 3, new Icon()),
                Screens.article("design", "design", 4, new Icon()), Screens.article("mid", "tech", 2, new Icon())));
        CategoryArticleFragment f = Screens.host(CategoryArticleFragment.newInstance("tech"));
        // Only tech rows, ordered by the third argument from highest to lowest: 3, 2, 1.
        assertEquals(Arrays.asList("new", "mid", "old"),
                f.items.stream().map(o -> ((Article) o)._id).collect(Collectors.toList()));
        // Waits for the page load so that it finishes inside this test.
        Screens.idleUntil(() -> !f.isLoading());
    }

    private static Gson gson() {
        // The same adapter factory that ApiClient registers, used here without Retrofit.
        return new GsonBuilder().registerTypeAdapterFactory(new EnvelopeTypeAdapterFactory()).create();
    }

    private static HttpException http(String body) {
        // A 404 response whose error body is the given JSON.
        return new HttpException(Response.error(404, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    private static int[] rows(RecyclerView rv, int count) throws Exception {
        // Articles without icons, one per row, with third argument 0 to count-1.
        ItemsAdapter adapter = new ItemsAdapter(new Items(IntStream.range(0, count).mapToObj(i -> Screens.article("a" + i, "tech", i, null))
                .collect(Collectors.toList())));
        adapter.register(Article.class, new ArticleViewProvider());
        rv.setAdapter(adapter);
        Screens.idleUntil(() -> rv.getChildCount() == count);
        // Each row's background resource id, in row order.
        return IntStream.range(0, count)
                .map(i -> shadowOf(rv.getChildAt(i).getBackground()).getCreatedFromResId()).toArray();
    }
}
