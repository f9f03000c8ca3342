/*
 * Runnable that passes the key fixed at construction to the handler's update, reading the handler
 * from the callback only when run.
 */
package app.assistant;

public final class SubscribeUpdateTask implements Runnable {

	public final SubscribeCallback callback;
	public final String key;

	public SubscribeUpdateTask(SubscribeCallback subscribecallback, String s) {
		callback = subscribecallback;
		key = s;
	}

	@Override
	public final void run() {
		callback.handler.update(key);
	}
}
