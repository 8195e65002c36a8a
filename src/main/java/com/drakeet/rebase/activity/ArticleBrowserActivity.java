/*
 * Opens an Article in the web screen. It reuses WebActivity's intent with the article's title and
 * url, and only retargets the intent's class to this subclass.
 */
package com.drakeet.rebase.activity;

import android.content.Context;
import android.content.Intent;

import com.drakeet.rebase.api.type.Article;
import com.drakeet.rebase.web.WebActivity;

public class ArticleBrowserActivity extends WebActivity {
    public static Intent newIntent(Context context, Article article) {
        return WebActivity.newIntent(context, article.title, article.url)
                .setClass(context, ArticleBrowserActivity.class);
    }
}
