/*
 * Builds a derived key by passing a non-null string and "_N" to CommonUtils.concatTwoToString,
 * through one shared Function1 instance.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class KeyNSuffixer extends FunctionBase implements Function1<Object, Object> {
    public static final KeyNSuffixer INSTANCE = new KeyNSuffixer();

    public KeyNSuffixer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // A non-String argument fails here with ClassCastException, before the null check.
        String str = (String) it;
        Preconditions2.checkNotNullParameter(str, 0);
        StringBuilder sb = ValueHelpers.newStringBuilder();
        return CommonUtils.concatTwoToString(str, "_N", sb);
    }
}
