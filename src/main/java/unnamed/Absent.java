/*
 * The single empty Optional, shared by every type argument through an unchecked cast. The cast
 * holds because no T value is ever read from it. or returns the non-null default, and get always
 * throws.
 */
package unnamed;

final class Absent extends Optional<Object> {
    private static final Absent INSTANCE = new Absent();

    @SuppressWarnings("unchecked")
    static <T> Optional<T> withType() {
        return (Optional<T>) INSTANCE;
    }

    @Override
    public Object or(Object defaultValue) {
        return Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
