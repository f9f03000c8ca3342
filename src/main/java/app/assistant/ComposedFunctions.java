package app.assistant;

/**
 * Shared do-nothing functions: the inspector-info lambda of modifiers (one argument) and the
 * default click action (no argument). All names are the same object.
 */
public final class ComposedFunctions implements kotlin.jvm.functions.Function0<kotlin.Unit>,
        kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public static final ComposedFunctions NoInspectorInfo = new ComposedFunctions();
    public static final ComposedFunctions DEFAULT = NoInspectorInfo;
    public static final ComposedFunctions INSTANCE = NoInspectorInfo;
    public static final ComposedFunctions Instance = NoInspectorInfo;
    public static final ComposedFunctions clickAction = NoInspectorInfo;

    private ComposedFunctions() {
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.Unit invoke(Object ignored) {
        return kotlin.Unit.INSTANCE;
    }
}
