package app.assistant;

/**
 * Common base of the app's small value classes (AssistantActionResult, ActionSchema, ContextSchema,
 * ...). The int its subclasses pass names their kind within the shared base; nothing reads it.
 */
public abstract class BaseValue {
    protected BaseValue(int kind) {
    }
}
