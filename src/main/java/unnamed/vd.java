package unnamed;

import java.lang.reflect.Field;

public final class vd
{
  private final Field a;

  public vd(Field field)
  {
    // Holds exactly one Field, which is null-checked before storing.
    uv.a(field);
    this.a = field;
  }
}
