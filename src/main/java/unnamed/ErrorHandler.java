/*
 * Turns a Throwable into a long toast, and errorConsumer adapts handleError to an Rx error
 * callback. An HTTP error uses the message from ApiErrors.parse and an unknown-host error a fixed
 * network string. Anything else, or an HTTP parse that yields a null message, is logged and shown
 * through ApiErrors.getMessage.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.drakeet.xiandu.R;

import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action1;

public class ErrorHandler {

    private static final String TAG = ErrorHandler.class.getSimpleName();

    public static Action1<Throwable> errorConsumer(final Context context) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(context, throwable);
            }
        };
    }

    public static void showToast(final Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void handleError(Context context, Throwable error) {
        // With a null context, for example from a detached fragment's getContext, the error is
        // only logged because no toast can be shown.
        if (context == null) {
            Log.e(TAG, "[300] Context is null");
            return;
        }

        String errorMessage = null;
        if (error instanceof HttpException) {
            errorMessage = ApiErrors.parse((HttpException) error).message;
        } else if (error instanceof UnknownHostException) {
            errorMessage = context.getString(R.string.tip_network_is_not_available);
        }

        if (errorMessage != null) {
            showToast(context, errorMessage);
        } else {
            Log.e(TAG, "[301]", error);
            showToast(context, ApiErrors.getMessage(error));
        }
    }


}
