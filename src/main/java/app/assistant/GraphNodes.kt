package app.assistant

import android.util.SparseArray

/**
 * The destinations of a [graph] (Compose navigation's NavGraphImpl): where it starts (by id, or by
 * route when set), its destinations by id, and the name used for it in messages once worked out.
 */
class GraphNodes(@JvmField val graph: RouteGraph) {
    @JvmField
    var startId: Int = 0

    @JvmField
    var startRoute: String? = null

    @JvmField
    var displayName: String? = null

    /** The graph's own destinations by id. */
    val nodeTable: SparseArray<RouteDestination>
        get() {
            val table = SparseArray<RouteDestination>()
            for (destination in graph.destinations) {
                table.put(destination.info.id, destination)
            }
            return table
        }

    /** The destination of route in this graph or its nested graphs; with searchParents, also in the graphs above. */
    fun findNode(route: String, searchParents: Boolean): RouteDestination? {
        graph.findRoute(graph, route, true)?.let { return it.node }
        return if (searchParents) graph.parent?.nodes?.findNode(route, true) else null
    }
}
