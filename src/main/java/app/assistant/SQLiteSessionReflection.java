package app.assistant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * What a database wrapper reaches by reflection in SQLiteDatabase: the hidden getThreadSession
 * method (ProviderSwitch 29) and the beginTransaction method of the session it returns
 * (ProviderSwitch 30), each looked up once and null when the platform refuses; and the conflict
 * clauses of an insert or update, by conflict algorithm (0 none ... 5 REPLACE).
 */
public final class SQLiteSessionReflection {
    public static final String[] NAMES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    public static final Lazy THREAD_SESSION_METHOD = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ProviderSwitch(29).invoke());
    public static final Lazy BEGIN_TRANSACTION_METHOD = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ProviderSwitch(30).invoke());

    private SQLiteSessionReflection() {
    }
}
