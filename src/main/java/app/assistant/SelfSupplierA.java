package app.assistant;

/**
 * get() always returns this same instance.
 */
public final class SelfSupplierA implements ArgsSerializable {
	public final SelfSupplierA self = this;

	@Override
	public final Object get() {
		return self;
	}
}
