package app.assistant;

/**
 * Empty base for the configs returned by QuickPerfGatekeepers.getGateConfigOrNull.
 */
public abstract class GateConfig {
}
