/*
 * Builds the polymorphic serializer for Context from the two variants, BoundedIntContext and
 * ToggleContext. Each variant is paired by position with its own serializer.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import java.lang.annotation.Annotation;

public final class Context$Companion {

    public static final Context$Companion $$INSTANCE = new Context$Companion(0);

    public Context$Companion() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final KSerializer serializer() {
        // Each call builds a new SealedClassSerializer. The class array and the serializer array
        // must stay in the same order and length, so adding a variant means adding it to both.
        return new SealedClassSerializer("com.lorletix.assistant.metaai.agents.schema.context.Context", Reflection.getOrCreateKotlinClass(Context.class), new KClass[]{Reflection.getOrCreateKotlinClass(BoundedIntContext.class), Reflection.getOrCreateKotlinClass(ToggleContext.class)}, new KSerializer[]{BoundedIntContext$$serializer.INSTANCE, ToggleContext$$serializer.INSTANCE}, new Annotation[0]);
    }

    public Context$Companion(int i) {
    }

}
