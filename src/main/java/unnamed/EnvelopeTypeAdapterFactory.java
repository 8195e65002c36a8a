/*
 * Gson factory that wraps every type's adapter. Each read first pulls the whole JSON value into a
 * tree. If that tree is an object whose "error" is false and whose "data" is an array or object,
 * only "data" goes to the next adapter; otherwise the full tree passes through unchanged. Writes
 * go straight to that delegate, and nullSafe maps a JSON null to null without entering read.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class EnvelopeTypeAdapterFactory implements TypeAdapterFactory {
    private static final String TAG = EnvelopeTypeAdapterFactory.class.getSimpleName();

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper never ends up wrapping itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(final JsonWriter out, final T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(final JsonReader in) throws IOException {
                final JsonElement originalJsonTree = jsonElementAdapter.read(in);
                JsonElement jsonElementToRead = originalJsonTree;
                // Examples: {"error":false,"data":[...]} parses the array; {"error":true,...} or a
                // "data" that is a string is parsed whole as the envelope.
                if (originalJsonTree.isJsonObject()) {
                    final JsonObject jsonObject = originalJsonTree.getAsJsonObject();
                    // Extract the data element out and set that as the element that we will let Gson read into the POJO
                    if (jsonObject.has("error") && !jsonObject.get("error").getAsBoolean()
                            && jsonObject.has("data") && hasValue(jsonObject, "data")) {
                        jsonElementToRead = jsonObject.get("data");
                    }
                }
                // In debug builds a parse failure is printed to stderr and rethrown with the
                // offending tree appended to the message; otherwise the delegate's exception
                // passes through unchanged.
                if (AppConfig.debug) {
                    try {
                        return delegate.fromJsonTree(jsonElementToRead);
                    } catch (final JsonSyntaxException e) {
                        final String failureMsg = e.getMessage() + ": " + jsonElementToRead;
                        System.err.println(TAG + "~~~" + e.getMessage() + ": " + jsonElementToRead);
                        throw new JsonSyntaxException(failureMsg);
                    }
                }
                return delegate.fromJsonTree(jsonElementToRead);
            }
        }.nullSafe();
    }

    // Whether the element under the key may replace the envelope
    private static boolean hasValue(final JsonObject jsonObject, final String key) {
        return jsonObject.get(key).isJsonArray() || jsonObject.get(key).isJsonObject();
    }
}
