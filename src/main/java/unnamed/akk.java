package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class akk extends ArrayList<Object> {
    public akk() {
    }

    public akk(Collection<?> items) {
        super(items);
    }
}
