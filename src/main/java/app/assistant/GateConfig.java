package app.assistant;

/**
 * Empty base for the configs returned by QuickPerfGatekeepers.A7v.
 */
public abstract class GateConfig {
}
