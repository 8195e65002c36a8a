/*
 * Declares the REST endpoints and lazily builds one Retrofit implementation of them, shared by
 * every caller. Gson reads each response with EnvelopeTypeAdapterFactory registered, so bodies
 * pass through that factory before they become Category or Article lists. Every call comes back as
 * an RxJava Observable.
 */
package unnamed;

import com.drakeet.rebase.api.type.Article;
import com.drakeet.rebase.api.type.Category;
import com.google.gson.GsonBuilder;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;
import rx.schedulers.Schedulers;

public class ApiClient {
    private static Service service;

    public interface Service {
        @GET("categories") Observable<List<Category>> getCategories();

        /**
         * nickname fills the path segment and page and limit become query parameters, as in
         * categories/tech/articles?page=2&limit=15.
         */
        @GET("categories/{nickname}/articles") Observable<List<Article>> getCategoryArticles(
                @Path("nickname") String nickname, @Query("page") int page, @Query("limit") int limit);

        @GET("favorites") Observable<List<Article>> getFavorites(@Query("page") int page, @Query("limit") int limit);
    }

    /**
     * Built once. Calls run on the io scheduler, so callers subscribe without subscribeOn.
     */
    public static synchronized Service getService() {
        // Because the method is synchronized on the class, the null check and the build happen
        // once even when two threads make the first call together.
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(AppConfig.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapterFactory(new EnvelopeTypeAdapterFactory()).create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(Service.class);
        }
        return service;
    }
}
