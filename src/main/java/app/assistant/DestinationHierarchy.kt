package app.assistant

/** A destination and the graphs holding it, nearest first (Compose navigation's NavDestination.hierarchy). */
object DestinationHierarchy {
    @JvmStatic
    fun of(destination: RouteDestination): Sequence<RouteDestination> = generateSequence(destination) { it.parent }
}
