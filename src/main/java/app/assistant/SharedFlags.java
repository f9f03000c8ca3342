/*
 * Holds one static AtomicBoolean, created by CommonHelpers.newFalseFlag and shared by every class
 * that reads it.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags {
    public static final AtomicBoolean sharedFlag = CommonHelpers.newFalseFlag();
}
