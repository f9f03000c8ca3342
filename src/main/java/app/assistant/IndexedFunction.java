package app.assistant;

import kotlin.jvm.functions.Function0;

/**
 * The secure store's function objects, told apart by id. 35: the store's master key (made in the
 * Android Keystore the first time); its Keystore and I/O failures reach the caller unchanged.
 */
public final class IndexedFunction extends FunctionBase implements Function0<Object> {
    public final Object owner;
    public final int id;

    public IndexedFunction(Object owner, int id) {
        super(0);
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 35) {
            try {
                return MasterKeySpec.create();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
        throw new IllegalStateException("No function " + id);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
