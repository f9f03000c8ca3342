/*
 * Serves a tree's resources from an immutable GarvoriaTreeResourcesState, and resolves functions,
 * reusing results from an optional earlier snapshot while they are still valid. The constructor
 * compares the snapshot's constant overrides with the current variables and records the changed
 * keys in pendingKeys. canReuse and hasPendingDependency test function results against that set.
 * findFunction checks functionCache first, then the snapshot's table, and falls back to
 * GarvoriaFunctionLookup. Scopes made by bind share functionCache, so a function resolved through
 * one is seen by all.
 */
package app.assistant

import java.util.ArrayList
import java.util.HashMap

class GarvoriaTreeResources(
    initialState: GarvoriaTreeResourcesState,
    scope: GarvoriaScope?,
    sourceParams: GarvoriaTreeSnapshot?,
    resolver: ResolverFactory,
    treeState: GarvoriaTreeState,
    treeId: String?,
    params: Map<String, Any?>,
) : GarvoriaResourceSource {

    /**
     * A fresh store over the snapshot's parameters, while sourceParams keeps the snapshot's store
     * itself; both are empty stores without a snapshot.
     */
    val paramsCopy: GarvoriaParamStore
    val sourceParams: GarvoriaParamStore

    val scope: GarvoriaScope?
    val treeState: GarvoriaTreeState
    @JvmField
    var state: GarvoriaTreeResourcesState

    val localFunctions: Map<String, GarvoriaFunctionResult>
    val localValues: Map<String, Any?>
    val pendingLoads = ArrayList<Any?>()
    /**
     * Keys of constants that changed since the snapshot. Null means there is no snapshot, so
     * canReuse refuses every function and hasPendingDependency reports true.
     */
    var pendingKeys: GarvoriaKeySetBuilder?
    val functionCache: MutableMap<String, GarvoriaFunctionResult> = HashMap()
    val variables: MutableMap<String, Any?> = HashMap()
    val values: MutableMap<String, Any?> = HashMap()
    val resolver: ResolverFactory
    val treeId: String?
    val initialParams: Map<String, Any?>
    val warnings: ArrayList<Any?> = ArrayList()

    init {
        this.treeState = treeState
        this.initialParams = params
        this.state = initialState
        this.scope = scope
        this.resolver = resolver
        this.treeId = treeId
        if (sourceParams != null) {
            val snapshotParams = sourceParams.sourceParams
            paramsCopy = GarvoriaParamStore(snapshotParams)
            this.sourceParams = snapshotParams
            localFunctions = sourceParams.functionTable
            localValues = sourceParams.values
            val keys = GarvoriaKeySetBuilder.create()
            pendingKeys = keys
            // Collect the constants whose value differs from the current variables.
            for (entry in sourceParams.constantsOverrides.entries) {
                val changed = when {
                    // A constant absent at snapshot time counts as changed once a variable of that
                    // key exists; e.g. an absent "x" with variables {x: 1} adds "x".
                    entry.value == absentMarker -> state.variables.containsKey(entry.key)
                    else -> !ValueEquality.equal(entry.value, state.variables[entry.key])
                }
                if (changed) GarvoriaKeySetBuilder.add(keys, entry.key)
            }
        } else {
            paramsCopy = GarvoriaParamStore(null)
            this.sourceParams = GarvoriaParamStore(null)
            localFunctions = emptyMap()
            localValues = emptyMap()
            pendingKeys = null
        }
    }

    // A function from the snapshot is reused only when none of its keys changed
    // and all of its overrides still resolve to the same arguments.
    private fun canReuse(scope: GarvoriaFunctionScope, resource: GarvoriaFunctionResult): Boolean {
        // With an empty change set every snapshot function is reused at once, and the override
        // check below is skipped.
        val pending = pendingKeys ?: return false
        if (pending.size == 0) return true
        for (key in resource.keys) {
            if (pending.contains(key)) return false
        }
        for (entry in resource.overrides.entries) {
            val value = entry.value
            val nodes = state.values
            // Each override is resolved again through findFunction, which may itself reuse or
            // resolve and then caches. A missing value node, a failed resolution or changed
            // arguments rejects reuse.
            val node = nodes[value.name] as GarvoriaValueNode? ?: return false
            val resolved = findFunction(scope, node, entry.key, value.name) ?: return false
            if (!ValueEquality.equal(value.args, resolved.args)) return false
        }
        return true
    }

    fun bind(functionRef: GarvoriaFunctionRef, node: GarvoriaFunctionNode): GarvoriaFunctionScope =
        GarvoriaFunctionScope(
            null,
            null,
            null,
            BindMode.Bind,
            this,
            functionRef,
            treeState,
            treeId,
            null,
            node.args,
            functionCache,
            false,
        )

    override fun findFunction(
        scope: GarvoriaFunctionScope,
        valueNode: GarvoriaValueNode,
        functionRef: String,
        cacheKey: String,
    ): GarvoriaFunctionResult? {
        // The cache is keyed by functionRef alone, so a later call with the same reference but
        // another node or cacheKey gets the first result.
        val cached = functionCache[functionRef]
        if (cached != null) return cached

        var resource = localFunctions[functionRef]
        if (resource == null || !canReuse(scope, resource)) {
            // A failed lookup returns null and is not cached, so a later call tries again.
            resource = GarvoriaFunctionLookup.resolve(scope, valueNode, cacheKey) ?: return null
        }

        functionCache[functionRef] = resource
        return resource
    }

    override fun getConstant(key: String): Any? = state.constantsTable[key]

    override fun getFunction(key: String): GarvoriaTemplateRef? = state.functionTable[key] as GarvoriaTemplateRef?

    override fun getParameter(key: String): Any? = state.parameters[key]

    override fun getPayload(key: String): GarvoriaPayload? = state.payloads[key] as GarvoriaPayload?

    override fun getState(): GarvoriaTreeResourcesState = state

    /**
     * Reads the local variables map, not state.variables, which getVariable and hasVariable use.
     */
    override fun getValue(key: String): Any? = variables[key]

    override fun getValueNode(key: String): GarvoriaValueNode? = state.values[key] as GarvoriaValueNode?

    override fun getVariable(key: String): Any? = state.variables[key]

    override fun getVariableDefinition(key: String): GarvoriaVariableDefinition? =
        state.variableDefinitions[key] as GarvoriaVariableDefinition?

    override fun hasPayload(key: String): Boolean = key in state.payloads

    override fun hasTemplate(key: String): Boolean = key in state.templates

    override fun hasValue(key: String): Boolean = key in variables

    override fun hasVariable(key: String): Boolean = state.variables.containsKey(key)

    companion object {
        // Marks a constant that was absent when the snapshot was taken.
        @JvmField
        val absentMarker: Any = Any()

        // Recurses through overrides, so a function with keys [a] whose override has keys [b]
        // reports true when only b is pending.
        @JvmStatic
        fun hasPendingDependency(
            resources: GarvoriaTreeResources,
            functions: Map<String, GarvoriaFunctionResult>,
        ): Boolean {
            val pending = resources.pendingKeys ?: return true
            for (resource in functions.values) {
                for (key in resource.keys) {
                    if (pending.contains(key)) return true
                }
                if (hasPendingDependency(resources, resource.overrides)) return true
            }
            return false
        }
    }
}
