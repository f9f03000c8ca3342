package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GarvoriaFunctionNodeTest {
    @Test
    public void absentOrWronglyTypedAttributesGiveTheDefault() {
        GarvoriaFunctionNode node = new GarvoriaFunctionNode(7, 16373, 1, 0);
        node.put(65, "not a float").put(38, 1);
        assertEquals(1.0f, node.getFloat(65, 1.0f), 0.0f);
        assertFalse(node.getBoolean(38, false));
        assertNull(node.getNode(41));
        assertTrue(node.getChildren(12).isEmpty());
        node.put(65, 0.5f).put(65, null);
        assertEquals(2.0f, node.getFloat(65, 2.0f), 0.0f);
    }
}
