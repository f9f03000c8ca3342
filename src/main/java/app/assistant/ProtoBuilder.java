package app.assistant;

import java.lang.reflect.Constructor;

/**
 * Builder of a message: message starts as the class's default instance and is copied by
 * prepareMutation before the first write, so the default is never changed.
 */
public abstract class ProtoBuilder implements ProtoMessageView {
    public final ProtoMessage defaultInstance;
    public ProtoMessage message;
    private boolean mutable;

    protected ProtoBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance;
    }

    /** Makes message a private copy, once; call before writing its fields. */
    public final void prepareMutation() {
        if (!mutable) {
            message = message.copy();
            mutable = true;
        }
    }

    /** The message as built so far; later writes go to a fresh copy. */
    public final ProtoMessage build() {
        mutable = false;
        return message;
    }

    /** The builder's clone: a new builder of the same class over a copy of the message so far. */
    public final ProtoBuilder copyMessage() {
        try {
            Constructor<? extends ProtoBuilder> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            ProtoBuilder copy = constructor.newInstance();
            copy.message = message.copy();
            copy.mutable = true;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No copy of " + getClass().getName(), e);
        }
    }
}
