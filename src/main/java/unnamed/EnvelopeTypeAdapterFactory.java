package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class EnvelopeTypeAdapterFactory implements vx {
    private static final String TAG = EnvelopeTypeAdapterFactory.class.getSimpleName();

    @Override
    public <T> vw<T> a(final vg gson, final xd<T> type) {
        // Adapter that does the actual binding; this factory passes itself into the lookup.
        final vw<T> delegate = gson.a(this, type);
        final vw<vm> jsonElementAdapter = gson.a(vm.class);
        return new vw<T>() {
            @Override
            public void a(final JsonWriter out, final T value) throws IOException {
                delegate.a(out, value);
            }

            @Override
            public T a(final JsonReader in) throws IOException {
                // The whole input is read into a tree first so the envelope can be inspected
                // before binding to T.
                final vm originalJsonTree = jsonElementAdapter.a(in);
                vm jsonElementToRead = originalJsonTree;
                // Only an object carrying both "error" and "data" that pass these checks is
                // unwrapped; any other shape is bound whole.
                if (originalJsonTree.h()) {
                    final vp jsonObject = originalJsonTree.k();
                    // Extract the data element out and set that as the element that we will let Gson read into the POJO
                    if (jsonObject.a("error") && !jsonObject.b("error").f()
                            && jsonObject.a("data") && hasValue(jsonObject, "data")) {
                        jsonElementToRead = jsonObject.b("data");
                    }
                }
                // In debug builds a binding failure is logged with the offending JSON and rethrown
                // with that JSON in its message.
                if (AppConfig.debug) {
                    try {
                        return delegate.a(jsonElementToRead);
                    } catch (final vu e) {
                        final String failureMsg = e.getMessage() + ": " + jsonElementToRead;
                        System.err.println(TAG + "~~~" + e.getMessage() + ": " + jsonElementToRead);
                        throw new vu(failureMsg);
                    }
                }
                return delegate.a(jsonElementToRead);
            }
        }.a();
    }

    // Whether the element under the key may replace the envelope
    private static boolean hasValue(final vp jsonObject, final String key) {
        return jsonObject.b(key).g() || jsonObject.b(key).h();
    }
}
