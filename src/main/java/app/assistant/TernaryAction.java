package app.assistant;

/**
 * A composable lambda with a receiver, (scope, composer, changed), as some callers type it:
 * TernaryFunction's kind, called through combine3.
 */
public interface TernaryAction extends TernaryFunction {
}
