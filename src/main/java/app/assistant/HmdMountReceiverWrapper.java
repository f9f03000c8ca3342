/*
 * Wraps a new HmdMountReceiver by handing it to the ReceiverWrapperBase constructor.
 */
package app.assistant;

public final class HmdMountReceiverWrapper extends ReceiverWrapperBase {
	public HmdMountReceiverWrapper() {
		super(new HmdMountReceiver());
	}
}
