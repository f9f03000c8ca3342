package app.assistant;

import java.util.Iterator;
import java.util.Map;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

/**
 * Base of MapSerializer: the size and entry iterator of the map being written; maps are read by
 * the library's LinkedHashMap serializer over the same key and value serializers.
 */
public abstract class AbstractMapSerializer implements DescribedSerializer {
    public int collectionSize(Object map) {
        return ((Map) map).size();
    }

    public Iterator collectionIterator(Object map) {
        return ((Map) map).entrySet().iterator();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        MapSerializer self = (MapSerializer) this;
        return new LinkedHashMapSerializer(self.keySerializer, self.valueSerializer).deserialize(decoder);
    }
}
