/*
 * Broadcast listener whose kind picks one of two jobs. Kind 0 listens for connectivity changes and
 * hands them to a network helper. Any other kind listens for linked-account removals and
 * invalidates cached auth tokens. getIntentFilters and onReceive branch on the same kind, so each
 * kind receives only the action it handles. For a removal, the account name extra decides between
 * clearing every key of the FB token store and clearing only the per-account keys of the IG store.
 * Each token is invalidated with the account manager before its key leaves the store.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class LinkedAccountReceiver implements BroadcastListener {
    public final int kind;
    public final Object target;

    public LinkedAccountReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ArrayList getIntentFilters() {
        // Each kind registers exactly one action, wrapped in a new ArrayList.
        if (this.kind != 0) {
            return CollectionHelpers.copyToArrayList(Arrays.asList(new IntentFilter[]{new IntentFilter("com.lorletix.auth.control.linkedaccount.removed")}));
        }
        return CollectionHelpers.copyToArrayList(Arrays.asList(new IntentFilter[]{new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")}));
    }

    @Override
    public final void onReceive(Context context, Intent intent, ReceiverHost host) {
        switch (this.kind) {
            case 0:
                // The intent is not read, and null is passed as the second argument to the change
                // handler.
                NetworkUtil.handleChange((NetworkUtil) this.target, null);
                return;
            default:
                Preconditions2.checkArg(intent, 1);
                String stringExtra = intent.getStringExtra("account_name");
                // With no account name there is no way to choose tokens, so it only logs and
                // leaves both stores unchanged.
                if (stringExtra == null) {
                    LoggerFacade.logInfoMessage("AccountAuthProviderImpl", "Linked account removed intent does not have account name");
                    return;
                }
                // Only the exact name "Facebook SSO" selects the FB store; every other name is
                // treated as an IG account name.
                boolean isFacebook = stringExtra.equals("Facebook SSO");
                AccountAuthProviderImpl provider = (AccountAuthProviderImpl) this.target;
                if (isFacebook) {
                    LoggerFacade.logInfoMessage("AccountAuthProviderImpl", "Invalidating FB tokens.");
                    Lazy2 fbStore = provider.fbTokenStore;
                    // A copy of the keys: the store's own key set changes as each key is removed.
                    Iterator it = new ArrayList(((SecureStore) fbStore.getValue()).keys()).iterator();
                    while (it.hasNext()) {
                        String next = CommonHelpers.nextString(it);
                        SecureStore store = (SecureStore) fbStore.getValue();
                        String token = store.get(next);
                        // The token is invalidated while it is still readable, and only then is
                        // its key removed from the store.
                        provider.accountManager.invalidateAuthToken("com.facebook.sso", token);
                        store.remove(next);
                    }
                    return;
                } else {
                    LoggerFacade.logInfoMessage("AccountAuthProviderImpl", "Invalidating IG tokens for account " + stringExtra);
                    // Per-account keys are each base name plus '_' and the account name; for
                    // example, account "bob" adds "ig_uat_bob", "ig_accountid_bob",
                    // "ig_sessionid_bob" and "ig_foa_1p_uat_bob".
                    Iterable baseKeys = Arrays.asList(new String[]{"ig_uat", "ig_accountid", "ig_sessionid", "ig_foa_1p_uat"});
                    ArrayList accountKeys = IterableHelpers.newListFor(baseKeys);
                    Iterator it2 = baseKeys.iterator();
                    while (it2.hasNext()) {
                        accountKeys.add(CommonHelpers.nextString(it2) + '_' + stringExtra);
                    }
                    Lazy2 igStore = provider.igTokenStore;
                    Iterable keys = ((SecureStore) igStore.getValue()).keys();
                    // Matching keys are gathered into their own list first, so the store's key
                    // iterable is not changed while it is being walked.
                    ArrayList matchingKeys = new ArrayList();
                    for (Object storedKey : keys) {
                        if (accountKeys.contains(storedKey)) {
                            matchingKeys.add(storedKey);
                        }
                    }
                    Iterator it3 = matchingKeys.iterator();
                    while (it3.hasNext()) {
                        String next = CommonHelpers.nextString(it3);
                        SecureStore store = (SecureStore) igStore.getValue();
                        String token = store.get(next);
                        // Same order as the FB branch, with invalidation under the other account
                        // type and then removal.
                        provider.accountManager.invalidateAuthToken("com.dalnera.sso", token);
                        store.remove(next);
                    }
                    return;
                }
        }
    }
}
