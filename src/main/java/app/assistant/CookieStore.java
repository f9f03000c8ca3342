package app.assistant;

import java.util.Collections;
import java.util.List;

/**
 * Keeps cookies between calls: the Set-Cookie values of each response, and the "name=value"
 * cookies to send with a request. NONE keeps none.
 */
public interface CookieStore {
    CookieStore NONE = new CookieStore() {
        @Override
        public void saveFromResponse(HttpUrlHolder url, List<String> setCookieValues) {
        }

        @Override
        public List<String> loadForRequest(HttpUrlHolder url) {
            return Collections.emptyList();
        }
    };

    void saveFromResponse(HttpUrlHolder url, List<String> setCookieValues);

    List<String> loadForRequest(HttpUrlHolder url);
}
