/*
 * Base activity that runs after each overridden setContentView. It looks up R.id.toolbar and
 * installs it as the support action bar with an up arrow and a visible title. Its navigation click
 * is routed to onBackPressed. A layout without that view only logs an error, and the activity
 * carries on without a toolbar.
 */
package unnamed;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.drakeet.xiandu.R;

public class ToolbarActivity extends AppCompatActivity {
    private static final String TAG = ToolbarActivity.class.getSimpleName();
    Toolbar toolbar;

    protected ToolbarActivity() {
        super();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View v) {
                    onBackPressed();
                }
            });
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayShowCustomEnabled(false);
            }
        } else {
            Log.e(TAG, "Toolbar == null");
        }
    }

    @Override
    public void setContentView(final int layoutResId) {
        // initToolbar has to follow super.setContentView, because findViewById finds the toolbar
        // only once the layout is attached.
        super.setContentView(layoutResId);
        initToolbar();
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        initToolbar();
    }
}
