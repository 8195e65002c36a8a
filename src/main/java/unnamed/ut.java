package unnamed;

final class ut extends uu<Object> {
    private static final ut INSTANCE = new ut();

    @SuppressWarnings("unchecked")
    static <T> uu<T> a() {
        return (uu<T>) INSTANCE;
    }

    @Override
    public Object a(Object defaultValue) {
        return uv.a(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    }

    @Override
    public Object b() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
