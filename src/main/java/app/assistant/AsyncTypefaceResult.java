/*
 * Wraps one arbitrary result object as a value type whose equality, hash and text form all come
 * from that object alone.
 */
package app.assistant;

public final class AsyncTypefaceResult {
    public final Object result;

    public AsyncTypefaceResult(Object result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object o) {
        Object value = result;
        // Any other type, including null, is unequal; two wrappers match when
        // Preconditions3.isEqual accepts their results.
        return o instanceof AsyncTypefaceResult ? Preconditions3.isEqual(value, ((AsyncTypefaceResult) o).result) : false;
    }

    @Override
    public final int hashCode() {
        return CommonUtils.hashCodeOrZero(result);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendParenCloseChar(result, StringUtils.newBuilder().append("AsyncTypefaceResult(result="));
    }
}
