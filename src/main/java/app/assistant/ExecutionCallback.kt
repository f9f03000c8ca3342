package app.assistant

import android.os.OutcomeReceiver
import com.android.extensions.appfunctions.AppFunctionException
import com.android.extensions.appfunctions.ExecuteAppFunctionResponse
import java.util.concurrent.CountDownLatch

/** Takes the answer of one app function call into result, then releases the waiting latch. */
class ExecutionCallback(
    private val executor: AppFunctionExecutor,
    private val latch: CountDownLatch,
    @Volatile var result: AppFunctionResult,
) : OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> {

  override fun onResult(response: ExecuteAppFunctionResponse) {
    result = AppFunctionExecutor.handleSuccessResponse(response, executor)
    latch.countDown()
  }

  override fun onError(error: AppFunctionException) {
    result = AppFunctionError(errorCode = error.errorCode, errorMessage = error.message ?: "")
    latch.countDown()
  }
}
