package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.DeviceContext;

public final class DeviceContextBuilder extends HyperThriftBase$Builder {
    public DeviceContextBuilder() {
        super(113);
    }

    /**
     * Each call constructs a new DeviceContext from A02 of the builder's array. The thirteen A01
     * calls below run every time, even when a caller filled a single slot.
     */
    public final DeviceContext build() {
        Object[] objArrA02 = HyperThriftBase$Builder.A02(this.A00);
        HyperThriftBase$Builder.A01(objArrA02, 9);
        HyperThriftBase$Builder.A01(objArrA02, 22);
        HyperThriftBase$Builder.A01(objArrA02, 30);
        HyperThriftBase$Builder.A01(objArrA02, 34);
        HyperThriftBase$Builder.A01(objArrA02, 37);
        HyperThriftBase$Builder.A01(objArrA02, 46);
        HyperThriftBase$Builder.A01(objArrA02, 47);
        HyperThriftBase$Builder.A01(objArrA02, 51);
        HyperThriftBase$Builder.A01(objArrA02, 54);
        HyperThriftBase$Builder.A01(objArrA02, 55);
        HyperThriftBase$Builder.A01(objArrA02, 70);
        HyperThriftBase$Builder.A01(objArrA02, 89);
        HyperThriftBase$Builder.A01(objArrA02, 105);
        DeviceContext context = new DeviceContext(0);
        context.A02("com.facebook.messenger.assistant.thrift.DeviceContext", objArrA02);
        return context;
    }
}
