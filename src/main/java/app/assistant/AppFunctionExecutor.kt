package app.assistant

import android.app.appsearch.GenericDocument
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import com.android.extensions.appfunctions.AppFunctionManager
import com.android.extensions.appfunctions.ExecuteAppFunctionRequest
import com.android.extensions.appfunctions.ExecuteAppFunctionResponse
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Executes App Functions exposed by other packages.
 *
 * This class executes AppFunctions using the AppFunctionManager from the App Functions extensions library.
 */
class AppFunctionExecutor(private val context: Context) {

  private fun documentToBundle(document: GenericDocument): Bundle {
    val bundle = Bundle()
    for (key in document.propertyNames) {
      // Try each type until one succeeds - AppFunction documents can have various property types
      val booleans = try { document.getPropertyBooleanArray(key) } catch (_: ClassCastException) { null }
      // An empty array counts as no value. A property with zero values falls through every type
      // and is left out of the bundle.
      if (booleans != null && booleans.isNotEmpty()) {
        // A one-element array is stored as a scalar, so a single value and a list of one look the
        // same to readers of the bundle.
        if (booleans.size == 1) bundle.putBoolean(key, booleans[0])
        else bundle.putBooleanArray(key, booleans)
        continue
      }

      // Nested documents are converted recursively, and several of them become an ArrayList of
      // Bundles.
      val nested = try { document.getPropertyDocumentArray(key) } catch (_: ClassCastException) { null }
      if (nested != null && nested.isNotEmpty()) {
        if (nested.size == 1) {
          bundle.putBundle(key, documentToBundle(nested[0]))
        } else {
          val bundles = ArrayList<Bundle>()
          for (doc in nested) {
            bundles.add(documentToBundle(doc))
          }
          bundle.putParcelableArrayList(key, bundles)
        }
        continue
      }

      val strings = try { document.getPropertyStringArray(key) } catch (_: ClassCastException) { null }
      if (strings != null && strings.isNotEmpty()) {
        if (strings.size == 1) bundle.putString(key, strings[0])
        else bundle.putStringArray(key, strings)
        continue
      }

      val longs = try { document.getPropertyLongArray(key) } catch (_: ClassCastException) { null }
      if (longs != null && longs.isNotEmpty()) {
        if (longs.size == 1) bundle.putLong(key, longs[0])
        else bundle.putLongArray(key, longs)
        continue
      }

      val doubles = try { document.getPropertyDoubleArray(key) } catch (_: ClassCastException) { null }
      if (doubles != null && doubles.isNotEmpty()) {
        if (doubles.size == 1) bundle.putDouble(key, doubles[0])
        else bundle.putDoubleArray(key, doubles)
        continue
      }

      val byteArrays = try { document.getPropertyBytesArray(key) } catch (_: ClassCastException) { null }
      if (byteArrays != null && byteArrays.isNotEmpty()) {
        // Only the first byte array is copied, and any further ones are dropped.
        bundle.putByteArray(key, byteArrays[0])
        continue
      }

      Log.w(TAG, "Could not determine type for property: $key")
    }
    return bundle
  }

  /**
   * Creates a new AppFunctionManager on each read. Failures are logged and returned as null rather
   * than thrown.
   */
  private val appFunctionManager: AppFunctionManager?
    get() {
      Log.d(TAG, "getAppFunctionManager() - attempting to instantiate sidecar")

      return try {
        val manager = AppFunctionManager(context)
        Log.d(TAG, "AppFunctionManager obtained: $manager")
        manager
      } catch (e: IllegalStateException) {
        Log.w(TAG, "AppFunctionManager not available - system service not found", e)
        null
      } catch (e: Exception) {
        Log.e(TAG, "Failed to get AppFunctionManager", e)
        null
      }
    }

  /**
   * Build an ExecuteAppFunctionRequest for the given parameters.
   */
  private fun buildExecutionRequest(
      parameters: android.os.Bundle,
      packageName: String,
      functionId: String
  ): ExecuteAppFunctionRequest {
    Log.d(TAG, "buildExecutionRequest()")
    Log.d(TAG, "  packageName: $packageName")
    Log.d(TAG, "  functionId: $functionId")
    Log.d(TAG, "  parameters: ${bundleToString(parameters)}")

    // Build GenericDocument for parameters
    val paramsBuilder =
        GenericDocument.Builder<GenericDocument.Builder<*>>(
                "appfunction_params",
                "params",
                "AppFunctionParams")

    // Int and Float are widened to Long and Double, so values read back through documentToBundle
    // come out as Long and Double. Nested Bundles and null values reach the else branch and are
    // skipped.
    for (key in parameters.keySet()) {
      val value = parameters.get(key)
      when (value) {
        is String -> paramsBuilder.setPropertyString(key, value)
        is Int -> paramsBuilder.setPropertyLong(key, value.toLong())
        is Long -> paramsBuilder.setPropertyLong(key, value)
        is Boolean -> paramsBuilder.setPropertyBoolean(key, value)
        is Double -> paramsBuilder.setPropertyDouble(key, value)
        is Float -> paramsBuilder.setPropertyDouble(key, value.toDouble())
        is ByteArray -> paramsBuilder.setPropertyBytes(key, value)
        is IntArray -> paramsBuilder.setPropertyLong(key, *value.map { it.toLong() }.toLongArray())
        is LongArray -> paramsBuilder.setPropertyLong(key, *value)
        is DoubleArray -> paramsBuilder.setPropertyDouble(key, *value)
        is BooleanArray -> {
          // Only the first value of a boolean array is stored
          for ((index, boolValue) in value.withIndex()) {
            // An empty BooleanArray sets no property.
            if (index == 0) {
              paramsBuilder.setPropertyBoolean(key, boolValue)
            }
          }
          if (value.size > 1) {
            Log.w(TAG, "BooleanArray with multiple values not fully supported, using first value only")
          }
        }
        is Array<*> -> {
          // The element type is taken from the first element. Empty arrays and arrays of other
          // element types add no property and log nothing.
          if (value.isNotEmpty()) {
            when (value[0]) {
              is String -> paramsBuilder.setPropertyString(key, *(value as Array<String>))
              is ByteArray -> paramsBuilder.setPropertyBytes(key, *(value as Array<ByteArray>))
              else -> {}
            }
          }
        }
        else -> {
          // Skip unsupported types
          Log.w(TAG, "Unsupported parameter type for key '$key': ${value?.javaClass?.name}")
        }
      }
    }

    // Every request uses the same namespace, ID and schema type for its parameter document.
    val document = paramsBuilder.build()

    val request =
        ExecuteAppFunctionRequest.Builder(packageName, functionId)
            .setParameters(document)
            .build()

    Log.d(TAG, "Built request: $request")
    return request
  }

  /** Convert a Bundle to a readable string for logging */
  private fun bundleToString(bundle: android.os.Bundle): String {
    val builder = StringBuilder("{")
    for (key in bundle.keySet()) {
      // A length above 1 means an entry already follows the opening brace, so two entries print as
      // "{a=1, b=2}".
      if (builder.length > 1) builder.append(", ")
      val value = bundle.get(key)
      val valueStr =
          when (value) {
            is android.os.Bundle -> bundleToString(value)
            is ArrayList<*> -> {
              // Only the first element decides whether the list is printed as Bundles.
              if (value.isNotEmpty() && value[0] is android.os.Bundle) {
                value.map { bundleToString(it as android.os.Bundle) }.toString()
              } else {
                value.toString()
              }
            }
            else -> value.toString()
          }
      builder.append("$key=$valueStr")
    }
    builder.append("}")
    return builder.toString()
  }

    /**
   * Execute an App Function action.
   *
   * 1. Extract the function ID from the action ID
   * 2. Obtain the AppFunctionManager
   * 3. Call manager.executeAppFunction(request, executor, cancellationSignal, callback)
   *    and wait for the result
   */
  fun execute(
      parameters: Bundle,
      actionID: String,
      packageName: String
  ): AppFunctionResult {
    Log.d(TAG, "========================================")
    Log.d(TAG, "execute() called")
    Log.d(TAG, "  actionID: $actionID")
    Log.d(TAG, "  packageName: $packageName")
    Log.d(TAG, "  parameters: ${bundleToString(parameters)}")
    Log.d(TAG, "========================================")

    // Check if API is available
    if (!isApiAvailable(context)) {
      Log.w(TAG, "AppFunctions API not available on this device")
      return ApiUnavailableResult
    }

    // Validate this is actually an App Function action
    if (!AppFunctionToActionSchemaConverter.isAppFunctionAction(actionID)) {
      Log.d(TAG, "Not an AppFunction action: $actionID")
      return AppFunctionNotRecognized
    }

    // 1. Extract function ID from action using converter
    val functionId = AppFunctionToActionSchemaConverter.extractFunctionId(actionID)
    if (functionId == null) {
      Log.e(TAG, "Failed to extract function ID from: $actionID")
      return AppFunctionError(errorCode = -1, errorMessage = "Failed to extract function ID")
    }

    Log.d(TAG, "Extracted functionId: $functionId")

    // 2. Obtain the AppFunctionManager
    val manager = appFunctionManager
    // A passed availability check does not guarantee a manager here. The getter builds a new one
    // on every read and may still fail.
    if (manager == null) {
      Log.e(TAG, "AppFunctionManager not available")
      return ApiUnavailableResult
    }

    // 3. Execute the function
    return executeFunction(manager, packageName, functionId, parameters)
  }

  /**
   * Execute an App Function by its ID.
   *
   * @param manager The AppFunctionManager instance
   * @param packageName Target package name
   * @param functionId The ID of the app function to execute
   * @param parameters Parameters for the function
   * @return Result of the execution
   */
  private fun executeFunction(
      manager: AppFunctionManager,
      packageName: String,
      functionId: String,
      parameters: Bundle
  ): AppFunctionResult {
    Log.d(TAG, "executeFunction()")
    Log.d(TAG, "  packageName: $packageName")
    Log.d(TAG, "  functionId: $functionId")

    // Create an executor for the callback
    val executor = Executors.newSingleThreadExecutor()

    var result: AppFunctionResult = AppFunctionTimeout
    try {
      // Build the execution request
      val request = buildExecutionRequest(parameters, packageName, functionId)
      Log.d(TAG, "Built execution request: $request")

      // Use a CountDownLatch to wait for the callback result
      val countDownLatch = CountDownLatch(1)
      val cancellationSignal = CancellationSignal()

      // The callback starts from the timeout result and releases the latch. Its result is read
      // only after await returns true.
      val callback = ExecutionCallback(this, countDownLatch, result)

      Log.d(TAG, "Calling executeAppFunction...")
      manager.executeAppFunction(
              request,
              executor,
              cancellationSignal,
              callback
      )

      // Wait for the result with a timeout
      Log.d(TAG, "Waiting for execution to complete (timeout: ${EXECUTION_TIMEOUT_SECONDS}s)...")
      // Blocks the calling thread for up to 30 seconds, until the callback counts the latch down.
      val completed = countDownLatch.await(EXECUTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)

      if (!completed) {
        Log.w(TAG, "Execution timed out after ${EXECUTION_TIMEOUT_SECONDS}s")
        // On timeout the request is cancelled and the callback executor stopped. The result stays
        // AppFunctionTimeout even if the callback fires later, because callback.result is read
        // only on the completed path.
        cancellationSignal.cancel()
        executor.shutdown()
        executor.awaitTermination(1, TimeUnit.SECONDS)
      } else {
        Log.i(TAG, "Execution completed with result: ${callback.result}")
        result = callback.result
      }
    } catch (e: Exception) {
      Log.e(TAG, "Error executing function", e)
      // Failures while building the request or calling the manager share errorCode -1 with an
      // action whose function ID cannot be extracted.
      result = AppFunctionError(errorCode = -1, errorMessage = "Execution error: ${e.message}")
    } finally {
      // Runs on every path, including after an exception. A second shutdown after the timeout
      // branch has no further effect.
      executor.shutdown()
    }

    return result
  }

    companion object {
    private const val TAG = "AppFunctionExecutor"
    /** Timeout for waiting for function execution result (30 seconds max) */
    private const val EXECUTION_TIMEOUT_SECONDS = 30L

    /** Cache for API availability check result */
    @Volatile private var apiChecked = false
    @Volatile private var apiAvailable = false

        private val LOCK = Any()

/**
     * Check if the AppFunctions API is available on this device.
     *
     * The result is cached after the first check.
     */
    fun isApiAvailable(context: Context): Boolean {
      // Return cached result if already checked
      if (apiChecked) {
        return apiAvailable
      }

      // Use a lock to ensure only one thread checks the API availability
      synchronized(LOCK) {
        // Double-check after acquiring lock
        if (apiChecked) {
          return apiAvailable
        }

        // Class.forName separates a missing library from a missing system service, which the
        // constructor reports with IllegalStateException. NoClassDefFoundError is an Error, not an
        // Exception, so it needs its own catch.
        try {
          // Try to load the AppFunctionManager class
          Class.forName("com.android.extensions.appfunctions.AppFunctionManager")
          // Try to instantiate it to check if the system service is available
          AppFunctionManager(context)
          Log.d(TAG, "AppFunctionManager instantiated - API is available")
          apiAvailable = true
        } catch (e: ClassNotFoundException) {
          Log.w(TAG, "AppFunctionManager class not found - API not available on this device", e)
          apiAvailable = false
        } catch (e: NoClassDefFoundError) {
          Log.w(TAG, "AppFunctionManager class def not found - API not available on this device", e)
          apiAvailable = false
        } catch (e: IllegalStateException) {
          Log.w(TAG, "AppFunctionManager not available - system service not found", e)
          apiAvailable = false
        } catch (e: Exception) {
          Log.e(TAG, "Error checking AppFunctionManager availability", e)
          apiAvailable = false
        }

        // apiChecked is written only after apiAvailable, so a thread that sees it true without the
        // lock also sees the final answer. A failed check is cached too and is never retried.
        apiChecked = true
        return apiAvailable
      }
    }

    /**
     * Handle a successful execution response by converting its result document to a Bundle.
     */
    @JvmStatic
    fun handleSuccessResponse(response: ExecuteAppFunctionResponse, executor: AppFunctionExecutor): AppFunctionSuccess {
      Log.d(TAG, "handleSuccessResponse()")

      // The companion can call the private documentToBundle and, through run, bundleToString on
      // the given instance.
      val resultBundle = executor.documentToBundle(response.resultDocument)
      executor.run { Log.d(TAG, "Result bundle: ${bundleToString(resultBundle)}") }
      return AppFunctionSuccess(resultBundle)
    }
  }
}
