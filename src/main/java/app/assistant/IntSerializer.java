package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The library's Integer serializer, as a DescribedSerializer for the generated serializers. */
public final class IntSerializer implements DescribedSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();

    private static final kotlinx.serialization.KSerializer DELEGATE = kotlinx.serialization.internal.IntSerializer.INSTANCE;

    private IntSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DELEGATE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DELEGATE.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return DELEGATE.deserialize(decoder);
    }
}
