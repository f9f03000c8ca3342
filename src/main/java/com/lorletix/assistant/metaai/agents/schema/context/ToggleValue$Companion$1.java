/*
 * Builds the enum serializer for ToggleValue, giving its constants the serial names "on" and "off"
 * by position. ToggleValue's cached-serializer delegate invokes it.
 */
package com.lorletix.assistant.metaai.agents.schema.context;

import app.assistant.FloatSupplier;
import app.assistant.FunctionBase;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;

public final class ToggleValue$Companion$1 extends FunctionBase implements FloatSupplier {

    public static final ToggleValue$Companion$1 INSTANCE = new ToggleValue$Companion$1();

    public ToggleValue$Companion$1() {
        super(0);
    }

    @Override
    public final KSerializer invoke() {
        // Names pair with ToggleValue.values() by index, so reordering the constants changes which
        // one is written as "on" and which as "off".
        return EnumsKt.createMarkedEnumSerializer("com.lorletix.assistant.metaai.agents.schema.context.ToggleValue", ToggleValue.values(), new String[]{"on", "off"}, new Annotation[][]{null, null});
    }

}
