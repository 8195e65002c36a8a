/*
 * An Optional holding a reference that of and fromNullable make non-null, which is why get,
 * equals, hashCode and toString dereference it without checks. Two instances are equal when their
 * held values are equal, so fromNullable("v") equals of("v"). A Present never equals Absent.
 */
package unnamed;

final class Present<T> extends Optional<T> {
    private final T a;

    Present(T reference) {
        this.a = reference;
    }

    @Override
    public T or(T defaultValue) {
        // defaultValue must be non-null even though the held value is always returned instead.
        Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        return this.a;
    }

    @Override
    public T get() {
        return this.a;
    }

    @Override
    public boolean equals(Object object) {
        // Equal only to another Present whose held value is equal.
        if(object instanceof Present) {
            Present<?> other = (Present<?>)object;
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
        // Uses the held value's toString, so the string v prints as Optional.of(v).
        return "Optional.of(" + this.a + ")";
    }
}
