package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Triple;

/**
 * A Garvoria component's value: the action it holds ({@link #state}, a {@link ProviderValue} or
 * null) and the render context its actions run in.
 */
public final class GarvoriaValueSource {
    public final MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState applied = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final RenderContext renderContext;

    public GarvoriaValueSource(RenderContext renderContext) {
        this.renderContext = renderContext;
    }

    /** Records node as the node last applied to source, with the two flags it was applied with. */
    public static void applyValue(GarvoriaValueSource source, GarvoriaFunctionNode node, boolean first, boolean second) {
        source.applied.setValue(new Triple<>(node, first, second));
    }
}
