/*
 * Writes Map values as a kotlinx.serialization map structure in which each entry becomes a key
 * element followed by a value element, each encoded through the key or value serializer given at
 * construction. The constructor derives the map descriptor from the descriptors of those two
 * serializers. serialize walks the entries in the order the inherited collectionIterator yields
 * them and numbers the elements consecutively.
 */
package app.assistant;

import java.util.Iterator;
import java.util.Map;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;

public final class MapSerializer extends AbstractMapSerializer {
    public final DescribedSerializer keySerializer;
    public final DescribedSerializer valueSerializer;
    /**
     * Built from the key and value descriptors, so formats see a map whose keys and values are
     * described by the two element serializers.
     */
    public final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public MapSerializer(DescribedSerializer keySerializer, DescribedSerializer valueSerializer) {
        super();
        int index = Preconditions2.shouldEncodeDefault(keySerializer, valueSerializer) ? 1 : 0;
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
        SerialDescriptor keyDescriptor = keySerializer.getDescriptor();
        SerialDescriptor valueDescriptor = valueSerializer.getDescriptor();
        Preconditions2.requireArg(keyDescriptor, 0);
        Preconditions2.requireArg(valueDescriptor, index);
        descriptor = new LinkedHashMapClassDesc(keyDescriptor, valueDescriptor);
    }

    @Override
    public final void serialize(Encoder e, Object o) {
        Preconditions2.requireArg(e, 0);
        collectionSize(o);
        SerialDescriptor descriptor = this.descriptor;
        Preconditions2.requireArg(descriptor, 1);
        final CompositeEncoder composite = e.beginStructure(descriptor);
        // Entries are emitted in the order this iterator yields them.
        final Iterator iterator = collectionIterator(o);

        // Element index counter: each key goes to an even index and its value to the next odd one,
        // so entries use 0/1, 2/3, and so on.
        int i = 0;
        while (iterator.hasNext()) {
            final Map.Entry<?, ?> entry = MiscUtils.nextEntry(iterator);
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            // Example: for the second entry i is 2, so the key is written at 2 and the value at 3,
            // and i becomes 4 for the next entry.
            int valueIndex = i + 1;
            DescribedSerializer keySerializer = this.keySerializer;
            // This cast requires the composite encoder to be an AbstractEncoder; any other
            // implementation throws ClassCastException.
            AbstractEncoder elementEncoder = (AbstractEncoder) composite;
            Preconditions2.requireArgs(descriptor, keySerializer);
            elementEncoder.encodeElement(descriptor, i);
            elementEncoder.encodeSerializableValue(keySerializer, key);
            i = valueIndex + 1;
            DescribedSerializer valueSerializer = this.valueSerializer;
            Preconditions2.requireArgs(descriptor, valueSerializer);
            elementEncoder.encodeElement(descriptor, valueIndex);
            elementEncoder.encodeSerializableValue(valueSerializer, value);
        }

        composite.endStructure(descriptor);
    }
}
