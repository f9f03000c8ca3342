/* Stand-in for outside code (com.facebook.common.util.TriState): not available from a served package. */
package com.facebook.common.util;

/** A yes/no answer that may also be not set. */
public enum TriState {
    YES,
    NO,
    UNSET;
}
