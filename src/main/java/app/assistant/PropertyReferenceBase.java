package app.assistant;

/** A reference to a property (Kotlin's PropertyReference): a callable reference of arity 0. */
public abstract class PropertyReferenceBase extends CallableReference {
    public PropertyReferenceBase(Class owner, Object receiver, String name, String signature, int flags) {
        super(owner, receiver, name, signature, 0, flags);
    }
}
