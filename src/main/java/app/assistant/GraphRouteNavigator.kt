package app.assistant

/**
 * The navigator of nested graphs (Compose navigation's NavGraphNavigator): a graph entry goes on as
 * an entry of the graph's start destination, to that destination's navigator in [provider].
 */
class GraphRouteNavigator(@JvmField val provider: NavigatorRegistry) : Navigator()
