/*
 * Final HyperThriftBase subtype with no own state; the int constructor ignores its value.
 */
package com.lorletix.assistant.agentic.context.window.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class QuestWindow extends HyperThriftBase {
    public QuestWindow() {}

    public QuestWindow(int i) {}
}
