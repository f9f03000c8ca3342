/*
 * get returns this same instance every time, while fromBundle ignores the bundle and returns a new
 * instance.
 */
package app.assistant;

public final class SelfSupplierA implements ArgsSerializable, ArgsCreator<SelfSupplierA> {
	public final SelfSupplierA self = this;

	@Override
	public final Object get() {
		return self;
	}

	@Override
	public final SelfSupplierA fromBundle(android.os.Bundle bundle) {
		return new SelfSupplierA();
	}
}
