/*
 * Holds the suspended state of one AccountAuthUtil.getToken call: six object slots, a label, the
 * last result and the AccountAuthUtil instance to resume.
 */
package app.assistant;

import com.lorletix.auth.libraries.accountauth.AccountAuthUtil;
import kotlin.coroutines.Continuation;

public final class AccountAuthUtilContinuation extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public int label;
    public Object result;
    public final AccountAuthUtil this$0;

    public AccountAuthUtilContinuation(AccountAuthUtil util, Continuation continuation) {
        super(continuation);
        this.this$0 = util;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters getToken with every argument null except this
        // continuation, so the call's state has to come from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getToken(null, null, null, null, null, null, null, null, null, null, this, null);
    }
}
