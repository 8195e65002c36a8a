/*
 * Forwards both URL lookups unchanged to JPEGs.
 */
package unnamed;

import com.drakeet.rebase.tool.JPEGs;

public class JpegUrls {
    public static String getLocalUrl() {
        return JPEGs.getLocalUrl();
    }

    public static String getRemoteUrl() {
        return JPEGs.getRemoteUrl();
    }

}
