/*
 * Singleton Lazy whose get always throws the error returned by Preconditions2.createUnsetError.
 */
package app.assistant;

public final class UnsetLazy implements Lazy {

	public static final UnsetLazy instance = new UnsetLazy();

	@Override
	public final Object get() {
		throw Preconditions2.createUnsetError();
	}

}
