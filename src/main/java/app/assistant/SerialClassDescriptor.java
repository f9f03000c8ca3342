/*
 * Gives descriptor builders structural equality rather than identity: two instances are equal when
 * their serial names, type parameter descriptors and element counts match, and when each element's
 * descriptor has the same serial name and kind. Element names themselves are not compared, only
 * the descriptors of the elements.
 */
package app.assistant;

import java.util.Arrays;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialClassDescriptor extends SerialDescriptorBuilder {
    public SerialClassDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (this != other) {
            // Only another SerialClassDescriptor can compare equal; any other descriptor type
            // yields false.
            if (other instanceof SerialClassDescriptor) {
                String serialName = getSerialName();
                SerialDescriptor otherDescriptor = (SerialDescriptor) other;
                if (Preconditions2.areEqual(serialName, otherDescriptor.getSerialName())) {
                    SerialDescriptorBuilder otherBuilder = (SerialDescriptorBuilder) other;
                    // Type parameter descriptor arrays are compared element by element, and the
                    // element counts must match before the per-element loop runs.
                    if (Arrays.equals((Object[]) typeParameterDescriptors.getValue(), (Object[]) otherBuilder.typeParameterDescriptors.getValue()) && getElementsCount() == otherDescriptor.getElementsCount()) {
                        int n = getElementsCount();
                        for (int i = 0; i < n; i = i + 1) {
                            // The first element whose descriptor differs in serial name or kind
                            // makes equals return false.
                            if (!Preconditions2.areEqual(getElementDescriptor(i).getSerialName(), otherDescriptor.getElementDescriptor(i).getSerialName()) || !Preconditions2.areEqual(getElementDescriptor(i).getKind(), otherDescriptor.getElementDescriptor(i).getKind())) {
                                return z;
                            }
                        }
                        z = true;
                    }
                }
            }
            return z;
        }
        else
            return true;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }
}
