package app.assistant

/** Reports a saved-state key that is missing or holds a value of another type. */
object MissingKeys {
    @JvmStatic
    fun report(key: String) {
        throw IllegalArgumentException("No valid saved state was found for the key '$key'")
    }
}
