package app.assistant;

import kotlin.Unit;

/** Kind 2: a scaffold's content slot (scope, composer, changed) that composes content, a (composer, changed) composable. */
public final class ContentWrapperLambda extends FunctionBase implements TernaryFunction {
    public final BinaryAction content;
    public final int kind;

    public ContentWrapperLambda(BinaryAction content, int kind) {
        super(3);
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object combine3(Object scope, Object composerObj, Object changedObj) {
        if (kind != 2) {
            throw new IllegalStateException("ContentWrapperLambda kind " + kind);
        }
        Composer composer = (Composer) composerObj;
        if ((MiscUtils.toInt(changedObj) & 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
