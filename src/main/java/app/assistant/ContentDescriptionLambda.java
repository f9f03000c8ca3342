package app.assistant;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics block of an image with a description: sets the node's contentDescription. kind is
 * the block's number among the file's lambdas (1: ImageContent's).
 */
public final class ContentDescriptionLambda implements Function1<SemanticsPropertyReceiver, Unit> {
    public final String contentDescription;
    public final int kind;

    public ContentDescriptionLambda(String contentDescription, int kind) {
        this.contentDescription = contentDescription;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setContentDescription(receiver, contentDescription);
        return Unit.INSTANCE;
    }
}
