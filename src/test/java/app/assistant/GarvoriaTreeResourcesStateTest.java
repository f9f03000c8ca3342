package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Merging overrides copies only what changes; an empty update keeps the same state. */
public class GarvoriaTreeResourcesStateTest {

    private static GarvoriaTreeOverrides overrides(Map<String, Object> constants, List<GarvoriaValueNode> values) {
        return new GarvoriaTreeOverrides(Collections.emptyMap(), null, Collections.emptyList(), null, values, constants);
    }

    @Test
    public void emptyOverridesKeepTheSameState() {
        GarvoriaTreeResourcesState state = new GarvoriaTreeResourcesState();
        assertSame(state, state.merge(overrides(Collections.emptyMap(), Collections.emptyList())));
    }

    @Test
    public void overridesReplaceEntriesAndShareTheRest() {
        GarvoriaTreeResourcesState state = new GarvoriaTreeResourcesState();
        GarvoriaValueNode node = new GarvoriaValueNode("v");
        GarvoriaTreeResourcesState merged = state.merge(overrides(Collections.singletonMap("c", 1), Collections.singletonList(node)));
        assertEquals(1, merged.getConstantsTable().get("c"));
        assertSame(node, merged.getValues().get("v"));
        assertSame(state.getPayloads(), merged.getPayloads());
        assertNotEquals(state, merged);
    }
}
