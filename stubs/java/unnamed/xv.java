// Stand-in for the database library's relation annotation.
package unnamed;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface xv {
    ym a();
}
