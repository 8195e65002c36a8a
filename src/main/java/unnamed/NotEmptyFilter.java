package unnamed;

import java.util.Collection;

public class NotEmptyFilter {
    public static <T> aue<T, Boolean> notEmpty() {
        return new aue<T, Boolean>() {
            @Override
            public Boolean call(T collection) {
                // An unchecked cast, so input that is not a Collection throws ClassCastException.
                return !((Collection) collection).isEmpty();
            }
        };
    }
}
