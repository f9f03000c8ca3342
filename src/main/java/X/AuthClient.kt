package X

import com.facebook.auth.viewercontext.ViewerContext

/**
 * The assistant service's sign-in client. Until AuthSetup.configure has run, its source loads the
 * empty viewer context (nobody signed in).
 */
class AuthClient {
    @JvmField
    val config = AuthConfig()

    @Volatile
    var viewerContextSource: ViewerContextSource = ViewerContextSource { ViewerContext.EMPTY }
}

/** Which account, and which of its tokens, stand for the signed-in user. */
class AuthConfig(
    @JvmField val accountType: String = "com.lorletix",
    @JvmField val tokenType: String = "oc_uat",
)

/** Loads the current viewer context. */
fun interface ViewerContextSource {
    fun load(): ViewerContext
}
