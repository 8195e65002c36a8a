package com.drakeet.rebase.fragment;

import android.os.Bundle;
import android.view.View;

import com.drakeet.rebase.api.type.Article;
import com.drakeet.rebase.multitype.ArticleViewProvider;

import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.atg;
import unnamed.atq;
import unnamed.aub;
import unnamed.aue;
import unnamed.Favorites;
import unnamed.ErrorHandler;
import unnamed.NotEmptyFilter;

public class FavoritesFragment extends ListBaseFragment {

    @Override public void a(View view, Bundle savedInstanceState) {
        // Runs after super.a so the swipe delegate has been attached to the view before it is
        // disabled.
        super.a(view, savedInstanceState);
        setRefreshEnabled(false);
    }

    @Override public void d(Bundle savedInstanceState) {
        // super.d must run first: it creates the adapter that this type is registered on.
        super.d(savedInstanceState);
        adapter.a(Article.class, new ArticleViewProvider());
    }

    /**
     * Loads the page currently stored in this.page; callers move the page before calling.
     */
    @Override public void loadData(boolean more) {
        atg.b(this.page)
                .b(Schedulers.io())
                .a(af())
                .b(new aue<Integer, atg<List<Article>>>() {
                    @Override public atg<List<Article>> call(Integer page) {
                        return atg.b(((Favorites.Source) null).load(FavoritesFragment.this.page));
                    }
                })
                .a(new aub<List<Article>>() {
                    @Override public void call(List<Article> articles) {
                        // Checked before the filter so that an empty page still marks the end,
                        // which stops loadMore from asking for further pages.
                        setEnd(articles.size() == 0);
                    }
                })
                .a(NotEmptyFilter.notEmpty())
                .a(atq.a())
                .a(new aub<List<Article>>() {
                    @Override public void call(List<Article> article) {
                        // Results are appended to items, never replacing what is already listed.
                        items.addAll(article);
                        adapter.notifyDataSetChanged();
                    }
                }, ErrorHandler.errorConsumer(c()));
    }
}
