package app.assistant

/**
 * What a Garvoria tree update overrides in its resources (GarvoriaTreeResourcesState.merge):
 * payloads, styles, data modules, templates, value nodes and constants. Empty or null parts
 * leave the resources as they are.
 */
class GarvoriaTreeOverrides(
    @JvmField val payloads: Map<String, Any?>,
    @JvmField val styleOverrides: GarvoriaStyleOverrides?,
    @JvmField val dataModules: List<GarvoriaDataModule>,
    @JvmField val templates: Map<String, Any?>?,
    @JvmField val values: List<GarvoriaValueNode>?,
    @JvmField val constants: Map<String, Any?>,
)

/**
 * Style overrides: each attribute is a template reference, or the name of a template that is bound
 * in the scope of attributeMap (with "ft" set to the attribute's key) when one is given.
 */
class GarvoriaStyleOverrides(
    @JvmField val attributes: Map<String, Any?>,
    @JvmField val attributeMap: Map<String, Any?>?,
)

/** A data module of a tree, stored under its name. */
class GarvoriaDataModule(@JvmField val name: String)

/** A named value node of a tree, stored under its name, with the expression it stands for (if any). */
class GarvoriaValueNode(@JvmField val name: String) {
  @JvmField var expression: GarvoriaFunctionNode? = null
}

/** A reference to a template by name, with the attribute scope it is bound in and its arguments. */
class GarvoriaTemplateRef(
    @JvmField val scope: GarvoriaAttributeBinding?,
    @JvmField val name: String,
    @JvmField val args: Any?,
)

/** A mutable copy of attributes that a template scope is built from. */
class GarvoriaAttributeMap(source: Map<String, Any?>) : HashMap<String, Any?>(source)

/** Collects the configuration and children of an attribute scope, under an optional parent. */
class GarvoriaAttributeBuilder(@JvmField val parent: GarvoriaAttributeBuilder?) {
  @JvmField val config: MutableMap<String, Any?> = HashMap()
  @JvmField val children: MutableList<Any?> = ArrayList()
}

/** The configuration and children an attribute builder collected. */
class GarvoriaAttributeSpec(@JvmField val config: Map<String, Any?>, @JvmField val children: List<Any?>)

/** Attributes bound to the spec they are read through: the scope of a template reference. */
class GarvoriaAttributeBinding(
    @JvmField val attributes: GarvoriaAttributeMap,
    @JvmField val spec: GarvoriaAttributeSpec,
)

/** The resources of a tree after processing; compared by identity. */
open class GarvoriaProcessedResources

/** Processed resources being collected; the int is the expected number of entries. */
class GarvoriaProcessedResourcesBuilder(@JvmField val expectedSize: Int) : GarvoriaProcessedResources()
