package app.assistant

import kotlin.jvm.internal.Ref

/**
 * The collector of a flow's dropWhile (kind 3): values are dropped while predicate (a suspend
 * function of the value) holds; from the first value it rejects on, matched is set and every value
 * goes to collector.
 */
class DropWhileCollector(
    @JvmField val predicate: Any?,
    @JvmField val matched: Ref.BooleanRef,
    @JvmField val collector: Continuation2,
    @JvmField val kind: Int,
) : Continuation2 {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(value: Any?): Any? {
        if (matched.element) {
            collector.emit(value)
        } else if (!((predicate as suspend (Any?) -> Any?)(value) as Boolean)) {
            matched.element = true
            collector.emit(value)
        }
        return Unit
    }
}
