/*
 * Puts the favourites endpoint behind a Source that loads one page at a time, fixed at 15 articles
 * per page.
 */
package unnamed;

import com.drakeet.rebase.api.type.Article;

import java.util.List;

public class Favorites {
    public interface Source {
        List<Article> load(int page);
    }

    /**
     * Reads a page of the API's favourites, blocking: call it off the main thread.
     */
    public static final Source source = new Source() {
        @Override public List<Article> load(int page) {
            // The call blocks until the Observable completes, and a failed request is thrown from
            // here.
            return ApiClient.getService().getFavorites(page, 15).toBlocking().single();
        }
    };
}
