/*
 * Static holder for db, which App assigns in onCreate.
 */
package unnamed;

public class AppDatabase {
    /**
     * Opened by the Application at start.
     */
    public static xz db;
}
