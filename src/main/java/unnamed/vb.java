package unnamed;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps a US-locale format a and a default-locale format b; only strings convert to dates.
 */
final class vb implements vl, vt<Date> {
    private final DateFormat a;
    private final DateFormat b;

    vb() {
        // Style 2 is DateFormat.MEDIUM, used for both date and time.
        this(DateFormat.getDateTimeInstance(2, 2, Locale.US), DateFormat.getDateTimeInstance(2, 2));
    }

    public vb(int dateStyle, int timeStyle) {
        this(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US), DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }

    vb(String datePattern) {
        this(new SimpleDateFormat(datePattern, Locale.US), new SimpleDateFormat(datePattern));
    }

    vb(DateFormat usDateFormat, DateFormat localDateFormat) {
        this.a = usDateFormat;
        this.b = localDateFormat;
    }

    @Override
    public Object b(vm json, Type typeOfT, vk context) throws vq {
        return this.a(json, typeOfT, context);
    }

    private Date a(vm json) {
        // DateFormat instances are not thread-safe. Both parsing and formatting lock on b, even
        // where a does the work.
        synchronized(this.b) {
            Date date;
            try {
                // Parse order is the local format, then the US format, then xc.a from position 0.
                // Only the last failure reaches the thrown vu, whose message is the raw string.
                date = this.b.parse(json.b());
            } catch (ParseException localFailure) {
                try {
                    date = this.a.parse(json.b());
                } catch (ParseException usFailure) {
                    try {
                        date = xc.a(json.b(), new ParsePosition(0));
                    } catch (ParseException lastFailure) {
                        throw new vu(json.b(), lastFailure);
                    }
                }
            }

            return date;
        }
    }

    public Date a(vm json, Type typeOfT, vk context) throws vq {
        // Only vr elements are accepted; any other element kind throws vq.
        if(!(json instanceof vr)) {
            throw new vq("The date should be a string value");
        } else {
            Date date = this.a(json);
            // Matching is by exact class, so any other requested type throws
            // IllegalArgumentException.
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

    public vm a(Date src, Type typeOfSrc, vs context) {
        synchronized(this.b) {
            // Output always uses the US format, never the local one.
            String dateFormatAsString = this.a.format(src);
            return new vr(dateFormatAsString);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(vb.class.getSimpleName());
        // Shows the class of the local format only.
        sb.append('(').append(this.b.getClass().getSimpleName()).append(')');
        return sb.toString();
    }
}
