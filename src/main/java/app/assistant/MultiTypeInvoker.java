/*
 * Packs one of nine composable render calls into a single class: type selects the call, and first
 * and second carry its arguments. Most cases pass flags through DurationMapper first. The
 * constructor's caller must pair type with matching argument types, or invoke fails with a
 * ClassCastException.
 */
package app.assistant;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiTypeInvoker implements Callback, BinaryAction {
    public final int type;
    public final Object first;
    public final Object second;
    public final int flags;

    public MultiTypeInvoker(Object first, Object second, int flags, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override // app.assistant.BinaryAction
    public Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                ((TransitionState) first).apply((Composer) obj, second, DurationMapper.mapDuration(flags));
                return Unit.INSTANCE;
            case 1:
                ButtonContentKt.iconButton((Composer) obj, (Modifier2) first, (Function1) second, DurationMapper.mapDuration(flags));
                return Unit.INSTANCE;
            case 2: {
                Composer composer = (Composer) obj;
                // Example: changed 2 or 6 gives changed & 3 == 2, so shouldExecute receives false,
                // while 0, 1 or 3 gives true. This case passes flags unmapped, with a trailing 0.
                int changed = CommonHelpers.toInt(obj2);
                // Render unless the composer can skip this group
                if (CommonHelpers.shouldExecute(composer, changed, StringUtil.notEqual(changed & 3, 2))) {
                    ((ItemRenderer) first).render(composer, second, flags, 0);
                    return Unit.INSTANCE;
                }
                composer.skipGroup();
                return Unit.INSTANCE;
            }
            case 3:
                AnnotatedTextRenderer.render((Composer) obj, (AnnotatedText) first, (List) second, DurationMapper.mapDuration(flags));
                return Unit.INSTANCE;
            case 4:
                IconRowRenderer.renderEntry((Composer) obj, (ProvidedValue) first, (BinaryAction) second, DurationMapper.mapDuration(flags));
                return Unit.INSTANCE;
            case 5:
                // Here first holds the ProvidedValue array and second the action, and they are passed
                // in reverse order.
                IconRowRenderer.renderEntries((Composer) obj, (BinaryAction) second, (ProvidedValue[]) first, DurationMapper.mapDuration(flags));
                return Unit.INSTANCE;
            case 6:
                // Case 6 maps flags with mapDurationFlagged and forces the lowest bit on with | 1.
                LambdaContent.invokeLambda((Composer) obj, (LambdaContent) first, second, DurationMapper.mapDurationFlagged(flags) | 1);
                return Unit.INSTANCE;
            case 7:
                // As in case 5, the arguments cross over: second is passed as the Collection and
                // first as the List.
                DialogHost.RenderDialogEntries((Composer) obj, (Collection) second, (List) first, DurationMapper.mapDuration(flags));
                return Unit.INSTANCE;
            default:
                // Handles type 8 and any other value not matched above.
                ComposeHelpers.provideViewModel((Composer) obj, (ComposableContent) first, (BinaryAction) second, DurationMapper.mapDuration(flags));
                return Unit.INSTANCE;
        }
    }
}
