/*
 * Final HyperThriftBase subclass with no fields; its int constructor ignores the argument.
 */
package com.lorletix.assistant.agentic.context.app.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class QuestApp extends HyperThriftBase {
    public QuestApp() {}

    public QuestApp(int i) {}
}
