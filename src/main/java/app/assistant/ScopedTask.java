package app.assistant;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Small suspend bodies started in a scope, picked by id:
 * 0 and 1 emit the interaction {@code second} to the source {@code first} (hover enter, exit);
 * 9 receives the next item of the channel {@code second} and returns it;
 * 39 is the auth client {@code first}'s network wait: if no network came within
 * {@link #NETWORK_WAIT_MS}, the listener {@code second} is unregistered and the token check runs
 * anyway (MultiStepCoroutine body 32).
 */
public final class ScopedTask extends SuspendLambda implements BinaryAction {
    /** How long body 39 waits for the network before it checks the token anyway. */
    public static final long NETWORK_WAIT_MS = 30_000L;

    public final Object first;
    public final Object second;
    public final int id;
    public int label;

    public ScopedTask(Object first, Object second, Continuation completion, int id) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.id = id;
    }

    public ScopedTask(Continuation completion, Object second, int id) {
        this(null, second, completion, id);
    }

    /** Starts body id on first and second in scope. */
    public static Job launch(Object first, Object second, CoroutineScope scope, int id) {
        return CoroutineLauncher.launch(new ScopedTask(first, second, null, id), scope);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ScopedTask(first, second, completion, id);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ScopedTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (id) {
            case 0:
            case 1:
                if (label != 0) {
                    return Unit.INSTANCE;
                }
                label = 1;
                return ((MutableInteractionSource) first).emit((Interaction) second, this);
            case 9:
                if (label != 0) {
                    return result;
                }
                label = 1;
                return ((ReceiveChannel) second).receive(this);
            case 39: {
                if (label == 0) {
                    label = 1;
                    Object delayed = DelayKt.delay(NETWORK_WAIT_MS, this);
                    if (delayed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return delayed;
                    }
                }
                AuthServiceClient client = (AuthServiceClient) first;
                NetworkUtil monitor = AuthServiceClient.sharedInstance;
                // The listener is still registered only while no network came; then it is
                // dropped and the check runs now.
                if (monitor != null && monitor.statusListeners.remove(second)) {
                    LoggerFacade.logWarnMessage("AuthServiceClient", "No network after waiting, checking for auth token anyway");
                    MultiStepCoroutine.launch(client, client.scope, 32);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ScopedTask body " + id + " does not exist");
        }
    }
}
