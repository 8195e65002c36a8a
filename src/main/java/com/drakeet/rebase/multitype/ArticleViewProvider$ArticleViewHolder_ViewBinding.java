/*
 * Looks up the four views of an article row (round feed icon, feed title, article title and
 * publish time) and stores them in the holder's fields; unbind nulls them and the target.
 */
package com.drakeet.rebase.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drakeet.xiandu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class ArticleViewProvider$ArticleViewHolder_ViewBinding<T extends ArticleViewProvider.ArticleViewHolder> implements Unbinder {
    protected T target;

    public ArticleViewProvider$ArticleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so the item layout must hold all four ids with matching view
        // types.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", CircleImageView.class);
        target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'feedTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.publishedAt = Utils.findRequiredViewAsType(source, R.id.published_at, "field 'publishedAt'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Unbinding twice throws because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconView = null;
        target.feedTitle = null;
        target.title = null;
        target.publishedAt = null;

        this.target = null;
    }
}
