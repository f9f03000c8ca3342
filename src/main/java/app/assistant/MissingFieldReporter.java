package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Fails the decoding of a class whose required fields were not all seen (SerializerHelper). */
public final class MissingFieldReporter {
    private MissingFieldReporter() {
    }

    public static void report(SerialDescriptor descriptor, int seen, int goldenMask) {
        SerializerHelper.throwMissingFields(descriptor, seen, goldenMask);
    }
}
