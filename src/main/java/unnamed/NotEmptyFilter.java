/*
 * Rx predicate that keeps non-empty collections; each value is cast to Collection, so other types
 * throw ClassCastException.
 */
package unnamed;

import java.util.Collection;

import rx.functions.Func1;

public class NotEmptyFilter {
    public static <T> Func1<T, Boolean> notEmpty() {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T collection) {
                return !((Collection) collection).isEmpty();
            }
        };
    }
}
