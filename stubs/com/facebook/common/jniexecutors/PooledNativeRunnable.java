/* Stand-in for outside code (com.facebook.common.jniexecutors.PooledNativeRunnable, the maker's pooled runnable that runs a native callback): not available from a served package; pools hold it by type only. */
package com.facebook.common.jniexecutors;

public abstract class PooledNativeRunnable implements Runnable {
}
