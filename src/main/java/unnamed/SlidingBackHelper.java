/*
 * attach builds the view tree, inflates the given layout into the zd and sets the whole tree as
 * the activity's content. The helper registers itself as the zd.b callback and fades the
 * background view as touchOffset grows. swipeLayout is null until attach has run, so addListener
 * must come after it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drakeet.xiandu.R;

/**
 * Wraps an Activity's content layout into a {@link zd}
 * laid over a dimming background view.
 */
public class SlidingBackHelper implements zd.b {

    private zd swipeLayout;
    private ImageView shadowView;

    private View createContentView(Context context) {
        RelativeLayout root = new RelativeLayout(context);
        swipeLayout = new zd(context);
        swipeLayout.a(this);
        shadowView = new ImageView(context);
        shadowView.setBackgroundColor(context.getResources().getColor(R.color.black_p50));
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        root.addView(shadowView, shadowParams);
        // Added after shadowView, so the zd is drawn above the dimming view.
        root.addView(swipeLayout);
        return root;
    }

    @Override
    public void a(float progressFactor, float touchOffset) {
        // Example: a touchOffset of 0.25 gives alpha 0.75, and 1 makes the background fully
        // transparent.
        shadowView.setAlpha(1 - touchOffset);
    }

    public void attach(Activity activity, int layoutId) {
        View contentView = createContentView(activity);
        // Inflating with a null parent drops the layout root's own layout params, so the zd's
        // addView supplies default ones.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        swipeLayout.addView(view);
        activity.setContentView(contentView);
    }

    public void addListener(zd.a listener) {
        swipeLayout.a(listener);
    }
}
