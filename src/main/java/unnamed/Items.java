/*
 * An ArrayList of arbitrary objects; the second constructor copies the given collection's
 * elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class Items extends ArrayList<Object> {
    public Items() {
    }

    public Items(Collection<?> items) {
        super(items);
    }
}
