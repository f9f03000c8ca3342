/*
 * Immutable record of one layout request: the input, its position index, a timestamp and the
 * future that will carry its result.
 */
package app.assistant;

public final class LayoutRequest {
    public final int index;
    public final RenderInput input;
    public final long timestamp;
    public final TaskFuture future;

    public LayoutRequest(RenderInput renderInput, TaskFuture future, int index, long timestamp) {
        this.index = index;
        this.input = renderInput;
        this.timestamp = timestamp;
        this.future = future;
    }

}
