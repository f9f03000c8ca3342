/*
 * Shared SerialDescriptor for list-shaped types: it exposes one element slot backed by a single
 * element descriptor, and subclasses supply only the serial name. Any non-negative index resolves
 * to that same element, negative indices throw, and equality, hashing and text all combine the
 * serial name with the element descriptor.
 */
package app.assistant;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public abstract class ListDescriptorBase implements SerialDescriptor {
    /**
     * Descriptor returned for every valid element index; also one of the two fields used by equals
     * and hashCode.
     */
    public final SerialDescriptor elementDescriptor;

    public ListDescriptorBase(SerialDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    @Override // app.assistant.SerialDescriptor
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override // app.assistant.SerialDescriptor
    public final List getElementAnnotations(int i) {
        // Any index from 0 up is valid because all list elements share one descriptor and carry no
        // annotations, so index 5 returns the empty list while -1 throws.
        if (i >= 0) {
            return EmptyList.INSTANCE;
        }
        throw CommonUtils.newIllegalArgumentFromSbAlt(" expects only non-negative indices", StringUtil.builderWithInt(i).append(getSerialName()));
    }

    @Override // app.assistant.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        if (i >= 0) {
            return this.elementDescriptor;
        }
        throw CommonUtils.newIllegalArgumentFromSbAlt(" expects only non-negative indices", StringUtil.builderWithInt(i).append(getSerialName()));
    }

    @Override // app.assistant.SerialDescriptor
    public final int getElementIndex(String name) {
        Preconditions2.checkNotNullArg(name, 0);
        // Element names are decimal indices, so "3" maps to 3, matching getElementName; text that
        // does not parse gives null and reaches the throw below.
        Integer index = IntParser.toIntOrNull(name);
        if (index != null) {
            return index.intValue();
        }
        throw StringUtils.newException(name, " is not a valid list index");
    }

    @Override // app.assistant.SerialDescriptor
    public final String getElementName(int i) {
        return String.valueOf(i);
    }

    @Override // app.assistant.SerialDescriptor
    public final int getElementsCount() {
        // One slot stands for all elements, whatever the list length.
        return 1;
    }

    @Override // app.assistant.SerialDescriptor
    public final SerialKind getKind() {
        return StructureKind.LIST.INSTANCE;
    }

    @Override // app.assistant.SerialDescriptor
    public final boolean isElementOptional(int i) {
        if (i >= 0) {
            return false;
        }
        throw CommonUtils.newIllegalArgumentFromSbAlt(" expects only non-negative indices", StringUtil.builderWithInt(i).append(getSerialName()));
    }

    @Override // app.assistant.SerialDescriptor
    public final boolean isInline() {
        return false;
    }

    @Override // app.assistant.SerialDescriptor
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListDescriptorBase) {
                ListDescriptorBase listDescriptorBase = (ListDescriptorBase) obj;
                // The serial name is compared as well, so an ArrayListDescriptor and a
                // KotlinArrayDescriptor over the same element are unequal.
                if (Preconditions2.areEqual(this.elementDescriptor, listDescriptorBase.elementDescriptor) && Preconditions2.areEqual(getSerialName(), listDescriptorBase.getSerialName())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal descriptors produce equal
        // hashes.
        return ValueHelpers.hashString(getSerialName(), CommonHelpers.hashOf(this.elementDescriptor));
    }

    @Override
    public final String toString() {
        // Yields the serial name and an opening parenthesis, then the helper appends the element
        // descriptor.
        StringBuilder builder = ValueHelpers.newStringBuilder().append(getSerialName()).append('(');
        return CommonUtils.appendParenCloseChar(this.elementDescriptor, builder);
    }
}
