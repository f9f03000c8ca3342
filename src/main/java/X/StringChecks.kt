package X

/** String checks. */
object StringChecks {
    /** Whether value contains part (a package or class name inside a caller name); false for null. */
    @JvmStatic
    fun contains(value: String?, part: String): Boolean = value != null && value.contains(part)

    /** Whether value is null or empty. */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
