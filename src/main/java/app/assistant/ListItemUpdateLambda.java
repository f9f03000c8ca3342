/*
 * Restart block for ListItemKt.ListItem: it stores that call's arguments and, when invoked, calls
 * ListItem again with them. $$changed goes through DurationMapper.updateFlags and $$default is
 * passed unchanged, so defaulted parameters are resolved afresh.
 */
package app.assistant;

import kotlin.Unit;

public final class ListItemUpdateLambda extends FunctionBase implements BinaryAction {
    public final String $text;
    public final Modifier2 $modifier;
    public final String $secondaryText;
    public final int $secondaryTextMaxLines;
    public final ListItemLeading $leadingItem;
    public final TernaryFunction $trailingContent;
    public final BinaryAction $bottomContent;
    public final String $identifierText;
    public final int $$changed;
    public final int $$default;

    /**
     * i is the line limit, i2 the change flags and i3 the default bits; after the modifier the
     * strings run text, secondary text, identifier text.
     */
    public ListItemUpdateLambda(Modifier2 modifier2, String str, String str2, String str3, BinaryAction binaryAction, TernaryFunction ternaryFunction, int i, int i2, int i3) {
        super(2);
        this.$text = str;
        this.$modifier = modifier2;
        this.$secondaryText = str2;
        this.$secondaryTextMaxLines = i;
        this.$leadingItem = null;
        this.$trailingContent = ternaryFunction;
        this.$bottomContent = binaryAction;
        this.$identifierText = str3;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // X.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        Composer castToTracker = MiscUtils.castToTracker(obj, obj2);
        // Arguments go back in ListItem's own order, with bottom content before trailing content.
        ListItemKt.ListItem(castToTracker, this.$modifier, this.$text, this.$secondaryText, this.$identifierText, this.$bottomContent, this.$trailingContent, this.$secondaryTextMaxLines, DurationMapper.updateFlags(this.$$changed), this.$$default);
        return Unit.INSTANCE;
    }
}
