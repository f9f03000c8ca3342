/* Stand-in for outside code (com.facebook.hyperthrift.HyperThriftBase): not available from a served package. */
package com.facebook.hyperthrift;

public abstract class HyperThriftBase {
}
