package app.assistant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;

/**
 * Serializer of a collection whose elements the given serializer handles: an ArrayList
 * (ObjectDescriptor) or an array of the element class (ObjectSerializerDescriptor). Values are
 * read and written by the library's serializer of the same collection.
 */
public abstract class ElementSerializerBase implements DescribedSerializer {
    public final DescribedSerializer elementSerializer;
    private KSerializer library;

    public ElementSerializerBase(DescribedSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        if (this instanceof ObjectDescriptor) {
            return ((ObjectDescriptor) this).descriptor;
        }
        return ((ObjectSerializerDescriptor) this).descriptor;
    }

    private KSerializer library() {
        if (library == null) {
            if (this instanceof ObjectSerializerDescriptor) {
                library = new ReferenceArraySerializer(((ObjectSerializerDescriptor) this).serializer, elementSerializer);
            } else {
                library = new ArrayListSerializer(elementSerializer);
            }
        }
        return library;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        library().serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return library().deserialize(decoder);
    }
}
