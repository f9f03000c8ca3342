/*
 * Body of the scaffold box. Unless it skips, it emits the bottom-sheet slot with the caller's
 * content wrapped in a remembered ScaffoldSheetBody. Then it emits the popup-host slot with the
 * scaffold's host state, so popups are emitted after the content.
 */
package app.assistant;

import kotlin.Unit;

public final class ScaffoldContentLambda extends FunctionBase implements BinaryAction {
    public final TernaryFunction bottomSheet;
    public final TernaryFunction popupHost;
    public final ScaffoldState scaffoldState;
    public final TernaryFunction content;

    public ScaffoldContentLambda(ScaffoldState scaffoldState, TernaryFunction ternaryFunction, TernaryFunction ternaryFunction2, TernaryFunction ternaryFunction3) {
        super(2);
        this.bottomSheet = ternaryFunction;
        this.popupHost = ternaryFunction2;
        this.scaffoldState = scaffoldState;
        this.content = ternaryFunction3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // A flags value of exactly 2 with a skipping composer skips both slots.
        if (StringUtil.asInt(object2) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            this.bottomSheet.combine3(RememberRowKey.remember(composer, new ScaffoldSheetBody(this.content), 707718486), composer, 6);
            this.popupHost.combine3(this.scaffoldState.hostState, composer, CommonHelpers.zero());
        }
        return Unit.INSTANCE;
    }
}
