package app.assistant

/** Lazy delegates of app-wide components (AppScope), looked up on first use. */
object AppLazies {
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun <T> create(key: Int): kotlin.Lazy<T> = lazy { AppScope.getOrCreate(key) as T }
}
