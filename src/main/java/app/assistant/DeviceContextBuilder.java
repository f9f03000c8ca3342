/*
 * Builder for a thrift DeviceContext: callers fill fieldValues, directly or through putField, and
 * then call build, whose result HyperThriftSerializerCache turns into bytes. Every field must be
 * set before build is called.
 */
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
        // copyValues runs on fieldValues first, and the sealContainer calls act on the array it
        // returns.
        Object[] fields = HyperThriftBase$Builder.copyValues(this.fieldValues);
        HyperThriftBase$Builder.sealContainer(fields, 9);
        HyperThriftBase$Builder.sealContainer(fields, 22);
        HyperThriftBase$Builder.sealContainer(fields, 30);
        HyperThriftBase$Builder.sealContainer(fields, 34);
        HyperThriftBase$Builder.sealContainer(fields, 37);
        HyperThriftBase$Builder.sealContainer(fields, 46);
        HyperThriftBase$Builder.sealContainer(fields, 47);
        HyperThriftBase$Builder.sealContainer(fields, 51);
        HyperThriftBase$Builder.sealContainer(fields, 54);
        HyperThriftBase$Builder.sealContainer(fields, 55);
        HyperThriftBase$Builder.sealContainer(fields, 70);
        HyperThriftBase$Builder.sealContainer(fields, 89);
        HyperThriftBase$Builder.sealContainer(fields, 105);
        // The type-name string must match the one later passed to serializeToBytes; the callers in
        // this code use the same literal.
        DeviceContext context = new DeviceContext(0);
        context.setTypeAndFields("com.facebook.messenger.assistant.thrift.DeviceContext", fields);
        return context;
    }
}
