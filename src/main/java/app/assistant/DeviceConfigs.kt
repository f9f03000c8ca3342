package app.assistant

/** Reads of the assistant's device settings as (has a value, value). */
object DeviceConfigs {
  /** (true, typed value) when the setting has a value, else (false, null). */
  @JvmStatic
  fun getSetting(store: ExperimentStore, key: String): Pair<Boolean, Any?> {
    val pair = store.store.getPair<String, Any>(key) ?: return Pair(false, null)
    return Pair(true, pair.second)
  }
}
