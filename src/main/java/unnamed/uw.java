package unnamed;

final class uw<T> extends uu<T> {
    private final T a;

    uw(T reference) {
        this.a = reference;
    }

    @Override
    public T a(T defaultValue) {
        // defaultValue must be non-null even though the held value is always returned instead.
        uv.a(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        return this.a;
    }

    @Override
    public T b() {
        return this.a;
    }

    @Override
    public boolean equals(Object object) {
        // Equal only to another uw whose held value is equal.
        if(object instanceof uw) {
            uw<?> other = (uw<?>)object;
            return this.a.equals(other.a);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A constant offset plus the held value's hash.
        return 1502476572 + this.a.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + this.a + ")";
    }
}
