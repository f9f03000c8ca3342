/*
 * Behaves the same as UnsetLazy: a singleton whose get always throws
 * Preconditions2.createUnsetError's error.
 */
package app.assistant;

public final class UnsetSupplier implements Lazy {

	public static final UnsetSupplier instance = new UnsetSupplier();

	@Override
	public final Object get() {
		throw Preconditions2.createUnsetError();
	}

}
