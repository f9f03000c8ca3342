/*
 * A two-argument suspend lambda whose kind field selects one of two bodies. In kind 1, each
 * instance collects the flow at index from an array into a producer scope through an
 * IndexedCollector. A shared AtomicInteger counts the remaining collectors, so whichever collector
 * finishes last, normally or by failure, closes the channel. In kind 0, it builds a reference with
 * a display URL, finds the log item with the same id in the view model's current list, replaces
 * the reference at index in a copied list, and passes the rebuilt item to updateItem. create
 * copies the fields into a fresh instance, and invoke starts that instance.
 */
package app.assistant;

import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.Flow;

/* kind 1 collects one of several flows into a shared scope; kind 0 replaces a reference of a log item. */
public final class ReferenceUpdateLambda extends SuspendLambda implements BinaryAction {
    /**
     * State-machine position: 0 before starting, 1 after suspending inside collect; kind 0 never
     * sets it.
     */
    public int label;
    public final int kind;
    public final int index;
    /**
     * In kind 1 this is the shared AtomicInteger counter; in kind 0 it is the Turn whose data
     * becomes the new reference.
     */
    public final Object payload;
    /**
     * In kind 1 this is the ProducerScope that is also closed as a SendChannel; in kind 0 it is
     * the ActivityLogListScreenViewModel.
     */
    public final Object owner;
    /**
     * In kind 1 this is the Flow array; in kind 0 it is the InteractionLogItem whose id is
     * searched for.
     */
    public final Object target;

    public ReferenceUpdateLambda(Object obj, Object obj2, Object obj3, Continuation continuation, int i, int i2) {
        super(2, continuation);
        this.kind = i2;
        this.payload = obj3;
        this.owner = obj;
        this.index = i;
        this.target = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2;
        int i;
        Object obj3;
        Object obj4;
        int i1;

        // Both branches copy the same fields; only kind is normalized, so any non-zero kind
        // becomes 1 in the new instance.
        if (this.kind != 0) {
            obj2 = this.target;
            i = this.index;
            obj3 = this.payload;
            obj4 = this.owner;
            i1 = 1;
        } else {
            obj3 = this.payload;
            obj4 = this.owner;
            i = this.index;
            obj2 = this.target;
            i1 = 0;
        }
        return new ReferenceUpdateLambda(obj4, obj2, obj3, continuation, i, i1);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Gets an instance through CoroutineUtils.createFor and runs its body at once with Unit as
        // the resumed value.
        return ((ReferenceUpdateLambda) CoroutineUtils.createFor(continuation, obj, this)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            if (this.kind != 0) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A non-zero label means collect suspended earlier and obj now carries its result;
                // a failure there is rethrown after the counter is decremented.
                if (this.label != 0) {
                    try {
                        ResultUtils.throwOnFailure(obj);
                    } catch (Throwable th) {
                        // A failed collector still counts as finished, so the channel is closed
                        // with no cause before the failure propagates.
                        if (((AtomicInteger) this.payload).decrementAndGet() == 0) {
                            ((SendChannel) this.owner).close(null);
                            throw th;
                        }
                        throw th;
                    }
                } else {
                    ResultUtils.throwOnFailure(obj);
                    try {
                        Flow[] flows = (Flow[]) this.target;
                        int i = this.index;
                        Flow flow = flows[i];
                        ProducerScope scope = (ProducerScope) this.owner;
                        IndexedCollector collector = new IndexedCollector(scope, i);
                        // The label is set before calling collect so that a resumption takes the
                        // branch above instead of starting collection again.
                        this.label = 1;
                        // Returning the suspended marker skips the decrement below; the decrement
                        // happens once, when the coroutine resumes.
                        if (flow.collect(collector, this) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable th) {
                        // A synchronous failure from starting collect also decrements the counter,
                        // so the channel is not left open waiting for this flow.
                        if (((AtomicInteger) this.payload).decrementAndGet() == 0) {
                            ((SendChannel) this.owner).close(null);
                            throw th;
                        }
                        throw th;
                    }
                }
                // The last finished flow closes the shared channel.
                if (((AtomicInteger) this.payload).decrementAndGet() == 0) {
                    ((SendChannel) this.owner).close(null);
                }
                return Unit.INSTANCE;
            }
            // Kind 0 has no suspension point, so any label other than 0 means the instance was
            // resumed incorrectly.
            if (this.label != 0) {
                throw StringUtil.illegalCoroutineState();
            }
            ResultUtils.throwOnFailure(obj);
            try {
                Turn reference = (Turn) this.payload;
                String title = reference.title;
                String url = reference.url;
                // If URI parsing throws, the raw url is kept as the display URL and the error is
                // only logged.
                String displayUrl = url;
                try {
                    URI uri = new URI(url);
                    // The display form combines the parsed URI's host and path.
                    displayUrl = TextBuilders.concat(uri.getHost(), uri.getPath(), ValueHelpers.newStringBuilder());
                } catch (Exception e) {
                    LoggerFacade.logErrorThrowable("ActivityLogListScreenViewModel", "Error parsing URL: ", e);
                }
                String snippet = reference.snippet;
                Turn updatedReference = new Turn(title, url, displayUrl, title, snippet, false);
                ActivityLogListScreenViewModel viewModel = (ActivityLogListScreenViewModel) this.owner;
                // Works on the snapshot of items read here; the rebuilt item is based on this
                // snapshot.
                Iterable items = (Iterable) viewModel.itemsState.getValue();
                InteractionLogItem interactionLogItem = (InteractionLogItem) this.target;

                // Linear search for the first item with an equal id; candidate stays null when
                // none matches, and then nothing is updated.
                Iterator it = items.iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();

                    if (Preconditions2.areEqual(((InteractionLogItem) candidate).id, interactionLogItem.id)) {
                        break;
                    }
                }
                InteractionLogItem found = (InteractionLogItem) candidate;
                if (found != null) {
                    // An item with no references keeps null references, and the index is ignored.
                    List references = null;
                    List list = found.references;
                    if (list != null) {
                        references = CollectionsKt.toMutableList((java.util.Collection) list);
                        // An index outside the copied list throws; the outer catch logs it and the
                        // item is left unchanged.
                        references.set(this.index, updatedReference);
                    }
                    // Every field except references is copied unchanged from the found item.
                    InteractionLogItem updatedItem = new InteractionLogItem(
                            found.source,
                            found.liked,
                            found.id,
                            found.interactionId,
                            found.requestText,
                            found.responseText,
                            found.title,
                            found.subtitle,
                            found.audioUrl,
                            found.audioId,
                            found.timestamp,
                            found.label,
                            found.status,
                            found.captureId,
                            found.caption,
                            references,
                            found.hidden,
                            found.deleted
                    );
                    ActivityLogListScreenViewModel.updateItem(viewModel, updatedItem);
                }
            } catch (Exception e2) {
                LoggerFacade.logErrorThrowable("ActivityLogListScreenViewModel", "Error processing reference: ", e2);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the actual throwable propagates without being
        // wrapped.
        throw (T) thrown;
    }
}
