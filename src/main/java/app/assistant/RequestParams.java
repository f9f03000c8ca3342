package app.assistant;

/** What a GraphQL request is made from; the request executor builds the HTTP request from it. */
public abstract class RequestParams {
}
