package app.assistant;

import java.util.List;

/** An error of the navigation code. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** The builder's text, then text, then the list. */
    public static IllegalArgumentException argumentError(List<?> list, String text, StringBuilder builder) {
        return new IllegalArgumentException(builder.append(text).append(list).toString());
    }
}
