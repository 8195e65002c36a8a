/*
 * Shows one category's articles in a paged list. The category nickname is read from the argument
 * bundle in onCreate. Each load first appends the rows AppDatabase.db.b returns for that nickname
 * if the list is empty, then asks ApiClient for a batch of 15 at the current page. Each batch is
 * tagged with the nickname, handed to AppDatabase.db.a, and merged into items on the main thread;
 * an empty batch sets the end flag. Refresh resets the page and replaces the list, while
 * isLoadMoreDisabled fetches the next page and appends it.
 */
package unnamed;

import android.os.Bundle;

import com.drakeet.rebase.api.type.Article;
import com.drakeet.rebase.fragment.ListBaseFragment;
import com.drakeet.rebase.multitype.ArticleViewProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class CategoryArticleFragment extends ListBaseFragment {
    private static String CATEGORY_NICKNAME_ARG = "arg_category_nickname";
    private String categoryNickname;

    /**
     * The nickname travels in the argument bundle and is read back in onCreate().
     */
    public static CategoryArticleFragment newInstance(final String categoryNickname) {
        CategoryArticleFragment fragment = new CategoryArticleFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_NICKNAME_ARG, categoryNickname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        adapter.register(Article.class, new ArticleViewProvider());
    }

    @Override
    public void loadData(final boolean reset) {
        // Runs before the request, so with an empty list the rows from AppDatabase.db.b stay
        // listed until the response arrives; with reset true that response then replaces them.
        loadInitialArticles();
        requestArticles(reset);
    }

    void loadInitialArticles() {
        // The empty check keeps a repeated loadData from appending the same rows a second time.
        if (items.size() == 0) {
            List<Article> cachedArticles = AppDatabase.db.b(yf.a(Article.class)
                .a("categoryNickname", categoryNickname)
                .b("publishedAt")
                .a(true)
                .a(0, 20));
            items.addAll(cachedArticles);
            adapter.notifyDataSetChanged();
        }
    }

    void requestArticles(final boolean reset) {
        startLoading();
        ApiClient.getService()
            .getCategoryArticles(categoryNickname, page, 15)
            .compose(bindToLifecycle())
            .doOnNext(new Action1<List<Article>>() {
                @Override
                public void call(List<Article> articles) {
                    // The nickname is set on every article before AppDatabase.db.a receives the
                    // list, so those rows carry the same value that loadInitialArticles passes
                    // under "categoryNickname".
                    for (Article article : articles) {
                        article.categoryNickname = categoryNickname;
                    }
                    AppDatabase.db.a(articles);
                }
            })
            .doOnNext(new Action1<List<Article>>() {
                @Override public void call(List<Article> articles) {
                    // Both doOnNext steps run before observeOn, so they are not moved to the main
                    // thread.
                    setEnd(articles.size() == 0);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(new Action0() {
                @Override
                public void call() {
                    setRefreshing(false);
                    finishLoading();
                }
            })
            .subscribe(new Action1<List<Article>>() {
                @Override
                public void call(List<Article> articles) {
                    Items articlesCopy;
                    // A new Items is built and swapped in rather than changing items in place.
                    // Example: with 15 items shown and a response of 15, reset false gives 30
                    // items and reset true gives only the 15 new ones.
                    if (reset) {
                        articlesCopy = new Items();
                    } else {
                        articlesCopy = new Items(items);
                    }
                    articlesCopy.addAll(articles);
                    items = articlesCopy;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }
            }, ErrorHandler.errorConsumer(getContext()));
    }

    @Override
    public boolean isLoadMoreDisabled() {
        // Returns true on both paths; when no load is running it starts the next page itself and
        // logs a LoadMore event, so isLoading is what stops overlapping requests.
        if (isLoading()) {
            return true;
        }
        incrementPage();
        requestArticles(false);
        Analytics.forContext(getContext()).send("LoadMore");
        return true;
    }

    @Override
    public void onRefresh() {
        resetPage();
        requestArticles(true);
    }

    protected void readArguments(final Bundle args) {
        Bundle bundle = Optional.of(args).get();
        categoryNickname = bundle.getString(CATEGORY_NICKNAME_ARG);
    }
}
