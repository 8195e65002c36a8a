/*
 * A single method computing a String for a reflected Field.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract interface FieldNamingStrategy
{
  /**
   * Receives the reflected Field itself, not just its declared name.
   */
  public abstract String translateName(Field field);
}
