package app.assistant;

import kotlin.jvm.functions.Function0;

/**
 * The default of ScaffoldRenderer.scaffoldStateLocal: there is none, so reading the local
 * outside a renderScaffold fails.
 */
public final class ScaffoldStateDefault extends FunctionBase implements Function0<Object> {
    public static final ScaffoldStateDefault INSTANCE = new ScaffoldStateDefault();

    private ScaffoldStateDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("No ScaffoldState provided: compose inside ScaffoldRenderer.renderScaffold");
    }
}
