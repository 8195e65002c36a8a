package unnamed;

import android.os.Bundle;

public class PassThroughFragment extends zr {
    /**
     * Adds no behaviour of its own and only forwards d().
     */
    @Override public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }
}
