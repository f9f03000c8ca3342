/*
 * RequestExecutor that hands every call to its handler, which must be assigned before execute
 * runs.
 */
package app.assistant;

import com.google.common.collect.ImmutableMap;

public final class GraphQLRequestHolder
implements RequestExecutor {
    public GraphQlRequestFactory handler;

    @Override
    public PreparedRequest execute(RequestParams requestParams, ImmutableMap extraQueryParameters, ImmutableMap headers) {
        return this.handler.buildRequest(requestParams, extraQueryParameters, headers);
    }
}
