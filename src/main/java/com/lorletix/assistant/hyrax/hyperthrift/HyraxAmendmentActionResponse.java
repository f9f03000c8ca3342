/*
 * Empty HyperThrift message type that adds no fields or methods.
 */
package com.lorletix.assistant.hyrax.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class HyraxAmendmentActionResponse extends HyperThriftBase {
}
