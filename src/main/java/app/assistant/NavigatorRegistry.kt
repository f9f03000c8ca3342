package app.assistant

/** The navigators of a navigation controller (Compose navigation's NavigatorProvider), in the order added. */
class NavigatorRegistry {
    @JvmField
    val navigators: MutableList<Any> = ArrayList()

    fun addNavigator(navigator: Any) {
        navigators.add(navigator)
    }
}
