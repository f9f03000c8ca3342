package app.assistant;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound function reference (Kotlin's {@code receiver::member}): the owner class, member name and
 * JVM signature describe the target for reflection and equality, and {@link #receiver} is the
 * object the subclass's invoke calls the member on.
 */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(Class owner, Object receiver, String name, String signature, int arity, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
