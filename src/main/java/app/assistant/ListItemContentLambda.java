/*
 * Builds the body of a ListItem. It wraps the plain strings into AnnotatedText with no annotations
 * and forwards them to SectionLayoutKt.listItem, together with the modifier, the trailing and
 * bottom content and the line limit. ListItemKt creates a fresh instance on each run it does not
 * skip, so the captured values are the ones resolved after defaults.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class ListItemContentLambda extends FunctionBase implements BinaryAction {
    public final String $text;
    public final Modifier2 $modifier;
    public final String $secondaryText;
    public final int $secondaryTextMaxLines;
    public final ListItemLeading $leadingItem;
    public final TernaryFunction $trailingContent;
    public final BinaryAction $bottomContent;
    public final String $identifierText;

    public ListItemContentLambda(Modifier2 modifier2, String str, String str2, String str3, BinaryAction binaryAction, TernaryFunction ternaryFunction, int i) {
        super(2);
        this.$text = str;
        this.$modifier = modifier2;
        this.$secondaryText = str2;
        this.$secondaryTextMaxLines = i;
        this.$leadingItem = null;
        this.$trailingContent = ternaryFunction;
        this.$bottomContent = binaryAction;
        this.$identifierText = str3;
    }

    @Override // X.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A flag value of exactly 2, together with a skipping composer, means the content is left
        // as it was.
        if (StringUtil.intValueOf(obj2) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = this.$text;
            EmptyList emptyList = EmptyList.INSTANCE;
            AnnotatedText annotatedText = new AnnotatedText(str, emptyList);
            Modifier2 modifier2 = this.$modifier;
            String str2 = this.$secondaryText;
            // Null secondary or identifier text stays null rather than becoming an empty
            // AnnotatedText, so listItem receives null for that slot.
            AnnotatedText annotatedText2 = str2 != null ? new AnnotatedText(str2, emptyList) : null;
            int i = this.$secondaryTextMaxLines;
            composer.startReplaceGroup(-1805050703);
            ComposerImpl.end((ComposerImpl) composer, false);
            TernaryFunction ternaryFunction = this.$trailingContent;
            BinaryAction binaryAction = this.$bottomContent;
            String str3 = this.$identifierText;
            // Nulls fill the interaction source, content description, leading item, identifier
            // leading item and inline content slots.
            SectionLayoutKt.listItem(null, composer, modifier2, annotatedText, annotatedText2, str3 != null ? new AnnotatedText(str3, emptyList) : null, null, null, binaryAction, null, ternaryFunction, null, i, 0, 0, 3840);
        }
        return Unit.INSTANCE;
    }
}
