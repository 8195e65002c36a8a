package unnamed;

/**
 * These two callbacks are no-ops, so subclasses implement only what remains.
 */
public abstract class SimpleTabSelectedListener implements t.b {

    @Override public void b(final t.e tab) {}
    @Override public void c(final t.e tab) {}

}
