package app.assistant;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/** Builds a descriptor of a name and kind whose elements the builder function adds. */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static SerialDescriptor build(String serialName, Function1 builder, SerialKind kind) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, new SerialDescriptor[0], builder);
    }
}
