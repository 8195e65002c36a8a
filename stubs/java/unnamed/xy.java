// Stand-in for the database library's table-name annotation.
package unnamed;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface xy {
    String a();
}
