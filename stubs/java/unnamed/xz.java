// Stand-in for the database library's SQLite-backed object store.
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class xz {
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();
    private final Set<Class<?>> made = ConcurrentHashMap.newKeySet();

    public xz(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override public void onCreate(SQLiteDatabase db) {}
            @Override public void onUpgrade(SQLiteDatabase db, int from, int to) {}
        };
    }

    public void a(Collection<?> objects) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object o : objects) {
                ContentValues cv = new ContentValues();
                for (Field f : fields(o.getClass())) {
                    Object v = f.get(o);
                    if (v == null) cv.putNull(f.getName());
                    else cv.put(f.getName(), sql(v));
                }
                cv.put("json", gson.toJson(o));
                db.insertWithOnConflict(table(db, o.getClass()), null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    public <T> List<T> b(yf<T> q) {
        SQLiteDatabase db = helper.getWritableDatabase();
        StringBuilder w = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (int i = 0; i < q.where.size(); i++) {
            Object v = q.args.get(i);
            w.append(i > 0 ? " AND " : "").append(q.where.get(i)).append(v == null ? " IS NULL" : " = ?");
            if (v != null) args.add(sql(v));
        }
        List<T> out = new ArrayList<>();
        try (Cursor c = db.query(q.distinct, table(db, q.type), new String[] {"json"}, w.length() > 0 ? w.toString() : null,
                args.toArray(new String[0]), null, null, q.order.isEmpty() ? null : String.join(",", q.order), q.limit)) {
            while (c.moveToNext()) out.add(gson.fromJson(c.getString(0), q.type));
        }
        return out;
    }

    private String table(SQLiteDatabase db, Class<?> c) {
        xy t = c.getAnnotation(xy.class);
        String name = t != null ? t.a() : c.getSimpleName();
        if (made.contains(c)) return name;
        StringBuilder s = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (json TEXT");
        for (Field f : fields(c)) {
            s.append(", ").append(f.getName()).append(' ').append(type(f.getType()));
            if (f.isAnnotationPresent(xx.class)) s.append(" PRIMARY KEY");
        }
        db.execSQL(s.append(')').toString());
        made.add(c);
        return name;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && type(f.getType()) != null) out.add(f);
        }
        return out;
    }

    private static String type(Class<?> c) {
        if (c == String.class || c == char.class || c == Character.class) return "TEXT";
        if (c == float.class || c == double.class || c == Float.class || c == Double.class) return "REAL";
        if (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Boolean.class || Date.class.isAssignableFrom(c)) return "INTEGER";
        return null;
    }

    private static String sql(Object v) {
        if (v instanceof Date) return String.valueOf(((Date) v).getTime());
        if (v instanceof Boolean) return (Boolean) v ? "1" : "0";
        return String.valueOf(v);
    }
}
