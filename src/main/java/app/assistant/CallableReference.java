/*
 * A value object that describes a callable by its owner class, receiver, name, signature, arity
 * and flags. equals compares seven fields: isTopLevel plus all six of those. hashCode folds the
 * same seven fields together with factor 31, so equal references always hash equally. toString
 * hands rendering off to CallableRenderer.
 */
package app.assistant;

import java.io.Serializable;

public abstract class CallableReference implements kotlin.jvm.internal.FunctionBase, Serializable {
    public final int arity;
    public final int flags;
    public final boolean isTopLevel;
    public final Class owner;
    public final String signature;
    public final Object receiver;
    public final String name;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallableReference)) {
            return false;
        }
        CallableReference callableReference = (CallableReference) other;
        // name and signature are dereferenced directly here, so both must be non-null for equality
        // to work.
        return this.isTopLevel == callableReference.isTopLevel && this.arity == callableReference.arity && this.flags == callableReference.flags && Preconditions2.areEqual(this.receiver, callableReference.receiver) && Preconditions2.areEqual(this.owner, callableReference.owner) && this.name.equals(callableReference.name) && this.signature.equals(callableReference.signature);
    }

    public CallableReference(Class owner, Object receiver, String name, String signature, int arity, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // The only constructor always sets this to false, so it never separates two instances
        // built through it.
        this.isTopLevel = false;
        this.arity = arity;
        // The stored flags drop the lowest bit of the argument. For example, passing 5 stores 2.
        this.flags = flags >> 1;
    }

    @Override // X.Reflective
    public final int getArity() {
        return this.arity;
    }

    public final int hashCode() {
        // Mixing starts with the receiver and owner, then adds name, signature, isTopLevel, arity
        // and flags, in that order.
        int hash = (CommonUtils.hashOrZero(this.receiver) * 31 + HashSupport.hashPlus(this.owner, 0)) * 31;
        int nameHash = StringUtil.combineStringHash(this.name, hash);
        return ((StringUtil.combineStringHash(this.signature, nameHash) + StringUtil.flagHash(this.isTopLevel ? 1 : 0)) * 31 + this.arity) * 31 + this.flags;
    }

    public final String toString() {
        return CallableRenderer.render(this);
    }
}
