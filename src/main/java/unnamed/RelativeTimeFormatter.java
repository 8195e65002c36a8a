package unnamed;

import java.util.Date;

public class RelativeTimeFormatter {
    private static aqo FORMATTER = new aqo();

    public static String formatRelative(Date publishedAt) {
        // Removes the space before 前 and 后, so "X 前" becomes "X前".
        return FORMATTER.b(publishedAt).replace(" 前", "前").replace(" 后", "后");
    }
}
