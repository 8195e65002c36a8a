/*
 * Wraps a Context in a Tracker whose send methods pass an event id, and optionally a string map,
 * to zu.a along with that context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    public static Tracker forContext(Context context) {
        return new Tracker(context);
    }

    public static class Tracker {
        private final Context context;

        private Tracker(final Context context) {
            this.context = context;
        }

        public void send(String eventId) {
            zu.a(context, eventId);
        }

        public void sendWithParam(String eventId, String key, String value) {
            // A single pair goes into a fresh one-entry map so it takes the same path as
            // sendWithParams.
            Map<String, String> args = new HashMap<>();
            args.put(key, value);
            sendWithParams(eventId, args);

        }

        public void sendWithParams(String eventId, Map<String, String> args) {
            zu.a(context, eventId, args);
        }
    }
}
