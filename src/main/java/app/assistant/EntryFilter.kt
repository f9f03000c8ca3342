package app.assistant

/** True for a null entry: used to drop entries that no destination took ([tag] as the caller gives). */
class EntryFilter(@JvmField val tag: Int) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean = entry == null
}
