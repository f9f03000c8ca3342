/*
 * Mutable holder for one TypeaheadConfig, shared by the typeahead components built at setup.
 */
package app.assistant;

public final class ConfigHolder3 {
    public TypeaheadConfig config;
}
