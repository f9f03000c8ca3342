package app.assistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class RequestListTest {

    private static Object[] contents(RequestList list) {
        return Arrays.copyOf(list.items, list.size);
    }

    @Test
    public void insertKeepsOrderAndGrowsPastTheFirstArray() {
        RequestList list = new RequestList();
        for (int i = 0; i < 20; i++) {
            list.insertAt(list.size, i);
        }
        list.insertAt(0, "first");
        list.insertAt(2, "third");
        assertEquals(22, list.size);
        assertEquals("first", list.items[0]);
        assertEquals(0, list.items[1]);
        assertEquals("third", list.items[2]);
        assertEquals(19, list.items[21]);
    }

    @Test
    public void cancelledRequestLeavesItsQueue() {
        RequestQueue queue = new RequestQueue();
        queue.list.insertAt(0, "a");
        queue.list.insertAt(1, "b");
        RememberHelper.create("a", queue, 9).invoke(null);
        assertArrayEquals(new Object[] {"b"}, contents(queue.list));
        assertFalse(queue.list.remove("a"));
        assertTrue(queue.list.remove("b"));
        assertEquals(0, queue.list.size);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void insertBeyondTheEndFails() {
        new RequestList().insertAt(1, "x");
    }
}
