/*
 * Turns failures into something to show. parse reads an HTTP error body as an ErrorResponse using
 * a fresh Gson, and getMessage gives non-null text for any Throwable.
 */
package unnamed;

import com.drakeet.rebase.api.type.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

public class ApiErrors {
    /**
     * The ErrorResponse in the error body; an empty one where the body holds none.
     */
    public static ErrorResponse parse(HttpException error) {
        ErrorResponse response = null;
        try {
            response = new Gson().fromJson(error.response().errorBody().string(), ErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            // Not an error body of the API.
        }
        // Gson yields null for an empty body. Both that case and a caught parse failure end in a
        // default ErrorResponse, so callers never get null.
        return response != null ? response : new ErrorResponse();
    }

    public static String getMessage(Throwable error) {
        // Falls back to the simple class name, so an UnknownHostException without a message gives
        // UnknownHostException.
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }
}
