/*
 * get returns this same instance every time, while fromBundle ignores the bundle and returns a new
 * instance.
 */
package app.assistant;

public final class SelfSupplierB implements ArgsSerializable, ArgsCreator<SelfSupplierB> {
	public final SelfSupplierB self = this;

	@Override
	public final Object get() {
		return self;
	}

	@Override
	public final SelfSupplierB fromBundle(android.os.Bundle bundle) {
		return new SelfSupplierB();
	}
}
