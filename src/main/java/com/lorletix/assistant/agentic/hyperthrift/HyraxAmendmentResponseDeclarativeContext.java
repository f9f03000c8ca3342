/*
 * Final HyperThriftBase subclass with no fields and only the implicit no-argument constructor.
 */
package com.lorletix.assistant.agentic.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class HyraxAmendmentResponseDeclarativeContext extends HyperThriftBase {}
