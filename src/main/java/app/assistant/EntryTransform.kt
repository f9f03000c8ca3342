package app.assistant

/**
 * What a plain [navigator] does with each entry it is asked to navigate to: it shows the entry's
 * own destination, so each entry goes on unchanged ([navOptions], [extras] and [tag] as given by
 * the navigate call).
 */
class EntryTransform(
    @JvmField val navOptions: Any?,
    @JvmField val navigator: Navigator,
    @JvmField val extras: NavigationOptions?,
    @JvmField val tag: Int
) : (BackStackEntry) -> BackStackEntry? {
    override fun invoke(entry: BackStackEntry): BackStackEntry? = entry
}
