package app.assistant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one GraphQL query or mutation: the request builder it starts from, the
 * query's class and name, and the extra headers sent with it (none unless added).
 */
public final class HeaderSource extends RequestParams {
    public final Object requestBuilder;
    public final Class queryClass;
    public final String queryName;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public HeaderSource(Object requestBuilder, Class queryClass, String queryName) {
        this.requestBuilder = requestBuilder;
        this.queryClass = queryClass;
        this.queryName = queryName;
    }
}
