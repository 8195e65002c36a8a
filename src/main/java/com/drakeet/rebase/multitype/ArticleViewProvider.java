/*
 * Renders an Article as a list row and routes taps on it. Creation inflates the row layout into an
 * ArticleViewHolder; binding picks a background from the row's place in the adapter, then fills in
 * the icon, titles and relative time. A tap on the row opens the article browser, and a tap on the
 * icon or feed title opens WebActivity with the feed's title and URL. Each tap also sends an
 * analytics event with an id, a title and the category name.
 */
package com.drakeet.rebase.multitype;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.rebase.activity.ArticleBrowserActivity;
import com.drakeet.rebase.api.type.Article;
import com.drakeet.rebase.web.WebActivity;
import com.drakeet.xiandu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ItemViewProvider;
import com.bumptech.glide.Glide;
import unnamed.Analytics;
import unnamed.DefaultIcons;
import unnamed.RequestParams;
import unnamed.RelativeTimeFormatter;
import unnamed.Optional;

public class ArticleViewProvider extends ItemViewProvider {

    @Override protected void onBindViewHolder(RecyclerView.ViewHolder vh, Object object) {
        bindArticle((ArticleViewHolder) vh, (Article) object);
    }

    @Override protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createArticleViewHolder(inflater, parent);
    }

    protected ArticleViewHolder createArticleViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_article, parent, false);
        return new ArticleViewHolder(root);
    }

    protected void bindArticle(ArticleViewHolder vh, Article article) {
        // With 5 items, position 0 gets the first background, 4 the last and 1 to 3 the normal
        // one; a lone item gets the single background, and that case is checked first so it never
        // counts as first.
        final int lastPositionIndex = getAdapter().getItemCount() - 1;
        if (getAdapter().getItemCount() == 1) {
            vh.itemView.setBackgroundResource(R.drawable.item_article_single_background);
        } else if (getPosition(vh) == 0) {
            vh.itemView.setBackgroundResource(R.drawable.item_article_first_background);
        } else if (getPosition(vh) == lastPositionIndex) {
            vh.itemView.setBackgroundResource(R.drawable.item_article_last_background);
        } else {
            vh.itemView.setBackgroundResource(R.drawable.item_article_normal_background);
        }
        vh.bind(article);
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.icon) CircleImageView iconView;
        @BindView(R.id.feed_title) TextView feedTitle;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.published_at) TextView publishedAt;

        /**
         * Kept from the last bind so that onClick knows which article the row shows.
         */
        Article article;

        ArticleViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            // One listener handles the whole row plus the icon and feed title; onClick tells them
            // apart by view identity.
            root.setOnClickListener(this);
            iconView.setOnClickListener(this);
            feedTitle.setOnClickListener(this);
        }

        void bind(Article article) {
            // A feed without an icon falls back to the default icon, and the URL gets a query
            // carrying width and height 72.
            Glide.with(iconView.getContext())
                    .load(Optional.fromNullable(article.feed.icon).or(DefaultIcons.getDefaultIcon()).imageUrl + "?imageView2/0/w/72/h/72")
                    .dontAnimate()
                    .placeholder(R.color.colorControlNormal)
                    .into(iconView);
            feedTitle.setText(article.feed.title);
            title.setText(article.title);
            // publishedAt is shown relative to now rather than as an absolute date.
            publishedAt.setText(RelativeTimeFormatter.formatRelative(article.publishedAt));
            this.article = article;
        }

        @Override public void onClick(View v) {
            final Context context = v.getContext();
            // Row taps and icon or title taps lead to different screens and send different event
            // names, ArticleClick versus FeedClick.
            if (v == itemView) {
                context.startActivity(ArticleBrowserActivity.newIntent(context, article));
                Analytics.forContext(context).sendWithParams("ArticleClick",
                        new RequestParams("_id", article._id)
                                .put("title", article.title)
                                .put("category", article.feed.category.name)
                                .getParams());
            } else if (v == iconView || v == feedTitle) {
                context.startActivity(WebActivity.newIntent(context, article.feed.title, article.feed.url));
                Analytics.forContext(context).sendWithParams("FeedClick",
                        new RequestParams("_id", article.feed._id)
                                .put("title", article.feed.title)
                                .put("category", article.feed.category.name)
                                .getParams());
            }
        }
    }
}
