/*
 * Callback for received bytes, cancellation, completion with a success flag, and errors.
 */
package app.assistant;

public interface ResponseCallback {

	void onBytesReceived(byte[] data);

	void onCancelled();

	void onCompleted(boolean success);

	void onError();
}
