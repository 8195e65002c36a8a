/*
 * Chainable string map builder: put returns this, a repeated key overwrites the old value, and
 * getParams returns the live map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> params = new HashMap<>();

    public RequestParams() {

    }

    public RequestParams(String key, String value) {
        put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public RequestParams put(String key, String value) {
        params.put(key, value);
        return this;
    }
}
