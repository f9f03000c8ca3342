package com.meta.air.integrations.metaaivoice.qpl;

import com.facebook.quicklog.QuickPerformanceLogger;

/** Gives the voice client the performance logger its native side reports markers to. */
public interface MetaAIVoiceQPLLoggerProvider {
    QuickPerformanceLogger getQuickPerformanceLogger();
}
