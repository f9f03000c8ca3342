package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * The body that adds the elements of a built descriptor, picked by kind, for the serializer in
 * target. The first commit holds no body for any kind (ValueProvider 35 and 37 make kinds 19 and
 * 22), so invoking it throws.
 */
public final class DescriptorInitializer implements Function1 {
    public final Object target;
    public final int kind;

    public DescriptorInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        throw new IllegalStateException("DescriptorInitializer kind " + kind + " has no body in this build");
    }
}
