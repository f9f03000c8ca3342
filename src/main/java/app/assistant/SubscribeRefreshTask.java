/*
 * Runnable that calls refresh on the callback's handler, reading the handler only when run.
 */
package app.assistant;

public final class SubscribeRefreshTask implements Runnable {

	public final SubscribeCallback callback;

	public SubscribeRefreshTask(SubscribeCallback subscribecallback) {
		callback = subscribecallback;
	}

	@Override
	public final void run() {
		callback.handler.refresh();
	}
}
