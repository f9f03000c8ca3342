package app.assistant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The library's nullable wrapper of a serializer, as a DescribedSerializer for the generated
 * serializers: null is written and read as the format's null, anything else through the element.
 */
public final class NullableSerializer implements DescribedSerializer {
    private final KSerializer delegate;

    public NullableSerializer(KSerializer elementSerializer) {
        this.delegate = BuiltinSerializersKt.getNullable(elementSerializer);
    }

    public static NullableSerializer nullable(KSerializer elementSerializer) {
        return new NullableSerializer(elementSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
