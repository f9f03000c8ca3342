package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The library's String serializer, as a DescribedSerializer for the generated serializers. */
public final class StringSerializer implements DescribedSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();

    private static final kotlinx.serialization.KSerializer DELEGATE = kotlinx.serialization.internal.StringSerializer.INSTANCE;

    private StringSerializer() {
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
