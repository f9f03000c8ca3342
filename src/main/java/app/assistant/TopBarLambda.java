/*
 * Captures a back-click callback, a title content action, a spinner flag and changed flags. A
 * later call with a composer replays ToolbarButtonsKt.BackNavigation with them.
 */
package app.assistant;

import kotlin.Unit;

public final class TopBarLambda extends FunctionBase implements BinaryAction {
    public final BinaryAction titleContent;
    public final FloatSupplier onBackButtonClick;
    public final boolean showSpinner;
    public final int changed;

    public TopBarLambda(FloatSupplier floatSupplier, BinaryAction binaryAction, int i, boolean showSpinner) {
        super(2);
        this.showSpinner = showSpinner;
        this.onBackButtonClick = floatSupplier;
        this.titleContent = binaryAction;
        this.changed = i;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = MiscUtils.castToTracker(p1, p2);
        boolean spinner = this.showSpinner;
        FloatSupplier floatSupplier = this.onBackButtonClick;
        BinaryAction binaryAction = this.titleContent;
        // The flags go through DurationMapper.toDuration, and the spinner flag is passed last,
        // after the flags, whatever order the constructor used.
        ToolbarButtonsKt.BackNavigation(composer, floatSupplier, binaryAction, DurationMapper.toDuration(this.changed), spinner);
        return Unit.INSTANCE;
    }
}
