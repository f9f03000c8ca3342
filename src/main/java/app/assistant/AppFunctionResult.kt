package app.assistant

import android.os.Bundle

/** The outcome of an app function call made through AppFunctionExecutor. */
sealed interface AppFunctionResult

/** The function ran and returned this bundle (its result document's properties). */
data class AppFunctionSuccess(val result: Bundle) : AppFunctionResult

/** The call failed: the error code and message. */
data class AppFunctionError(val errorCode: Int, val errorMessage: String) : AppFunctionResult

/** No answer came within the executor's timeout. */
object AppFunctionTimeout : AppFunctionResult

/** The device has no app functions API. */
object ApiUnavailableResult : AppFunctionResult

/** The action is not an app function ("appfunction://<id>"). */
object AppFunctionNotRecognized : AppFunctionResult
