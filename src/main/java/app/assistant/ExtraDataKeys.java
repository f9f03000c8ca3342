package app.assistant;

import java.util.Collections;
import java.util.List;

/**
 * The keys of the values a keyboard sends in a typeahead request's extra data, in the order it
 * sends them ("{true}" gives handsActive=true).
 */
public final class ExtraDataKeys {
    public static final List keys = Collections.singletonList("handsActive");

    private ExtraDataKeys() {
    }
}
