/*
 * Content lambda that draws nothing; it only skips its group when the change word and composer
 * allow it.
 */
package app.assistant;

import kotlin.Unit;

public final class EmptyContentLambda extends FunctionBase implements TernaryFunction {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    public EmptyContentLambda() {
        super(3);
    }

    @Override
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // 17 tests bits 0 and 4: skipping needs bit 4 set and bit 0 clear. For example, 0x16
        // (unchanged content) skips, while 0x26 (changed content) does not.
        if ((MiscUtils.toInt(obj3) & 17) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
