/*
 * Carries a title and a url through Intent extras from newIntent to onCreate. onCreate then sets
 * the toolbar title and loads the url in the WebView with id web.
 */
package com.drakeet.rebase.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.drakeet.xiandu.R;

import unnamed.ToolbarActivity;

/**
 * Shows a page: its title in the toolbar and its url in a WebView.
 */
public class WebActivity extends ToolbarActivity {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    public static Intent newIntent(Context context, String title, String url) {
        // Subclasses reuse these extras by changing only the intent's class, as
        // ArticleBrowserActivity does.
        return new Intent(context, WebActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The layout is set first so that the toolbar and the WebView exist. A missing extra reads
        // as null.
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        ((WebView) findViewById(R.id.web)).loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
