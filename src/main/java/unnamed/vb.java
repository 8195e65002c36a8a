/*
 * Gson adapter for Date that serializes with a US-locale DateFormat. Deserializing tries a
 * default-locale format, then the US one, then ISO 8601, and returns a Date, Timestamp or
 * java.sql.Date to match the requested type. The constructors take default medium styles, explicit
 * styles, or one pattern used for both locales. Format and parse calls hold a lock on the local
 * format, because DateFormat instances keep mutable state.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The raw JsonDeserializer makes deserialize return Object; the typed work lives in the public
 * three-argument a.
 */
final class vb implements JsonDeserializer, JsonSerializer<Date> {
    private final DateFormat a;
    private final DateFormat b;

    vb() {
        // Style 2 is DateFormat.MEDIUM for both the date part and the time part.
        this(DateFormat.getDateTimeInstance(2, 2, Locale.US), DateFormat.getDateTimeInstance(2, 2));
    }

    public vb(int dateStyle, int timeStyle) {
        this(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US), DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }

    /**
     * Both formats use the same pattern and differ only in locale: US versus the JVM default.
     */
    vb(String datePattern) {
        this(new SimpleDateFormat(datePattern, Locale.US), new SimpleDateFormat(datePattern));
    }

    /**
     * a is the US format, used for output and as the second parse attempt; b is the default-locale
     * format, tried first and used as the shared lock.
     */
    vb(DateFormat usDateFormat, DateFormat localDateFormat) {
        this.a = usDateFormat;
        this.b = localDateFormat;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return this.a(json, typeOfT, context);
    }

    private Date a(JsonElement json) {
        // serialize takes this same lock, so the US format is never used by two threads at once.
        synchronized(this.b) {
            Date date;
            try {
                // Parse order is the local format, then the US format, then ISO8601Utils.parse from position 0.
                // Only the last failure reaches the thrown JsonSyntaxException, whose message is the raw string.
                date = this.b.parse(json.getAsString());
            } catch (ParseException localFailure) {
                try {
                    date = this.a.parse(json.getAsString());
                } catch (ParseException usFailure) {
                    try {
                        date = ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
                    } catch (ParseException lastFailure) {
                        throw new JsonSyntaxException(json.getAsString(), lastFailure);
                    }
                }
            }

            return date;
        }
    }

    public Date a(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Only JsonPrimitive elements are accepted; any other element kind throws JsonParseException.
        if(!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        } else {
            Date date = this.a(json);
            // Example: asking for Timestamp.class returns a Timestamp with the parsed millisecond
            // value; any other type, such as Calendar, throws IllegalArgumentException after
            // parsing.
            if(typeOfT == Date.class) {
                return date;
            } else if(typeOfT == Timestamp.class) {
                return new Timestamp(date.getTime());
            } else if(typeOfT == java.sql.Date.class) {
                return new java.sql.Date(date.getTime());
            } else {
                throw new IllegalArgumentException(this.getClass() + " cannot deserialize to " + typeOfT);
            }
        }
    }

    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        synchronized(this.b) {
            // Output always uses the US format, so on a JVM with another default locale the value
            // is read back by the second attempt once the local format fails.
            String dateFormatAsString = this.a.format(src);
            return new JsonPrimitive(dateFormatAsString);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(vb.class.getSimpleName());
        // Shows the simple class name of the local format, not its pattern.
        sb.append('(').append(this.b.getClass().getSimpleName()).append(')');
        return sb.toString();
    }
}
