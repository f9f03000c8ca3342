/*
 * Coroutine context key identified by its ThreadLocal. Two keys are equal when their ThreadLocals
 * are equal, the hash code follows the ThreadLocal's hash code, and toString prints the
 * ThreadLocal.
 */
package app.assistant;

import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey threadLocalKey = (ThreadLocalKey) obj;
        return Preconditions2.areEqual(this.threadLocal, threadLocalKey.threadLocal);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Consistent with equals: keys over equal ThreadLocals give equal hash codes.
        return this.threadLocal.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder append = ValueHelpers.newStringBuilder().append("ThreadLocalKey(threadLocal=");
        return CommonUtils.appendParenCloseChar(this.threadLocal, append);
    }
}
