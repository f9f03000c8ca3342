package app.assistant

/** The scope a tree's resources are read in: the scope the tree is rendered under. */
class GarvoriaScope

/** What a tree is resolved against: the render context its expressions are evaluated in. */
class GarvoriaTreeState(@JvmField val renderContext: RenderContext)

/** A reference to a function of a tree that a node is bound to. */
class GarvoriaFunctionRef

/** A payload of a tree, as its resources hold it. */
class GarvoriaPayload

/** The definition of a variable of a tree, as its resources hold it. */
class GarvoriaVariableDefinition

/** How a function scope was made: bound to a node. */
enum class BindMode {
    Bind,
}

/** Parameters of a tree, starting as a copy of those of an earlier store (empty when none). */
class GarvoriaParamStore(source: GarvoriaParamStore?) {
    @JvmField
    val params: MutableMap<String, Any?> = if (source != null) HashMap(source.params) else HashMap()
}

/**
 * A resolved function: the name of the value node it came from, the arguments it resolved to, the
 * constant keys it depends on and the nested functions (overrides) it resolved, by reference.
 */
class GarvoriaFunctionResult(
    @JvmField val name: String,
    @JvmField val args: Any?,
    @JvmField val keys: Set<String>,
    @JvmField val overrides: Map<String, GarvoriaFunctionResult>,
)

/** What an earlier resolve of a tree left: its params, functions, values and the constants it saw. */
class GarvoriaTreeSnapshot(
    @JvmField val sourceParams: GarvoriaParamStore,
    @JvmField val functionTable: Map<String, GarvoriaFunctionResult>,
    @JvmField val values: Map<String, Any?>,
    @JvmField val constantsOverrides: Map<String, Any?>,
)

/** A set of keys being collected. */
class GarvoriaKeySetBuilder {
    private val keys = HashSet<String>()

    val size: Int
        get() = keys.size

    fun contains(key: String): Boolean = key in keys

    companion object {
        @JvmStatic fun create(): GarvoriaKeySetBuilder = GarvoriaKeySetBuilder()

        @JvmStatic
        fun add(builder: GarvoriaKeySetBuilder, key: String) {
            builder.keys.add(key)
        }
    }
}

/** Equality of resolved values: arrays by content, everything else by equals. */
object ValueEquality {
    @JvmStatic fun equal(first: Any?, second: Any?): Boolean = java.util.Objects.deepEquals(first, second)
}

/** Where a tree's functions resolve their constants, functions, payloads, values and variables. */
interface GarvoriaResourceSource {
    fun findFunction(
        scope: GarvoriaFunctionScope,
        valueNode: GarvoriaValueNode,
        functionRef: String,
        cacheKey: String,
    ): GarvoriaFunctionResult?

    fun getConstant(key: String): Any?

    fun getFunction(key: String): GarvoriaTemplateRef?

    fun getParameter(key: String): Any?

    fun getPayload(key: String): GarvoriaPayload?

    fun getState(): GarvoriaTreeResourcesState

    fun getValue(key: String): Any?

    fun getValueNode(key: String): GarvoriaValueNode?

    fun getVariable(key: String): Any?

    fun getVariableDefinition(key: String): GarvoriaVariableDefinition?

    fun hasPayload(key: String): Boolean

    fun hasTemplate(key: String): Boolean

    fun hasValue(key: String): Boolean

    fun hasVariable(key: String): Boolean
}

/**
 * The scope a function is resolved in: how it was made, the resources and tree it reads, the
 * function it stands for, its arguments and the cache of functions resolved through it. The
 * parent, owner, payload and values are what an enclosing scope gives; null for a bound scope.
 */
class GarvoriaFunctionScope(
    @JvmField val parent: GarvoriaFunctionScope?,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val mode: BindMode,
    @JvmField val resources: GarvoriaResourceSource,
    @JvmField val functionRef: GarvoriaFunctionRef,
    @JvmField val treeState: GarvoriaTreeState,
    @JvmField val treeId: String?,
    @JvmField val values: Any?,
    @JvmField val args: Any?,
    @JvmField val functionCache: MutableMap<String, GarvoriaFunctionResult>,
    @JvmField val nested: Boolean,
)

/** Resolves a value node into a function by evaluating its expression in the scope's tree. */
object GarvoriaFunctionLookup {
    /**
     * The value node's expression evaluated (GarvoriaEvaluator) in the render context of the
     * scope's tree, as a function named cacheKey; null when the node has no expression.
     */
    @JvmStatic
    fun resolve(scope: GarvoriaFunctionScope, valueNode: GarvoriaValueNode, cacheKey: String): GarvoriaFunctionResult? {
        val expression = valueNode.expression ?: return null
        val value = GarvoriaEvaluator.evaluate(scope.treeState.renderContext, expression)
        return GarvoriaFunctionResult(cacheKey, value, emptySet(), emptyMap())
    }
}
