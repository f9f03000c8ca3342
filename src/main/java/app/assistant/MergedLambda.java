package app.assistant;

import kotlin.Unit;

/**
 * A composable (composer, changed) made from a renderer and what it renders; kind picks the
 * body: 26 a toolbar's title drawn by its {@link TitleRenderer}.
 */
public final class MergedLambda extends FunctionBase implements BinaryAction {
    public final Object renderer;
    public final int kind;
    public final Object value;

    public MergedLambda(Object renderer, int kind, Object value) {
        super(2);
        this.renderer = renderer;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if (kind != 26) {
            throw new IllegalStateException("MergedLambda kind " + kind + " has no body in this build");
        }
        if ((MiscUtils.toInt(p2) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ((TitleRenderer) renderer).render(composer, (AnnotatedText) value);
        return Unit.INSTANCE;
    }
}
