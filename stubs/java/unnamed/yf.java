// Stand-in for the database library's query builder.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class yf<T> {
    final Class<T> type;
    final List<String> where = new ArrayList<>();
    final List<Object> args = new ArrayList<>();
    final List<String> order = new ArrayList<>();
    boolean distinct;
    String limit;

    yf(Class<T> type) {
        this.type = type;
    }

    public static <T> yf<T> a(Class<T> type) {
        return new yf<>(type);
    }

    public yf<T> a(String column, Object value) {
        where.add(column);
        args.add(value);
        return this;
    }

    public yf<T> b(String column) {
        order.add(column + " DESC");
        return this;
    }

    public yf<T> a(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public yf<T> a(int start, int count) {
        limit = start + "," + count;
        return this;
    }
}
