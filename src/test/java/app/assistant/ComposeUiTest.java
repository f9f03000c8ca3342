package app.assistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.junit.Test;

public class ComposeUiTest {

    @Test
    public void materializeReplacesComposedElementsInOrder() {
        Modifier2 padding = Dimensions.padding(Modifier2.Companion, 4f);
        Function3<Object, Object, Object, Object> factory = (modifier, composer, changed) -> Dimensions.size(Modifier2.Companion, 10f);
        Modifier2 chain = padding.then(new ModifierComposer.Composed(null, factory)).then(Dimensions.fillMaxWidth);
        List<Object> seen = new ArrayList<>();
        ComposerImpl composer = new ComposerImpl();
        composer.setContent((Function2<Object, Object, Object>) (c, changed) -> {
            Modifier2 made = ModifierComposer.materialize((Composer) c, chain);
            made.foldIn(null, (acc, element) -> {
                seen.add(element);
                return acc;
            });
            return Unit.INSTANCE;
        });
        assertEquals(3, seen.size());
        assertEquals(new Dimensions.PaddingElement(4f, 4f, 4f, 4f), seen.get(0));
        assertEquals(new Dimensions.SizeElement(10f, 10f, 10f, 10f, true), seen.get(1));
        assertSame(Dimensions.fillMaxWidth, seen.get(2));
        assertSame(chain, Modifier2.Companion.then(chain));
    }

    @Test
    public void recompositionUpdatesTheSameTextNode() {
        MutableState<Object> label = SnapshotStateKt.mutableStateOf("one", SnapshotStateKt.structuralEqualityPolicy());
        ElementNode.install();
        ElementNode root = new ElementNode();
        ComposerImpl composer = new ComposerImpl(new ElementNode.Applier(root));
        composer.setContent((Function2<Object, Object, Object>) (c, changed) -> {
            Text.text((Composer) c, null, null, null, null, (String) label.getValue(), null, null, 0, 0, 0, 0, 0, 0, 0, false);
            return Unit.INSTANCE;
        });
        ElementNode node = root.children.get(0);
        assertEquals("one", node.findElement(Text.TextElement.class).text);
        label.setValue("two");
        Snapshot.Companion.sendApplyNotifications();
        composer.recompose();
        assertEquals(1, root.children.size());
        assertSame(node, root.children.get(0));
        assertEquals("two", node.findElement(Text.TextElement.class).text);
    }

    @Test
    public void arrangementSpreadsAndMirrors() {
        int[] out = new int[3];
        new PlacementOptions(false, PlacementOptions.SPACE_BETWEEN, 0f).arrange(100, new int[] {10, 20, 10}, 0, false, out);
        assertArrayEquals(new int[] {0, 40, 90}, out);
        new PlacementOptions(false, PlacementOptions.START, 0f).arrange(100, new int[] {10, 20, 10}, 5, true, out);
        assertArrayEquals(new int[] {90, 65, 50}, out);
    }
}
