package app.assistant

import android.content.Context

/** Lazy delegates of components in a context's scope (ScopeRegistry), looked up on first use. */
object ContextLazies {
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun <T> create(context: Context, key: Int): kotlin.Lazy<T> = lazy { ScopeRegistry.getOrCreate(context, key) as T }
}
