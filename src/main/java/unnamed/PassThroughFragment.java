package unnamed;

import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxFragment;

public class PassThroughFragment extends RxFragment {
    /**
     * Adds no behaviour of its own and only forwards onCreate().
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
