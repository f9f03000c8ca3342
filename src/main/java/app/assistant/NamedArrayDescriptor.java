/*
 * List descriptor whose serial name is built once, in the constructor, as the element's serial
 * name followed by "Array"; an element named kotlin.Int gives kotlin.IntArray, and the base class
 * uses that name for equality.
 */
package app.assistant;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NamedArrayDescriptor extends ListDescriptorBase {
    public final String serialName;

    public NamedArrayDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
        Preconditions2.checkNotNullArg(elementDescriptor, 0);
        this.serialName = CommonUtils.appendAndBuild(elementDescriptor.getSerialName(), "Array", ValueHelpers.newStringBuilder());
    }

    @Override // app.assistant.SerialDescriptor
    public final String getSerialName() {
        return this.serialName;
    }
}
