package app.assistant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Merges both parent interfaces (as the library's KSerializer) and pins getDescriptor to a
 * SerialDescriptor.
 */
public interface DescribedSerializer extends KSerializer {
    @Override
    SerialDescriptor getDescriptor();
}
