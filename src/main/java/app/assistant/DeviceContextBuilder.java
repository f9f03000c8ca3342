package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.DeviceContext;

public final class DeviceContextBuilder extends HyperThriftBase$Builder {
    public DeviceContextBuilder() {
        super(113);
    }

    /**
     * Each call constructs a new DeviceContext from copyValues of the builder's array. The thirteen sealContainer
     * calls below run every time, even when a caller filled a single slot.
     */
    public final DeviceContext build() {
        Object[] objArrA02 = HyperThriftBase$Builder.copyValues(this.fieldValues);
        HyperThriftBase$Builder.sealContainer(objArrA02, 9);
        HyperThriftBase$Builder.sealContainer(objArrA02, 22);
        HyperThriftBase$Builder.sealContainer(objArrA02, 30);
        HyperThriftBase$Builder.sealContainer(objArrA02, 34);
        HyperThriftBase$Builder.sealContainer(objArrA02, 37);
        HyperThriftBase$Builder.sealContainer(objArrA02, 46);
        HyperThriftBase$Builder.sealContainer(objArrA02, 47);
        HyperThriftBase$Builder.sealContainer(objArrA02, 51);
        HyperThriftBase$Builder.sealContainer(objArrA02, 54);
        HyperThriftBase$Builder.sealContainer(objArrA02, 55);
        HyperThriftBase$Builder.sealContainer(objArrA02, 70);
        HyperThriftBase$Builder.sealContainer(objArrA02, 89);
        HyperThriftBase$Builder.sealContainer(objArrA02, 105);
        DeviceContext context = new DeviceContext(0);
        context.setTypeAndFields("com.facebook.messenger.assistant.thrift.DeviceContext", objArrA02);
        return context;
    }
}
