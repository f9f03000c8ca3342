/* Stand-in for the OS's VR account service (com.lorletix.os.VrAccountManager, a host): it hands out the accounts and tokens the device's account store was given at sign-in. */
package com.lorletix.os;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The headset's VR account service. Sign-in puts the account and its tokens into the system
 * account store; this hands them out unchanged. Nothing is fetched from a server.
 */
public class VrAccountManager {
    private final Context context;

    public VrAccountManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The first signed-in account of accountType, or null when none is signed in. */
    public Account getDefaultAccount(String accountType) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
        return accounts.length == 0 ? null : accounts[0];
    }

    /** The token of tokenType that the account was given, or null. */
    public String getToken(Account account, String tokenType) {
        return account == null ? null : AccountManager.get(context).peekAuthToken(account, tokenType);
    }

    /** The same token; appId is not used by the account store. */
    public String getToken(Account account, String tokenType, String appId) {
        return getToken(account, tokenType);
    }
}
