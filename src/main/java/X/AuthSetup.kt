package X

import app.assistant.AppContext
import com.facebook.auth.viewercontext.ViewerContext
import horizonos.supplement.accountauth.HzAccountManager

/** Connects an AuthClient to the headset's account service. */
object AuthSetup {
    /**
     * From now on the client's source reads the signed-in account of config.accountType: its user
     * id (token "user_id") and its session token (config.tokenType). With no such account the source
     * gives ViewerContext.EMPTY; a missing user id counts as "0" (not signed in) and a missing token as
     * "". flags are the caller's setup flags; none of them changes what is read.
     */
    @JvmStatic
    fun configure(client: AuthClient, config: AuthConfig, flags: Int) {
        client.viewerContextSource = ViewerContextSource {
            val accounts = HzAccountManager.getInstance(AppContext.get())
            val account = accounts.getDefaultAccountBlocking(config.accountType)
            if (account == null) {
                ViewerContext.EMPTY
            } else {
                ViewerContext(
                    accounts.getTokenBlocking(account, config.tokenType, null, null) ?: "",
                    accounts.getTokenBlocking(account, "user_id", null, null) ?: "0",
                )
            }
        }
    }
}
