// Stand-in for the swipe-back library's sliding layout.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class zd extends FrameLayout {
    public interface b {
        void a(float progressFactor, float touchOffset);
    }

    public interface a {
        void a();
    }

    private final List<a> swiped = new ArrayList<>();
    private final int slop;
    private b drag;
    private float x;
    private float y;
    private boolean on;

    public zd(Context context) {
        super(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void a(b listener) {
        drag = listener;
    }

    public void a(a listener) {
        swiped.add(listener);
    }

    private boolean track(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            x = e.getX();
            y = e.getY();
            on = false;
        } else if (!on && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - x;
            on = dx > slop && dx > Math.abs(e.getY() - y);
        }
        return on;
    }

    private void report(float progress, float offset) {
        if (drag != null) drag.a(progress, offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = getChildCount() > 0 ? getChildAt(0) : null;
        int w = getWidth();
        if (c == null || w == 0) return false;
        int act = e.getActionMasked();
        if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
            if (on) {
                on = false;
                boolean away = c.getTranslationX() / w > 0.5f;
                c.setTranslationX(away ? w : 0);
                report(away ? 1 : 0, away ? 1 : 0);
                if (away) for (a l : new ArrayList<>(swiped)) l.a();
            }
        } else if (track(e)) {
            float dx = Math.max(0, Math.min(w, e.getX() - x));
            c.setTranslationX(dx);
            report(Math.min(1, dx / w * 2), dx / w);
        }
        return true;
    }
}
