/*
 * Builds a PreparedRequest from request parameters, extra query parameters and headers.
 */
package app.assistant;

import com.google.common.collect.ImmutableMap;

public interface RequestExecutor {
    public PreparedRequest execute(RequestParams requestParams, ImmutableMap extraQueryParameters, ImmutableMap headers);
}
