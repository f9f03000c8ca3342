package app.assistant;

import androidx.compose.runtime.RememberObserver;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * The remembered half of a launched effect: the block starts in a coroutine of the composition's
 * context when the entry enters the composition, and is cancelled when the entry leaves it (or is
 * replaced because its key changed).
 */
public final class LaunchedEffectEntry implements RememberObserver {
    private final CoroutineScope scope;
    private final Object block;
    private Job job;

    public LaunchedEffectEntry(CoroutineContext parentContext, Object block) {
        this.scope = CoroutineScopeKt.CoroutineScope(parentContext);
        this.block = block;
    }

    /**
     * Remembers a launched effect keyed on key: a new entry, and so a new coroutine, only when key
     * changed or nothing is stored yet.
     */
    public static void remember(Composer composer, Object block, Object key) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyMarker.EMPTY) {
            CoroutineContext context = ((ComposerImpl) composer).getApplyCoroutineContext();
            composer.updateRememberedValue(new LaunchedEffectEntry(context, block));
        }
    }

    @Override
    public void onRemembered() {
        Job previous = job;
        if (previous != null) {
            previous.cancel(new CancellationException("Old job was still running!"));
        }
        job = CoroutineLauncher.launch(block, scope);
    }

    @Override
    public void onForgotten() {
        cancel();
    }

    @Override
    public void onAbandoned() {
        cancel();
    }

    private void cancel() {
        Job current = job;
        job = null;
        if (current != null) {
            current.cancel(new CancellationException("The coroutine scope left the composition"));
        }
    }
}
