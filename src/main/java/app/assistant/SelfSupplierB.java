package app.assistant;

/**
 * get() always returns this same instance.
 */
public final class SelfSupplierB implements ArgsSerializable {
	public final SelfSupplierB self = this;

	@Override
	public final Object get() {
		return self;
	}
}
