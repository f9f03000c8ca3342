package app.assistant;

/** Gets the failure of a GraphQL query: the request failed, or the server answered with errors. */
public interface GraphQLErrorHandler {
    void onError(Throwable throwable);
}
