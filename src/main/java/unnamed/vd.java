package unnamed;

import java.lang.reflect.Field;

public final class vd
{
  private final Field a;

  public vd(Field field)
  {
    // Holds exactly one Field, which is null-checked before storing.
    Preconditions.checkNotNull(field);
    this.a = field;
  }
}
