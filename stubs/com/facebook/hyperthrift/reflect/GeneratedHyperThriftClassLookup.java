/* Stand-in for outside code (com.facebook.hyperthrift.reflect.GeneratedHyperThriftClassLookup, the maker's lookup of generated Thrift classes): not available from a served package. */
package com.facebook.hyperthrift.reflect;

import com.facebook.hyperthrift.HyperThriftBase;

/**
 * Finds the generated class of a Thrift type: the class whose name is the type's fully qualified
 * name, in the given class loader. A type without a class gets a plain HyperThriftBase.
 */
public class GeneratedHyperThriftClassLookup {
    public final ClassLoader classLoader;

    public GeneratedHyperThriftClassLookup(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /** The generated class of the type, or null when there is none. */
    public Class<? extends HyperThriftBase> lookup(String typeName) {
        if (typeName == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(typeName, false, classLoader);
            return HyperThriftBase.class.isAssignableFrom(cls) ? cls.asSubclass(HyperThriftBase.class) : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** A new, empty struct of the type's class (a plain HyperThriftBase when it has none). */
    public HyperThriftBase newInstance(String typeName) {
        Class<? extends HyperThriftBase> cls = lookup(typeName);
        if (cls == null) {
            return new HyperThriftBase();
        }
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + typeName, e);
        }
    }
}
