package unnamed;

import java.io.Serializable;

public abstract class uu<T> implements Serializable {

    uu() {
    }

    /**
     * b rejects null with NullPointerException, whereas c(T) maps null to the empty instance.
     */
    public static <T> uu<T> b(T reference) {
        return new uw<>(uv.a(reference));
    }

    public static <T> uu<T> c() {
        return ut.a();
    }

    public static <T> uu<T> c(T nullableReference) {
        return nullableReference == null ? c() : new uw<>(nullableReference);
    }

    public abstract T a(T defaultValue);

    public abstract T b();
}
