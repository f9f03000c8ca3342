package app.assistant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;

/**
 * Runs one of several unrelated task bodies, picked by switchId. Each case casts the three args to
 * its own types, so the args must match the id.
 */
public final class SwitchTask implements Callback, FloatSupplier {
    public final int switchId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Arguments are stored out of order: obj becomes thirdArg, obj2 becomes firstArg, obj3 becomes
     * secondArg.
     */
    public SwitchTask(Object obj, Object obj2, Object obj3, int i) {
        this.switchId = i;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                BringIntoViewState viewState = (BringIntoViewState) this.firstArg;
                UpdatableAnimationState animationState = (UpdatableAnimationState) this.secondArg;
                ScrollSpec scrollSpec = (ScrollSpec) this.thirdArg;
                RequestQueue queue = viewState.requests;
                // Resume the newest pending requests as long as their bounds are already in view
                while (true) {
                    // Only the last request is checked. The loop stops at the first one not in
                    // view, so older requests stay queued even if they are in view.
                    ItemVector pending = queue.items;
                    int size = pending.size;
                    if (size == 0) {
                        break;
                    }
                    Bounds bounds = (Bounds) ((ViewRequest) pending.content[size - 1]).boundsProvider.invoke();
                    // Null bounds count as in view, so such a request is resumed and removed.
                    if (bounds != null && !BringIntoViewState.isInView(viewState, bounds, viewState.lastSize, 0L)) {
                        break;
                    }
                    ContinuationFrame.resumeUnit(((ViewRequest) pending.removeAt(pending.size - 1)).continuation);
                }
                // Focus tracking ends only once the focused bounds are in view. Null focused
                // bounds leave tracking on.
                if (viewState.trackingFocus) {
                    Bounds focused = (Bounds) viewState.focusedBounds.invoke();
                    if (focused != null && BringIntoViewState.isInView(viewState, focused, viewState.lastSize, 0L)) {
                        viewState.trackingFocus = false;
                    }
                }
                // The delta is computed after the queue is pruned, so resumed requests no longer
                // affect it.
                animationState.A00 = BringIntoViewState.scrollDeltaFor(scrollSpec, viewState, 0L);
                break;
            }
            case 1: {
                StateHolder stateHolder = (StateHolder) this.firstArg;
                LazyListState state = (LazyListState) this.secondArg;
                ItemFactory itemFactory = (ItemFactory) this.thirdArg;
                ItemState listState = (ItemState) stateHolder.getValue();
                ByteSpan spanProvider = (ByteSpan) state.A09.A02.A01.getValue();
                return new LazyItemsProvider(itemFactory, listState, state, new ItemPair(listState, spanProvider));
            }
            case 2: {
                BringIntoViewResponder bringIntoViewResponder = (BringIntoViewResponder) this.firstArg;
                Bounds findBounds = BringIntoViewResponder.findBounds(bringIntoViewResponder, (FocusPolicy) this.secondArg, (FloatSupplier) this.thirdArg);
                if (findBounds != null) {
                    BringIntoViewState bringIntoViewState = (BringIntoViewState) bringIntoViewResponder.state;
                    long j = bringIntoViewState.lastSize;
                    // A lastSize of 0 means the parents are not placed yet, so the call fails
                    // instead of scrolling against a zero size.
                    if (j == 0) {
                        throw ValueHelpers.illegalStateWith("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flips the sign of both packed 32-bit float components
                    return findBounds.shift(BringIntoViewState.computeScrollDelta(bringIntoViewState, findBounds, j, 0L) ^ 0x8000000080000000L);
                }
                return null;
            }
            case 3: {
                Item item = (Item) this.secondArg;
                ContentSlot handler = (ContentSlot) this.thirdArg;
                ContentAction action = (ContentAction) item.action;
                if (action instanceof UrlAction) {
                    UrlAction urlAction = (UrlAction) action;
                    try {
                        String str = urlAction.url;
                        // If no activity handles the URL, the wrapped IllegalArgumentException is
                        // caught below, so the click does nothing.
                        ContextHolder contextHolder = (ContextHolder) handler;
                        try {
                            Context context = contextHolder.context;
                            Uri parse = Uri.parse(str);
                            context.startActivity(new Intent("android.intent.action.VIEW", parse));
                        } catch (ActivityNotFoundException e) {
                            throw new IllegalArgumentException(StringUtil.appendTerminated(str, StringUtil.builderOf("Can't open "), '.'), e);
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                } else if (action instanceof TextSpan) {
                    LinkListener listener = ((TextSpan) action).highlight;
                    // A TextSpan without a highlight listener ignores the click.
                    if (listener != null) {
                        ((ClickHandler) listener).onClick.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ListNode listNode = (ListNode) this.firstArg;
                Bucket bucket = (Bucket) this.secondArg;
                ElementRef ref = (ElementRef) this.thirdArg;
                // The node's references are cleared before the counter changes.
                if (listNode instanceof SingleNode) {
                    ((SingleNode) listNode).value = null;
                } else {
                    PairNode pairNode = (PairNode) listNode;
                    pairNode.value = null;
                    pairNode.owner = null;
                }
                AtomicCounter atomicCounter = bucket.counter;
                int i = ref.element;
                // Decrement only while bits 27..30 still hold the expected tag
                while (true) {
                    int i2 = atomicCounter.get();
                    int i3 = i2;
                    // Example: 0x18000003 has tag 3 in bits 27..30. With ref.element 3 it becomes
                    // 0x18000002.
                    if (((i2 >>> 27) & 15) == i) {
                        i3 = i2 - 1;
                    }
                    // On a tag mismatch i3 equals i2, so the CAS writes back the same value. A
                    // failed CAS means another thread changed the counter, so it is reread.
                    if (atomicCounter.compareAndSet(i2, i3)) {
                        break;
                    }
                }
                break;
            }
        }
        // Cases 0 and default return Unit.
        return Unit.INSTANCE;
    }
}
