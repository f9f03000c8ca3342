package X

/** String checks. */
object _0Mj {
    /** Whether value contains part (a package or class name inside a caller name); false for null. */
    @JvmStatic
    fun A0A(value: String?, part: String): Boolean = value != null && value.contains(part)

    /** Whether value is null or empty. */
    @JvmStatic
    fun A09(value: String?): Boolean = value.isNullOrEmpty()
}
