package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Fails the decoding of a class whose required fields (goldenMask) were not all seen. */
public final class SerializerHelper {
    private SerializerHelper() {
    }

    public static void throwMissingFields(SerialDescriptor descriptor, int seen, int goldenMask) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
