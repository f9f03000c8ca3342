package app.assistant;

/**
 * Merges both parent interfaces and pins getDescriptor to a SerialDescriptor.
 */
public interface DescribedSerializer extends DescriptorProvider, DescriptorOwner {
    @Override
    SerialDescriptor getDescriptor();
}
