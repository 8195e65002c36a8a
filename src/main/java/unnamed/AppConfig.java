/*
 * Static app-wide settings: a mutable debug flag and the API base URL. Any override of the URL
 * must keep its trailing slash.
 */
package unnamed;

public class AppConfig {
    public static boolean debug;

    /**
     * The API server on this machine; the system property xiandu.api points the app at another.
     */
    public static String baseUrl() {
        return System.getProperty("xiandu.api", "http://127.0.0.1:8080/");
    }
}
