package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The NUX activity's view model comes from its store: the same one while the store lives (a
 * configuration change), a new one once the store was cleared (the activity finished), which
 * clears the old one.
 */
public class ResolverTest {
    static final class Model extends ViewModelBase {
        int cleared;

        @Override
        protected void onCleared() {
            cleared++;
        }
    }

    @Test
    public void theStoreKeepsTheModelUntilItIsCleared() {
        int[] made = new int[1];
        ModelFactory factory = new ModelFactory() {
            @Override
            public ViewModelBase createWithExtras(CreationExtras extras, Class cls) {
                made[0]++;
                assertTrue(String.valueOf(extras.get(CreationExtras.VIEW_MODEL_KEY)).endsWith(Model.class.getCanonicalName()));
                return new Model();
            }
        };
        ViewModelStore store = new ViewModelStore();
        Model first = (Model) ValueHelpers.resolveByClass(new Resolver(factory, store, EmptyExtras.instance), Model.class);
        Model again = (Model) ValueHelpers.resolveByClass(new Resolver(factory, store, EmptyExtras.instance), Model.class);
        assertSame(first, again);
        assertEquals(1, made[0]);
        assertFalse(first.isCleared());

        store.clear();
        store.clear();
        assertEquals(1, first.cleared);
        Model next = (Model) new Resolver(factory, store, EmptyExtras.instance).get(Model.class);
        assertNotSame(first, next);
        assertEquals(2, made[0]);
    }
}
