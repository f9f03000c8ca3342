/*
 * Provides MAIN, a dispatcher bound to the main Looper and created once in the static initializer.
 * It holds a pending list and a MessageDispatcher for that looper. TransactionState posts
 * committed callback snapshots through MAIN.
 */
package app.assistant;

import android.os.Looper;

import java.util.ArrayList;

public final class MainThreadDispatcher {
    public static final MainThreadDispatcher MAIN;
    public final ArrayList pending;
    public final MessageDispatcher dispatcher;

    static {
        Looper mainLooper = Looper.getMainLooper();
        MainThreadDispatcher mainThreadDispatcher = new MainThreadDispatcher(mainLooper);
        MAIN = mainThreadDispatcher;
    }

    public MainThreadDispatcher(Looper looper) {
        ArrayList newArrayList = ValueHelpers.newArrayList();
        this.pending = newArrayList;
        MessageDispatcher messageDispatcher = new MessageDispatcher(looper);
        this.dispatcher = messageDispatcher;
    }
}
