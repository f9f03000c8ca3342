package app.assistant;

import kotlin.Unit;

/**
 * What the scaffold's bottom sheet wraps: the scaffold content (a function (scope, composer,
 * changed)), composed with no scope object of its own.
 */
public final class ScaffoldSheetBody extends FunctionBase implements BinaryAction {
    public final TernaryFunction content;

    public ScaffoldSheetBody(TernaryFunction content) {
        super(2);
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((MiscUtils.toInt(p2) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // 6 marks the (absent) scope argument as static, so the content never recomposes for it.
            content.combine3(null, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
