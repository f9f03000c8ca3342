package app.assistant

/** Gives the value for an index. */
fun interface IndexMapper {
    fun map(index: Int): Any?
}
