/*
 * Interface that turns a Request2 into a Response.
 */
package app.assistant;

public interface ResponseFactory {
    Response respond(Request2 request);
}
