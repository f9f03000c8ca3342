package app.assistant

/**
 * A list of saved entries that grows at its end (the library's ArrayDeque): [elementData] holds
 * the elements, the first [size] of them in use; an empty deque may share [EMPTY].
 */
class EntryDeque<E>(initialCapacity: Int) {
    @JvmField
    var elementData: Array<Any?> = if (initialCapacity == 0) EMPTY else arrayOfNulls(initialCapacity)

    @JvmField
    var size: Int = 0

    /** Adds element at the end, growing the array when it is full. */
    fun add(element: E): Boolean {
        if (size == elementData.size) {
            elementData = elementData.copyOf(maxOf(1, size * 2))
        }
        elementData[size++] = element
        return true
    }

    companion object {
        @JvmField
        val EMPTY: Array<Any?> = arrayOfNulls(0)
    }
}
