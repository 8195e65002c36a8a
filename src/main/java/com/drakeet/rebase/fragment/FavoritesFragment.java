/*
 * Shows articles from Favorites.source in the list screen that the base class builds, loading one
 * page on an IO thread and appending it to the base class's items on the main thread.
 * Pull-to-refresh is turned off, so further pages come only from the base class's load-more path,
 * which bumps page before it calls loadData. An empty page marks the list as ended and is dropped
 * before it reaches the adapter.
 */
package com.drakeet.rebase.fragment;

import android.os.Bundle;
import android.view.View;

import com.drakeet.rebase.api.type.Article;
import com.drakeet.rebase.multitype.ArticleViewProvider;

import java.util.List;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import unnamed.Favorites;
import unnamed.ErrorHandler;
import unnamed.NotEmptyFilter;

public class FavoritesFragment extends ListBaseFragment {

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after super.onViewCreated so the swipe delegate has been attached to the view before it is
        // disabled.
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first: it creates the adapter that this type is registered on.
        super.onCreate(savedInstanceState);
        adapter.register(Article.class, new ArticleViewProvider());
    }

    @Override public void loadData(boolean more) {
        // The load inside reads this.page when it runs on the IO thread, not the value emitted
        // here.
        Observable.just(this.page)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .flatMap(new Func1<Integer, Observable<List<Article>>>() {
                    @Override public Observable<List<Article>> call(Integer page) {
                        return Observable.just(Favorites.source.load(FavoritesFragment.this.page));
                    }
                })
                .doOnNext(new Action1<List<Article>>() {
                    @Override public void call(List<Article> articles) {
                        // Runs before the filter so that an empty page still sets the end flag,
                        // which stops further loadMore calls.
                        setEnd(articles.size() == 0);
                    }
                })
                .filter(NotEmptyFilter.notEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Article>>() {
                    @Override public void call(List<Article> article) {
                        items.addAll(article);
                        adapter.notifyDataSetChanged();
                    }
                }, ErrorHandler.errorConsumer(getContext()));
    }
}
