/*
 * Calls one of eight render functions, chosen by kind, with a composer built from the two
 * invocation arguments; any kind outside 0 to 6 takes the default branch. The three captured
 * objects play a different role for each kind, so the constructor must receive them in the order
 * the matching case casts them. Every branch passes sizeSpec through DurationMapper.toDuration and
 * passes flags unchanged, and each call returns Unit.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveLambda extends FunctionBase implements BinaryAction {
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final int sizeSpec;
    public final int flags;
    public final int kind;

    public ResolveLambda(Object captured1, Object captured2, Object captured3, int size, int changed, int kind) {
        super(2);
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.sizeSpec = size;
        this.flags = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                ContentScope scope = (ContentScope) captured1;
                // Kind 0: captured1 is the content scope, captured2 the modifier and captured3 the
                // content action.
                ScopedContent.render(composer, (Modifier2) captured2, scope, (BinaryAction) captured3, DurationMapper.toDuration(sizeSpec), flags);
                break;
            }
            case 1: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                Function1 function = (Function1) captured3;
                // Kind 1: captured2 is the modifier, and captured3 and captured1 are the two
                // functions, passed in that order.
                Layouter.layout(composer, (Modifier2) captured2, function, (Function1) captured1, DurationMapper.toDuration(sizeSpec), flags);
                break;
            }
            case 2: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                NullaryAction action = (NullaryAction) captured2;
                // Kind 2: captured1 is the provided entry, captured2 the nullary action and
                // captured3 the content action.
                ProviderContent.render(composer, (ProvidedEntry) captured1, action, (BinaryAction) captured3, DurationMapper.toDuration(sizeSpec), flags);
                break;
            }
            case 3:
                // Kind 3: captured3 is the modifier, and the two slots are passed as captured2
                // first, then captured1.
                PairedContent.render(MiscUtils.castToTracker(object, object2), (Modifier2) captured3, (ContentSlot) captured2, (ContentSlot) captured1, DurationMapper.toDuration(sizeSpec), flags);
                break;
            case 4: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                ContentStyle style = (ContentStyle) captured1;
                NullaryAction action = (NullaryAction) captured2;
                // Kind 4: captured3 is the modifier, captured1 the style and captured2 the action.
                StyledContent.render(composer, (Modifier2) captured3, style, action, DurationMapper.toDuration(sizeSpec), flags);
                break;
            }
            case 5: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                Modifier2 modifier = (Modifier2) captured3;
                // The indeterminate circular progress indicator: style, size and modifier.
                Props style = (Props) captured1;
                CircularProgress.drawIndeterminate(composer, modifier, (IconSizeSpec) captured2, style, DurationMapper.toDuration(sizeSpec), flags);
                break;
            }
            case 6: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                ContentItem item = (ContentItem) captured3;
                ContentTheme theme = (ContentTheme) captured1;
                // Kind 6: captured2 is the modifier, captured1 the theme and captured3 the item.
                ThemedContent.render(composer, (Modifier2) captured2, theme, item, DurationMapper.toDuration(sizeSpec), flags);
                break;
            }
            default: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                // Any other kind: captured1 is the host and is passed before the composer,
                // followed by captured2 as the modifier and captured3 as a ternary action.
                ScopeContent.render((ContentHost) captured1, composer, (Modifier2) captured2, (TernaryAction) captured3, DurationMapper.toDuration(sizeSpec), flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
