/*
 * Formats a date with one shared PrettyTime, then drops the space before the 前 and 后 suffixes.
 */
package unnamed;

import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;

public class RelativeTimeFormatter {
    private static PrettyTime FORMATTER = new PrettyTime();

    public static String formatRelative(Date publishedAt) {
        return FORMATTER.format(publishedAt).replace(" 前", "前").replace(" 后", "后");
    }
}
