package app.assistant;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics blocks that give a node a label read by accessibility services, remembered in the
 * composer's next slot. kind tells the caller: 4 an icon button, 5 the icon inside it, 6 a
 * checkbox's text, 7 a checkbox row.
 */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    /** Makes the block for label and stores it in the composer's next slot. */
    public static Function1 createRemembered(Composer composer, String label, int kind) {
        Function1 block = new LabelSemantics(label, kind);
        composer.updateRememberedValue(block);
        return block;
    }

    /** Same as {@link #createRemembered}. */
    public static Function1 rememberLambda(Composer composer, String label, int kind) {
        return createRemembered(composer, label, kind);
    }

    /** Sets contentDescription to label; a null label leaves the node's description unset. */
    static final class LabelSemantics implements Function1<SemanticsPropertyReceiver, Unit> {
        final String label;
        final int kind;

        LabelSemantics(String label, int kind) {
            if (kind < 4 || kind > 7) {
                throw new IllegalArgumentException("LambdaFactory kind " + kind + " has no body in this build");
            }
            this.label = label;
            this.kind = kind;
        }

        @Override
        public Unit invoke(SemanticsPropertyReceiver receiver) {
            if (label != null) {
                SemanticsPropertiesKt.setContentDescription(receiver, label);
            }
            return Unit.INSTANCE;
        }
    }
}
