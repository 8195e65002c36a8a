/*
 * Two same-named overloads; the argument's static type selects which one runs.
 */
package unnamed;

/**
 * Two predicates, one over classes and one over vd-wrapped fields.
 */
public abstract interface ExclusionStrategy
{
  public abstract boolean a(Class<?> clazz);

  public abstract boolean a(vd field);
}
