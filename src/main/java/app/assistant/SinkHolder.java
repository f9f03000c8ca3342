/*
 * Interface that receives MarkerEvents through dispatch.
 */
package app.assistant;

public interface SinkHolder {
    void dispatch(MarkerEvent markerEvent);
}
