// Stand-in for the database library's primary-key annotation.
package unnamed;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface xx {
    yl a();
}
