/*
 * Wraps a SerialDescriptor as an Iterable; each call to iterator builds a new DescriptorIterator
 * over the same descriptor, so separate iterations do not share a position.
 */
package app.assistant;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorIterable implements Iterable, KMappedMarker {
    public final SerialDescriptor descriptor;

    public DescriptorIterable(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final Iterator iterator() {
        SerialDescriptor descriptor = this.descriptor;
        return new DescriptorIterator(descriptor);
    }
}
