package app.assistant;

import com.lorletix.auth.libraries.accountauth.OculusAccountAuthProvider;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of OculusAccountAuthProvider's suspend functions (one Kotlin ContinuationImpl
 * each, merged): $t is 0 for fetchToken, 1 for prefetchDsatToken and 2 for prefetchUatToken.
 * invokeSuspend stores the resumed value, sets the high bit of label and re-enters that function,
 * which reads its saved values back from L$0 and I$0.
 */
public final class ProviderContinuation extends ContinuationBase {
    public final int $t;
    public final OculusAccountAuthProvider provider;
    public int label;
    public Object result;
    public Object L$0;
    public int I$0;

    public ProviderContinuation(OculusAccountAuthProvider provider, Continuation completion, int t) {
        super(completion);
        this.$t = t;
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        switch ($t) {
            case 0:
                return OculusAccountAuthProvider.fetchToken(provider, null, null, this, 0);
            case 1:
                return provider.prefetchDsatToken(this);
            case 2:
                return provider.prefetchUatToken(this);
            default:
                throw new IllegalStateException("No suspend function for frame tag " + $t);
        }
    }
}
