package app.assistant

/** Reports a saved-state key that is missing or holds a value of another type: an IllegalArgumentException naming it. */
object MissingKeys {
    @JvmStatic
    fun report(key: String): Nothing {
        throw IllegalArgumentException("No valid saved state was found for the key '$key'")
    }
}
