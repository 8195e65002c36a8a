// Stand-in for the analytics library's event logger.
package unnamed;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class zu {
    /**
     * Only writes the event id to the Android log, unlike a real analytics logger, which records
     * the event.
     */
    public static void a(Context context, String eventId) {
        Log.i("zu", eventId);
    }

    public static void a(Context context, String eventId, Map<String, String> params) {
        Log.i("zu", eventId + " " + params);
    }
}
