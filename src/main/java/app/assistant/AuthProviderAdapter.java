/*
 * Adapts a Kotlin callback to AuthProvider: token requests go to the callback, and the user id is
 * always the empty string.
 */
package app.assistant;

import com.facebook.assistant.oacr.AuthProvider;
import com.facebook.assistant.oacr.utils.OacrPromise;

import kotlin.jvm.functions.Function1;

public final class AuthProviderAdapter implements AuthProvider {
    public final Function1 callback;

    public AuthProviderAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override // com.facebook.assistant.oacr.AuthProvider
    public final String getUserId() {
        return "";
    }

    @Override // com.facebook.assistant.oacr.AuthProvider
    public final void onGetAuthToken(OacrPromise oacrPromise) {
        Preconditions2.checkNotNullArg(oacrPromise, 0);
        this.callback.invoke(ComposeLambda2.create(oacrPromise, 12));
    }
}
