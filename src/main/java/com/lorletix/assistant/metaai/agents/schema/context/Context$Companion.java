package com.lorletix.assistant.metaai.agents.schema.context;

import app.assistant.ObjectFactories;
import shared.KClass;
import app.assistant.DescribedSerializer;
import shared.SealedClassSerializer;

import java.lang.annotation.Annotation;

public final class Context$Companion {

    public static final Context$Companion $$INSTANCE = new Context$Companion(0);

    public Context$Companion() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final DescribedSerializer serializer() {
        // A new sealed serializer is built on every call. Class keys and serializers pair up by
        // position: BoundedIntContext first, then ToggleContext. A new variant needs an entry at
        // the same index in both arrays.
        return new SealedClassSerializer(ObjectFactories.newClassKey(Context.class), new Annotation[0], new KClass[]{ObjectFactories.newClassKey(BoundedIntContext.class), ObjectFactories.newClassKey(ToggleContext.class)}, new DescribedSerializer[]{BoundedIntContext$$serializer.INSTANCE, ToggleContext$$serializer.INSTANCE});
    }

    public Context$Companion(int i) {
    }

}
