/*
 * Helpers for Robolectric tests: serve() starts ApiServer once and publishes its URL in the
 * xiandu.api system property, and host() calls it before adding a fragment to a fresh
 * FragmentActivity. idleUntil() then steps the main looper until background results have posted
 * back. article() builds Article fixtures.
 */
package com.drakeet.rebase;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.drakeet.rebase.api.type.Article;
import com.drakeet.rebase.api.type.Feed;
import com.drakeet.rebase.api.type.Icon;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import unnamed.ApiServer;

/** Points the app at the stand-in API server and idles the main looper while io work lands. */
public class Screens {
    public static void serve() {
        // The property doubles as a once-only guard, so a second call, or a URL already set
        // outside the test, keeps the existing server.
        if (System.getProperty("xiandu.api") == null) {
            System.setProperty("xiandu.api", ApiServer.start().url());
        }
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // After 10 seconds it returns without failing, and callers read whatever state exists by
        // then.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            // Advances the main looper 20 ms and runs the tasks due in that span, then sleeps 10
            // ms of real time so other threads can post their results.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    /** Shows the fragment in an activity; its view and first load start before the looper runs. */
    public static <T extends Fragment> T host(T fragment) {
        serve();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow() runs the transaction at once, so the fragment's view exists when host()
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static Article article(String id, String category, long at, Icon icon) {
        Article a = new Article();
        // _id and title get the same value.
        a._id = a.title = id;
        a.categoryNickname = category;
        a.publishedAt = new Date(at);
        a.feed = new Feed();
        a.feed.title = "feed";
        a.feed.icon = icon;
        return a;
    }
}
