package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ComposerImplTest {

    /** A node holding its children, for the applier below. */
    static final class Node {
        final String name;
        final List<Node> children = new ArrayList<>();

        Node(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name + children;
        }
    }

    static final class NodeApplier extends AbstractApplier<Node> {
        NodeApplier(Node root) {
            super(root);
        }

        @Override
        public void insertTopDown(int index, Node instance) {
            getCurrent().children.add(index, instance);
        }

        @Override
        public void insertBottomUp(int index, Node instance) {
        }

        @Override
        public void remove(int index, int count) {
            getCurrent().children.subList(index, index + count).clear();
        }

        @Override
        public void move(int from, int to, int count) {
            List<Node> moved = new ArrayList<>(getCurrent().children.subList(from, from + count));
            getCurrent().children.subList(from, from + count).clear();
            getCurrent().children.addAll(to, moved);
        }

        @Override
        protected void onClear() {
            getRoot().children.clear();
        }
    }

    private static void node(Composer c, String name) {
        c.startNode();
        if (c.getInserting()) {
            c.createNode((kotlin.jvm.functions.Function0<Node>) () -> new Node(name));
        } else {
            c.useNode();
        }
        c.endNode();
    }

    @Test
    public void remembersPerGroupAndRemovesGroupsNoLongerComposed() {
        Node root = new Node("root");
        ComposerImpl composer = new ComposerImpl(new NodeApplier(root));
        boolean[] showFirst = {true};
        List<Object> seen = new ArrayList<>();
        kotlin.jvm.functions.Function2<Object, Object, Object> content = (c0, changed) -> {
            Composer c = (Composer) c0;
            if (showFirst[0]) {
                c.startReplaceableGroup(1);
                Object v = c.rememberedValue();
                if (v == Composer.Empty) {
                    v = new Object();
                    c.updateRememberedValue(v);
                }
                seen.add(v);
                node(c, "a");
                c.endReplaceableGroup();
            }
            c.startReplaceableGroup(2);
            Object w = c.rememberedValue();
            if (w == Composer.Empty) {
                w = new Object();
                c.updateRememberedValue(w);
            }
            seen.add(w);
            node(c, "b");
            c.endReplaceableGroup();
            return kotlin.Unit.INSTANCE;
        };
        composer.setContent(content);
        assertEquals("root[a[], b[]]", root.toString());
        composer.invalidateAll();
        composer.recompose();
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        showFirst[0] = false;
        composer.invalidateAll();
        composer.recompose();
        assertEquals("root[b[]]", root.toString());
        assertSame(seen.get(1), seen.get(4));
    }

    @Test
    public void stateWriteRecomposesOnlyTheReadingScope() {
        MutableState<Integer> state = SnapshotStateKt.mutableStateOf(1, SnapshotStateKt.structuralEqualityPolicy());
        ComposerImpl composer = new ComposerImpl();
        int[] outerRuns = {0};
        int[] innerRuns = {0};
        int[] lastRead = {0};
        kotlin.jvm.functions.Function2<Object, Object, Object> inner = (c0, changed) -> {
            Composer c = ((Composer) c0).startRestartGroup(20);
            if (((Integer) changed & 1) == 0 && c.getSkipping()) {
                c.skipToGroupEnd();
            } else {
                innerRuns[0]++;
                lastRead[0] = state.getValue();
            }
            c.endRestartGroup();
            return kotlin.Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2<Object, Object, Object> sibling = (c0, changed) -> {
            Composer c = ((Composer) c0).startRestartGroup(30);
            if (((Integer) changed & 1) == 0 && c.getSkipping()) {
                c.skipToGroupEnd();
            } else {
                outerRuns[0]++;
            }
            c.endRestartGroup();
            return kotlin.Unit.INSTANCE;
        };
        composer.setContent((kotlin.jvm.functions.Function2<Object, Object, Object>) (c0, changed) -> {
            inner.invoke(c0, 0);
            sibling.invoke(c0, 0);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(1, innerRuns[0]);
        assertEquals(1, outerRuns[0]);
        assertFalse(composer.hasInvalidations());
        state.setValue(5);
        assertTrue(composer.hasInvalidations());
        composer.recompose();
        assertEquals(5, lastRead[0]);
        assertEquals(2, innerRuns[0]);
        assertEquals("an unchanged sibling is skipped", 1, outerRuns[0]);
    }
}
