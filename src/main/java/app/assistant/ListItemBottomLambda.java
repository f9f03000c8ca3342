/*
 * Stateless slot lambda that composes the BinaryAction it receives, or skips it when unchanged.
 */
package app.assistant;

import kotlin.Unit;

public final class ListItemBottomLambda extends FunctionBase implements TernaryFunction {
    public static final ListItemBottomLambda INSTANCE = new ListItemBottomLambda();

    public ListItemBottomLambda() {
        super(3);
    }

    @Override // X.TernaryFunction
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        BinaryAction binaryAction = (BinaryAction) obj;
        Composer composer = (Composer) obj2;
        int i = MiscUtils.toInt(obj3);
        Preconditions2.checkNotNullParam(binaryAction, 0);
        int i2 = i;
        // Content change bits are computed here only when the caller left the bits of 6 unset.
        if ((i & 6) == 0) {
            i2 = i | CommonUtils.changedInstanceFlags(composer, binaryAction);
        }
        // Skips only when bits 1 and 4 are set and bit 0 is clear (mask 19, value 18), and the
        // composer also allows skipping.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BinaryAction.applyVoid(composer, binaryAction, i2 & 14);
        }
        return Unit.INSTANCE;
    }
}
