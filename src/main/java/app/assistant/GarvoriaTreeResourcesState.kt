/*
 * Holds every map a tree's resources are read from, as a value that its own methods never change
 * in place. merge and the with methods build a new state only when there is something to add. They
 * copy just the maps they change into new HashMaps and pass the rest on by reference; otherwise
 * they return the same instance. Because unchanged maps are shared, equals can compare most maps
 * by identity and only a few by content, so a state derived without real changes stays equal to
 * its source.
 */
package app.assistant

import java.util.Arrays
import java.util.HashMap

class GarvoriaTreeResourcesState(
    val processedResources: GarvoriaProcessedResources,
    val variableDefinitions: Map<String, Any?>,
    val payloads: Map<String, Any?>,
    val variables: Map<String, Any?>,
    val parameters: Map<String, Any?>,
    val hoistedComponentQueryPayloads: Map<String, Any?>,
    val functionTable: Map<String, Any?>,
    val templates: Map<String, Any?>,
    val values: Map<String, Any?>,
    val dataModuleSnapshots: Map<String, Any?>,
    val constantsTable: Map<String, Any?>,
) {
    /**
     * An empty state: every map empty, with a fresh GarvoriaProcessedResourcesBuilder.
     */
    constructor() : this(
        GarvoriaProcessedResourcesBuilder(6),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
    )

    /**
     * In each changed map an override wins over an existing entry with the same key; e.g. payloads
     * {a:1} with overrides {a:2, b:3} becomes {a:2, b:3}. variables, parameters,
     * variableDefinitions, dataModuleSnapshots and processedResources are carried over unchanged.
     */
    fun merge(overrides: GarvoriaTreeOverrides): GarvoriaTreeResourcesState {
        val payloadOverrides = overrides.payloads
        val payloadsChanged = payloadOverrides.isNotEmpty()
        val styleOverrides = overrides.styleOverrides
        // Style overrides, templates and values may be null; a null or empty one counts as
        // unchanged.
        val stylesChanged = styleOverrides != null && styleOverrides.attributes.isNotEmpty()
        val dataModules = overrides.dataModules
        val dataModulesChanged = dataModules.isNotEmpty()
        val templateOverrides = overrides.templates
        val templatesChanged = templateOverrides != null && templateOverrides.isNotEmpty()
        val valueOverrides = overrides.values
        val valuesChanged = valueOverrides != null && valueOverrides.isNotEmpty()
        val constantOverrides = overrides.constants
        val constantsChanged = constantOverrides.isNotEmpty()

        if (
            !payloadsChanged &&
            !stylesChanged &&
            !dataModulesChanged &&
            !templatesChanged &&
            !valuesChanged &&
            !constantsChanged
        ) {
            // With nothing to apply the same instance comes back, so every field keeps its
            // identity for equals.
            return this
        }

        val mergedPayloads =
            if (payloadsChanged) HashMap(payloads).apply { putAll(payloadOverrides) } else payloads

        val mergedFunctionTable =
            if (stylesChanged) {
                val copy = HashMap(functionTable)
                // Style attributes become template entries layered over the function table.
                // Attribute values that are neither template refs nor strings are skipped.
                val styleTemplates = HashMap<String, Any?>()
                checkNotNull(styleOverrides)
                for (entry in styleOverrides.attributes.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (value is GarvoriaTemplateRef) {
                        styleTemplates[key] = value
                    } else if (value is String) {
                        val attributeMap = styleOverrides.attributeMap
                        val scope =
                            if (attributeMap != null) {
                                val scopeAttributes = GarvoriaAttributeMap(attributeMap)
                                // Each string attribute gets its own copy of attributeMap with
                                // "ft" set to the attribute's key, wrapped in a binding whose spec
                                // comes from a new builder. Without attributeMap the template ref
                                // gets a null scope.
                                scopeAttributes.put("ft", key)
                                val builder = GarvoriaAttributeBuilder(null)
                                GarvoriaAttributeBinding(
                                    scopeAttributes,
                                    GarvoriaAttributeSpec(builder.config, builder.children),
                                )
                            } else {
                                null
                            }
                        styleTemplates[key] = GarvoriaTemplateRef(scope, value, null)
                    }
                }
                copy.putAll(styleTemplates)
                copy
            } else {
                functionTable
            }

        val mergedDataModules =
            if (dataModulesChanged) {
                // Data modules and value nodes are keyed by their name, so two entries with the
                // same name leave only the later one.
                HashMap(hoistedComponentQueryPayloads).apply {
                    for (dataModule in dataModules) {
                        put(dataModule.name, dataModule)
                    }
                }
            } else {
                hoistedComponentQueryPayloads
            }

        val mergedTemplates =
            if (templatesChanged) {
                HashMap(templates).apply { putAll(checkNotNull(templateOverrides)) }
            } else {
                templates
            }

        val mergedValues =
            if (valuesChanged) {
                HashMap(values).apply {
                    for (node in checkNotNull(valueOverrides)) {
                        put(node.name, node)
                    }
                }
            } else {
                values
            }

        val mergedConstants =
            if (constantsChanged) {
                HashMap(constantsTable).apply { putAll(constantOverrides) }
            } else {
                constantsTable
            }

        return GarvoriaTreeResourcesState(
            processedResources = processedResources,
            variableDefinitions = variableDefinitions,
            payloads = mergedPayloads,
            variables = variables,
            parameters = parameters,
            hoistedComponentQueryPayloads = mergedDataModules,
            functionTable = mergedFunctionTable,
            templates = mergedTemplates,
            values = mergedValues,
            dataModuleSnapshots = dataModuleSnapshots,
            constantsTable = mergedConstants,
        )
    }

    fun withVariableDefinitions(
        variableDefinitions: Map<String, Any?>
    ): GarvoriaTreeResourcesState {
        // Definitions are added over the existing ones, and an empty input returns this unchanged.
        if (variableDefinitions.isEmpty()) return this

        return GarvoriaTreeResourcesState(
            processedResources = processedResources,
            variableDefinitions =
                HashMap(this.variableDefinitions).apply { putAll(variableDefinitions) },
            payloads = payloads,
            variables = variables,
            parameters = parameters,
            hoistedComponentQueryPayloads = hoistedComponentQueryPayloads,
            functionTable = functionTable,
            templates = templates,
            values = values,
            dataModuleSnapshots = dataModuleSnapshots,
            constantsTable = constantsTable,
        )
    }

    fun withDataModuleSnapshots(
        dataModuleSnapshots: Map<String, Any?>
    ): GarvoriaTreeResourcesState {
        // As with definitions, snapshots are layered over the existing ones and an empty input
        // returns this.
        if (dataModuleSnapshots.isEmpty()) return this

        return GarvoriaTreeResourcesState(
            processedResources = processedResources,
            variableDefinitions = variableDefinitions,
            payloads = payloads,
            variables = variables,
            parameters = parameters,
            hoistedComponentQueryPayloads = hoistedComponentQueryPayloads,
            functionTable = functionTable,
            templates = templates,
            values = values,
            dataModuleSnapshots =
                HashMap(this.dataModuleSnapshots).apply { putAll(dataModuleSnapshots) },
            constantsTable = constantsTable,
        )
    }

    /**
     * Unlike the other with methods, this one always builds a new state and a new variables map,
     * even for empty input. Since equals compares variables by content, that result still equals
     * this state.
     */
    fun withVariables(variables: Map<String, Any?>): GarvoriaTreeResourcesState =
        GarvoriaTreeResourcesState(
            processedResources = processedResources,
            variableDefinitions = variableDefinitions,
            payloads = payloads,
            variables = HashMap(this.variables).apply { putAll(variables) },
            parameters = parameters,
            hoistedComponentQueryPayloads = hoistedComponentQueryPayloads,
            functionTable = functionTable,
            templates = templates,
            values = values,
            dataModuleSnapshots = dataModuleSnapshots,
            constantsTable = constantsTable,
        )

    /**
     * Most maps are compared by identity, which the sharing in merge and the with methods keeps
     * intact; only variables, hoistedComponentQueryPayloads and functionTable are compared by
     * content. So two states built separately from equal but distinct payload maps are not equal.
     */
    override fun equals(other: Any?): Boolean =
        other is GarvoriaTreeResourcesState &&
            payloads === other.payloads &&
            parameters === other.parameters &&
            variableDefinitions === other.variableDefinitions &&
            variables == other.variables &&
            hoistedComponentQueryPayloads == other.hoistedComponentQueryPayloads &&
            functionTable == other.functionTable &&
            templates === other.templates &&
            values === other.values &&
            dataModuleSnapshots === other.dataModuleSnapshots &&
            processedResources === other.processedResources &&
            constantsTable === other.constantsTable

    /**
     * Hashes every field by content. States that equals accepts always share a hash, since
     * identical maps and content-equal maps both hash alike, though unequal states may still
     * collide.
     */
    override fun hashCode(): Int =
        Arrays.hashCode(
            arrayOf<Any?>(
                variableDefinitions,
                payloads,
                variables,
                parameters,
                hoistedComponentQueryPayloads,
                functionTable,
                templates,
                values,
                dataModuleSnapshots,
                processedResources,
                constantsTable,
            )
        )

    /**
     * Lists all eleven fields, in an order that differs from the constructor's.
     */
    override fun toString(): String =
        "GarvoriaTreeResourcesState(variableDefinitions=" + variableDefinitions +
            ", payloads=" + payloads +
            ", variables=" + variables +
            ", parameters=" + parameters +
            ", hoistedComponentQueryPayloads=" + hoistedComponentQueryPayloads +
            ", functionTable=" + functionTable +
            ", templates=" + templates +
            ", values=" + values +
            ", dataModuleSnapshots=" + dataModuleSnapshots +
            ", processedResources=" + processedResources +
            ", constantsTable=" + constantsTable + ")"
}
