package app.assistant

/**
 * The navigators of a navigation controller (Compose navigation's NavigatorProvider), each under
 * the navigator name its destinations give ("navigation", "composable", "dialog", "activity").
 */
class NavigatorRegistry {
    @JvmField
    val navigators: MutableMap<String, Navigator> = LinkedHashMap()

    fun addNavigator(navigator: Navigator) {
        val name = when (navigator) {
            is GraphRouteNavigator -> "navigation"
            is ComposableRouteNavigator -> "composable"
            is DialogRouteNavigator -> "dialog"
            is ActivityRouteNavigator -> "activity"
            else -> navigator.javaClass.name
        }
        navigators[name] = navigator
    }

    fun getNavigator(name: String?): Navigator {
        return navigators[name]
            ?: throw IllegalStateException("Could not find Navigator with name \"$name\". You must call addNavigator() for each navigation type.")
    }
}
