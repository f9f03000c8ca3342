package app.assistant;

/**
 * Marks a value that carries a type tag ({@link TypeTagged}). Its simple name is also the log tag
 * of LegacyLogger's formatted warnings.
 */
public interface TagHolder {
}
