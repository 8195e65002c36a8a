/*
 * A value that is either a Present holding a non-null reference or the shared Absent instance. The
 * package-private constructor keeps subclasses inside this package, and those two subclasses
 * implement or and get.
 */
package unnamed;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {

    Optional() {
    }

    /**
     * of rejects null with NullPointerException, whereas fromNullable maps null to the empty instance.
     */
    public static <T> Optional<T> of(T reference) {
        // Present's constructor does not check for null itself; this check and fromNullable's
        // branch are what keep its value non-null.
        return new Present<>(Preconditions.checkNotNull(reference));
    }

    public static <T> Optional<T> absent() {
        return Absent.withType();
    }

    public static <T> Optional<T> fromNullable(T nullableReference) {
        return nullableReference == null ? absent() : new Present<>(nullableReference);
    }

    public abstract T or(T defaultValue);

    public abstract T get();
}
