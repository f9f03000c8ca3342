package app.assistant

/** A destination of the navigation host, by the route it is registered under in the graph. */
sealed class NavRoute(@JvmField val route: String)

object HomeRoute : NavRoute("home")

object ListRoute : NavRoute("list")

object DetailRoute : NavRoute("detail")

object SearchRoute : NavRoute("search")

object ProfileRoute : NavRoute("profile")

object SettingsRoute : NavRoute("settings")

object HelpRoute : NavRoute("help")

object AboutRoute : NavRoute("about")

object HistoryRoute : NavRoute("history")

object SelectionRoute : NavRoute("selection")
