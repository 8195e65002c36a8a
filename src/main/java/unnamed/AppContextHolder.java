/*
 * Keeps one Application in a static field so showToast can raise a long toast without a caller's
 * context; setApplication has to run before any showToast call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.widget.Toast;

public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static void setApplication(final Application application) {
        AppContextHolder.application = application;
    }

    public static void showToast(String text) {
        Toast.makeText(application, text, Toast.LENGTH_LONG).show();
    }

}
